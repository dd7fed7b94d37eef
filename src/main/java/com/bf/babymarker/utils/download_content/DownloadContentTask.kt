/*
 * Loads an image through Glide as a bitmap that fits within the given size, with memory and disk
 * caching off. It saves the bitmap through FileManger.storeImage and returns the path. If the
 * weakly held context has been collected, it returns an empty string.
 */
package com.bf.babymarker.utils.download_content

import android.content.Context
import com.bf.babymarker.utils.file_manger.FileManger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import java.lang.ref.WeakReference

class DownloadContentTask(context: Context){

    private var mContext: WeakReference<Context> = WeakReference(context)

    fun downloadImage(uri:String,size:Int): String {
        var path = ""
        val options = RequestOptions()
            .override(size)
            .downsample(DownsampleStrategy.CENTER_INSIDE)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .format(DecodeFormat.PREFER_ARGB_8888)
        mContext.get()?.let {
            // submit().get() blocks the calling thread until the bitmap is ready, so call this off
            // the main thread.
            val bm = Glide.with(it).asBitmap().load(uri).encodeQuality(100).apply(options).submit().get()
            path = FileManger.storeImage(bm, it)
        }
        return path
    }
}

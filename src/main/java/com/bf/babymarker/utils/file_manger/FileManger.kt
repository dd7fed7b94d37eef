/*
 * Every temporary file made by tempFile is recorded in paths, under a lock, until deletePath
 * removes them all. storeImage and saveImageToExternalDir write such temporary files.
 * getSavedFileUri, saveBitmapToShare and saveImageWithGlide write lasting files through MediaStore
 * or to a FileProvider uri, and never touch paths. FileProvider uris use the authority packageName
 * plus ".provider".
 */
package com.bf.babymarker.utils.file_manger

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.net.URL

/**
 * The app's files: temporary pictures (camera shots, copies of picked photos, downloaded results),
 * which [deletePath] removes, and pictures or downloads saved for the user or shared through the
 * FileProvider.
 */
object FileManger {

    /** Temporary files written since the last [deletePath]. */
    private val paths = mutableListOf<File>()

    /**
     * getUriForFile throws IllegalArgumentException if the file lies outside the paths configured
     * for that authority.
     */
    private fun provider(ctx: Context, file: File): Uri =
        FileProvider.getUriForFile(ctx, ctx.packageName + ".provider", file)

    /**
     * createTempFile adds a random part to the name, so calls never overwrite each other. The file
     * is listed in paths as soon as it exists, before anything is written to it.
     */
    private fun tempFile(dir: File, ext: String): File {
        dir.mkdirs()
        return File.createTempFile("IMG_", ".$ext", dir).also { synchronized(paths) { paths += it } }
    }

    /**
     * Deletes every listed file and forgets them all. A file already gone makes delete return
     * false and is skipped.
     */
    fun deletePath() {
        synchronized(paths) {
            paths.forEach { it.delete() }
            paths.clear()
        }
    }

    /** Writes [bitmap] as a temporary JPEG and returns its path. */
    fun storeImage(bitmap: Bitmap, ctx: Context, quality: Int = 100): String {
        val file = tempFile(File(ctx.cacheDir, "images"), "jpg")
        // quality goes straight to Bitmap.compress, which takes 0 to 100. The file stays until
        // deletePath.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return file.absolutePath
    }

    /** Copies a picked photo into a temporary file of the app; null if it cannot be read. */
    fun saveImageToExternalDir(uri: Uri, ctx: Context, ext: String): File? = runCatching {
        // Falls back to the cache when getExternalFilesDir returns null because external storage
        // is unavailable.
        val file = tempFile(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: ctx.cacheDir, ext)
        // A null stream throws here and, like any error, makes the result null. The empty temp
        // file stays listed for deletePath.
        ctx.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }.getOrNull()

    /**
     * Downloads [fileUrl] into Download/AudioDownloader (audio) or Download/ImageDownloader and
     * returns the saved file's uri; null if the download fails.
     */
    fun getSavedFileUri(fileName: String, fileUrl: String, fileType: String, ctx: Context): Uri? {
        // Example: "audio/mpeg" goes to AudioDownloader, while "image/png" and any other type go
        // to ImageDownloader.
        val folder = if (fileType.startsWith("audio")) "AudioDownloader" else "ImageDownloader"
        val resolver = ctx.contentResolver
        // From Android 10, MediaStore places the entry under Download through RELATIVE_PATH.
        // Before that, the file is made in the public Download folder and reached through the
        // FileProvider.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, fileType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DOWNLOADS}/$folder")
            }) ?: return null
        } else {
            // The file name gets the extension mapped from the MIME type; for example, "image/png"
            // gives fileName.png.
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder)
            provider(ctx, File(dir.apply { mkdirs() }, "$fileName.$ext"))
        }
        // Any failure, in the download or the write, deletes what the uri points to and returns
        // null.
        return runCatching {
            // The download runs on the calling thread, and Android forbids network access on the
            // main thread.
            URL(fileUrl).openStream().use { input -> resolver.openOutputStream(uri)!!.use { input.copyTo(it) } }
            uri
        }.onFailure { resolver.delete(uri, null, null) }.getOrNull()
    }

    /**
     * Saves [bitmap] to the gallery (Pictures/app name), or with [isShare] to the cache, and returns
     * its uri to hand to another app.
     */
    fun saveBitmapToShare(bitmap: Bitmap, ctx: Context, isShare: Boolean = false): Uri? {
        // On the gallery path, the toast shows only when the insert succeeded.
        if (!isShare) {
            return saveToGallery(ctx, bitmap, ctx.getString(R.string.app_name))
                ?.also { ctx.toast("Image saved") }
        }
        // The share file has a fixed name, so each share overwrites the last one. It is not in
        // paths, so deletePath leaves it.
        val file = File(File(ctx.cacheDir, "share").apply { mkdirs() }, "share_image.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return provider(ctx, file)
    }

    /** Saves [image] to Pictures/[folder] and hands its uri to [callback] on the main thread. */
    fun saveImageWithGlide(ctx: Context, image: Bitmap, folder: String, callback: (Uri) -> Unit) {
        // Glide delivers the bitmap to the target on the main thread, so the gallery write and the
        // callback run there. A failed insert calls nothing.
        Glide.with(ctx).asBitmap().load(image).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                saveToGallery(ctx, resource, folder)?.let(callback)
            }

            // There is nothing to release, because the bitmap is written straight to the gallery.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun saveToGallery(ctx: Context, bitmap: Bitmap, folder: String): Uri? {
        val values = ContentValues().apply {
            // Each image is named after the current time in milliseconds.
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from Android 10. Before that, folder has no effect and the
            // image lands where MediaStore puts images by default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$folder")
            }
        }
        val resolver = ctx.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return uri
    }
}

/*
 * Opens the uri three times: once for the size, once to decode it reduced, and once for its EXIF
 * rotation. It then turns, crops and scales the photo, and writes a new temp file in cache/crop on
 * every call.
 */
package com.bf.babymarker.utils.ui_utility.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.bf.babymarker.common.extension.rotate
import java.io.File

/**
 * Crops a photo to its centred square, upright and at most [maxSize] pixels wide, and writes it as
 * a JPEG in the app's cache. There is no crop screen: the face services only need a square photo.
 */
class CropUtils(private val maxSize: Int = 1024) {

    fun crop(ctx: Context, uri: Uri): File {
        val resolver = ctx.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        // Decodes at the largest power-of-two reduction that keeps the short side above maxSize.
        var sample = 1
        // Example with maxSize 1024 and a 4000x3000 photo: 3000/2 = 1500 sets sample to 2, then
        // 3000/4 = 750 stops the loop, so the photo decodes at 2000x1500.
        while (minOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val decoded = resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException("Not an image: $uri")
        // Rotated before cropping, so the square is taken from the upright photo.
        val degrees = resolver.openInputStream(uri)!!.use { ExifInterface(it).rotationDegrees }
        val photo = if (degrees == 0) decoded else decoded.rotate(degrees, true)

        val side = minOf(photo.width, photo.height)
        // The offsets centre the square: 2000x1500 gives side 1500 at x 250, y 0.
        val square = Bitmap.createBitmap(photo, (photo.width - side) / 2, (photo.height - side) / 2, side, side)
        // 1500 is greater than 1024, so the example is scaled to 1024x1024. A smaller square is
        // kept as it is.
        val scaled = if (side > maxSize) Bitmap.createScaledBitmap(square, maxSize, maxSize, true) else square
        val dir = File(ctx.cacheDir, "crop").apply { mkdirs() }
        return File.createTempFile("crop_", ".jpg", dir).also { file ->
            file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
    }
}

/*
 * Converts images between camera frames, bitmaps and Base64 text, and reshapes bitmaps; the Base64
 * writers emit unwrapped text that base64ToBitmap reads back.
 */
package com.bf.babymarker.common.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.Image
import android.util.Base64
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream
import java.io.File

/** Decodes a captured JPEG frame (ImageCapture's in-memory format) into a bitmap. */
fun Image.toBitmap(): Bitmap {
    val buffer = planes[0].buffer
    // Copying the remaining bytes moves the buffer's position to its end, so a second read of the
    // same frame this way gets no bytes.
    val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/**
 * Turns a camera frame upright by [degrees]; a frame from the front camera ([isBackCamera] false) is
 * also mirrored, so the photo looks like the preview.
 */
fun Bitmap.rotate(degrees: Int, isBackCamera: Boolean): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees.toFloat())
        // The mirror is applied after the rotation, so it flips the already upright image left to
        // right.
        if (!isBackCamera) postScale(-1f, 1f)
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun Bitmap.toBase64(): String {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument has no effect.
    compress(Bitmap.CompressFormat.PNG, 100, stream)
    return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
}

fun Drawable.toBase64(): String = toBitmap().toBase64()

fun File.toBase64(): String = Base64.encodeToString(readBytes(), Base64.NO_WRAP)

fun String.base64ToBitmap(): Bitmap {
    val bytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

@JvmName("decodeBase64ToBitmap")
fun base64ToBitmap(base64: String): Bitmap = base64.base64ToBitmap()

/** Cuts [px] pixels off the left and the right edge. */
fun Bitmap.cropBitmapHorizontally(px: Int): Bitmap {
    // The upper bound keeps at least one column: width 101 with px 80 gives cut 50 and a result 1
    // pixel wide, and a negative px cuts nothing.
    val cut = px.coerceIn(0, (width - 1) / 2)
    return Bitmap.createBitmap(this, cut, 0, width - 2 * cut, height)
}

@JvmName("cropBitmapHorizontallyOf")
fun cropBitmapHorizontally(bitmap: Bitmap, px: Int): Bitmap = bitmap.cropBitmapHorizontally(px)

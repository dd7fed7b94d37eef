/*
 * Checks on Robolectric that picking a 300×200 PNG leaves a square crop file at
 * DataMemory.cropImage. The picker is registered on a bare ComponentActivity before it starts, and
 * events from cropSharedFlow are recorded. pickMedia then launches the picker, and the test
 * answers that launch with RESULT_OK and the PNG's file Uri.
 */
package com.bf.babymarker.utils.ui_utility.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.ComponentActivity
import com.bf.babymarker.utils.DataMemory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagePickerCropperTest {

    @Test
    fun pickedPngIsCroppedToSquareIntoDataMemory() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        // What the host activity does in onCreate.
        ImagePickerCropper.registerPicker(activity, CropUtils())
        controller.start().resume()
        val events = mutableListOf<ImageEvent>()
        ImagePickerCropper.cropSharedFlow.observe(activity) { events += it }

        val png = File(activity.cacheDir, "picked.png")
        png.outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        ImagePickerCropper.pickMedia()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))

        // Earlier events may exist, so only the last two count, in order: the pick, then the crop.
        assertEquals(listOf(ImageEvent.PickMedia, ImageEvent.CropImage), events.takeLast(2))
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(DataMemory.cropImage!!.path, size)
        // A bounds-only decode reads just the size; 200 is the shorter side of the 300×200 source.
        assertEquals(200 to 200, size.outWidth to size.outHeight)
    }
}

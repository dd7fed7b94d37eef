/*
 * One launcher and one LiveData serve the whole process. registerPicker must run first, pickMedia
 * then opens the picker, and the picked uri is cropped synchronously in the result callback on the
 * main thread.
 */
package com.bf.babymarker.utils.ui_utility.media

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bf.babymarker.utils.DataMemory

/**
 * The photo input of the features: the system photo picker, then the crop. A finished crop puts
 * its file in [DataMemory.cropImage] and emits [ImageEvent.CropImage] on [cropSharedFlow].
 */
object ImagePickerCropper {

    /**
     * Null until registerPicker runs. Before that, pickMedia still posts PickMedia but opens
     * nothing.
     */
    private var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    private val cropEvent = MutableLiveData<ImageEvent>()

    /** Keeps the last event, so an observer that starts later gets it too. */
    @get:JvmName("cropSharedFlow")
    val cropSharedFlow: LiveData<ImageEvent> get() = cropEvent

    /**
     * Returns the same LiveData as the property. The JvmName above keeps the property's getter
     * from clashing with this method on the JVM.
     */
    fun getCropSharedFlow(): LiveData<ImageEvent> = cropEvent

    /**
     * Registers the photo picker on the activity that hosts the features; call it in its onCreate.
     * A picked photo goes to [handlePickedMedia] with [cropUtils].
     */
    fun registerPicker(activity: ComponentActivity, cropUtils: CropUtils) {
        // registerForActivityResult must be called before the activity is started. A cancelled
        // pick gives a null uri and no event.
        pickMediaLauncher = activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { handlePickedMedia(activity, it, cropUtils) }
        }
    }

    fun pickMedia() {
        cropEvent.value = ImageEvent.PickMedia
        pickMediaLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    fun handlePickedMedia(ctx: Context, uri: Uri, cropUtils: CropUtils) {
        runCatching { cropUtils.crop(ctx, uri) }
            .onSuccess {
                // The file is stored before the event, so observers find it in DataMemory.
                DataMemory.cropImage = it
                // setValue works only on the main thread, which is where the picker result
                // arrives.
                cropEvent.value = ImageEvent.CropImage
            }
            .onFailure { cropEvent.value = ImageEvent.Error(it) }
    }
}

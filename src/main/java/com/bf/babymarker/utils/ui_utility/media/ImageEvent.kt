/*
 * The events of one pick in order: PickMedia when it starts, then CropImage, or Error carrying the
 * thrown cause.
 */
package com.bf.babymarker.utils.ui_utility.media

/**
 * What [ImagePickerCropper] reports: the picker was opened, the crop is done (the file is in
 * DataMemory.cropImage), or the picked file could not be cropped.
 */
sealed class ImageEvent {
    object PickMedia : ImageEvent()
    object CropImage : ImageEvent()
    class Error(val error: Throwable) : ImageEvent()
}

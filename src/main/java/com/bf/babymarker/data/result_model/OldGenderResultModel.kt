/*
 * Pairs the before and after images of one transformation in a Serializable object so the whole
 * result can be passed along; feature stays null until a caller sets it.
 */
package com.bf.babymarker.data.result_model

import java.io.Serializable

/**
 * Result of the old effect or the gender bender: the user's photo path and the transformed image.
 * Built from the photo path and the result path, read as originImage and resultImage.
 */
class OldGenderResultModel(photoPath: String, path: String) : Serializable {
    val originImage: String = photoPath
    val resultImage: String = path

    /** Title of the feature that produced the result, shown on the result screen. */
    var feature: String? = null
}

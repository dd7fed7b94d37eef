package com.bf.babymarker.data.result_model

import java.io.Serializable

/**
 * One baby prediction result: the two aligned parent images, the baby image and the frame drawn
 * over it (null for none). Serializable so it can travel as a navigation argument.
 */
class BabyResultModel(
    val fatherImage: String,
    val motherImage: String,
    val babyImage: String,
    val border: Int?,
    var isSelected: Boolean = false
) : Serializable {
    /** Title of the feature that produced the result, shown on the result screen. */
    var feature: String? = null
}

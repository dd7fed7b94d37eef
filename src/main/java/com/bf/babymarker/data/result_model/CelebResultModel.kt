package com.bf.babymarker.data.result_model

import java.io.Serializable

/**
 * The user's photo, the look-alike celebrity's image and name, and the match probability. The
 * item fragments keep it in their arguments.
 */
class CelebResultModel(
    val originImage: String = "",
    val resultImage: String = "",
    val name: String = "",
    val prob: Float = 0f
) : Serializable {
    /** Title of the feature that produced the result, shown on the result screen. */
    var feature: String? = null
}

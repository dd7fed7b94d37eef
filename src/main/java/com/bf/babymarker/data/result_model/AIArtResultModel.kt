package com.bf.babymarker.data.result_model

import java.io.Serializable

/**
 * An AI art result: the prompt typed by the user, the URL of the drawn image and the chosen style.
 */
class AIArtResultModel(
    val prompt: String,
    val resultImage: String,
    val style: String
) : Serializable {
    /** Title of the feature that produced the result, shown on the result screen. */
    var feature: String? = null
}

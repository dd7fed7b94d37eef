package com.bf.babymarker.data.result_model

import java.io.Serializable

/**
 * A celebrity voice result: the speaker's thumbnail drawable, the speaker's name and the URL of
 * the generated audio.
 */
class VoiceResultModel(
    val thumbnail: Int,
    val title: String,
    val resultUrl: String
) : Serializable {
    /** Title of the feature that produced the result, shown on the result screen. */
    var feature: String? = null
}

package com.bf.babymarker.data.remote_model.voice

/**
 * result is the path or URL of the synthesized audio; a relative path is made absolute against the
 * voice base URL by the caller.
 */
data class VoiceModel(
    val result: String?
)

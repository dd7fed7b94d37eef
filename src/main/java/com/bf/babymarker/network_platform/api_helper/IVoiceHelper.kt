package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.voice.VoiceModel
import com.bf.babymarker.network_platform.BaseResponse
import retrofit2.Response

/**
 * Contract for celebrity voice, taking the text and the speaker as plain strings.
 */
interface IVoiceHelper {
    suspend fun CelebVoice(text: String, speaker: String): Response<BaseResponse<VoiceModel>>
}

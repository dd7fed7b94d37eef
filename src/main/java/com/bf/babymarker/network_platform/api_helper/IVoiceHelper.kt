package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.voice.VoiceModel
import com.bf.babymarker.network_platform.BaseResponse
import retrofit2.Response

/**
 * Contract for celebrity voice, taking audio and text as plain strings.
 */
interface IVoiceHelper {
    suspend fun CelebVoice(audio: String, text: String): Response<BaseResponse<VoiceModel>>
}

package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.voice.VoiceModel
import com.bf.babymarker.network_platform.ApiService
import com.bf.babymarker.network_platform.BaseResponse
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response

/**
 * Injects the ApiService qualified "CelebVoice" for the voice feature's client.
 */
class VoiceHelper @Inject constructor(@Named("CelebVoice") private val apiService: ApiService) :
    IVoiceHelper {
    /**
     * Forwards text and speaker as they are and returns the raw Response to the caller.
     */
    override suspend fun CelebVoice(text: String, speaker: String): Response<BaseResponse<VoiceModel>> {
        return apiService.CelebVoice(text, speaker)
    }
}

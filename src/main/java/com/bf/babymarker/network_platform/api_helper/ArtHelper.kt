/*
 * Implements IArtHelper by handing each prompt unchanged to the ApiService injected under the name
 * AIArt.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.aiart.ArtModel
import com.bf.babymarker.network_platform.ApiService
import com.bf.babymarker.network_platform.BaseResponse
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response

class ArtHelper @Inject constructor(@Named("AIArt") private val apiService: ApiService) :
    IArtHelper {
    override suspend fun AIArt(prompt: String): Response<BaseResponse<ArtModel>> {
        // The Response is returned without being read, so status and body checks are left to the
        // caller.
        return apiService.AIArt(prompt)
    }
}

/*
 * Contract for turning a text prompt into an ArtModel wrapped in BaseResponse.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.aiart.ArtModel
import com.bf.babymarker.network_platform.BaseResponse
import retrofit2.Response

interface IArtHelper {
    suspend fun AIArt(prompt: String): Response<BaseResponse<ArtModel>>
}

/*
 * Contract pairing an image part with an isMale RequestBody to get a GenderModel in BaseResponse;
 * the caller encodes both, and GenderHelper implements it.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.gender_bender.GenderModel
import com.bf.babymarker.network_platform.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

interface IGenderHelper {
    suspend fun genderBender(
        image: MultipartBody.Part,
        isMale: RequestBody
    ): Response<BaseResponse<GenderModel>>
}

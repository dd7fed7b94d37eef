/*
 * Implements IBabyAlignHelper by sending one multipart image part to the ApiService bound under
 * the name BabyAlign.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.baby_align.BabyAlignModel
import com.bf.babymarker.network_platform.ApiService
import com.bf.babymarker.network_platform.BaseResponse
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MultipartBody
import retrofit2.Response

class BabyAlignHelper @Inject constructor(@Named("BabyAlign") private val apiService: ApiService) :
    IBabyAlignHelper {
    override suspend fun BabyAlign(image: MultipartBody.Part): Response<BaseResponse<BabyAlignModel>> {
        // Returns the Response as it is; the caller must check isSuccessful and the body, which
        // can be null on an error reply.
        return apiService.babyAlign(image)
    }

}

/*
 * Implements IGenderHelper by passing an image part and an isMale body to the ApiService bound
 * under the name GenderBender.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.gender_bender.GenderModel
import com.bf.babymarker.network_platform.ApiService
import com.bf.babymarker.network_platform.BaseResponse
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class GenderHelper @Inject constructor(@Named("GenderBender") private val apiService: ApiService) :
    IGenderHelper {
    override suspend fun genderBender(
        image: MultipartBody.Part,
        isMale: RequestBody
    ): Response<BaseResponse<GenderModel>> {
        // isMale arrives already encoded as a RequestBody, so the caller picks its text form; both
        // parts go through unchanged, and the Response comes back unread.
        return apiService.genderBender(image, isMale)
    }
}

/*
 * Implements IOldHelper by sending an image part and an age body to the ApiService bound under the
 * name OldEffect.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.old_effect.OldModel
import com.bf.babymarker.network_platform.ApiService
import com.bf.babymarker.network_platform.BaseResponse
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class OldHelper @Inject constructor(@Named("OldEffect") private val apiService: ApiService) :
    IOldHelper {
    override suspend fun oldEffect(
        image: MultipartBody.Part,
        age: RequestBody
    ): Response<BaseResponse<OldModel>> {
        // Age is already a RequestBody, so its format and range are set by the caller; the
        // Response is returned unread.
        return apiService.oldEffect(image, age)
    }
}

/*
 * Implements ICelebHelper by sending a raw RequestBody image to the ApiService bound under the
 * name Celebrity.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.celebrity.CelebModel
import com.bf.babymarker.network_platform.ApiService
import com.bf.babymarker.network_platform.BaseResponse
import javax.inject.Inject
import javax.inject.Named
import okhttp3.RequestBody
import retrofit2.Response

class CelebHelper @Inject constructor(@Named("Celebrity") private val apiService: ApiService) :
    ICelebHelper {
    override suspend fun celebrity(image: RequestBody): Response<BaseResponse<CelebModel>> {
        // The caller builds the body, including its media type; this method neither wraps it in a
        // multipart part nor reads the reply.
        return apiService.celebrity(image)
    }
}

/*
 * Contract for sending a raw RequestBody image and receiving a CelebModel inside BaseResponse;
 * CelebHelper implements it.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.celebrity.CelebModel
import com.bf.babymarker.network_platform.BaseResponse
import okhttp3.RequestBody
import retrofit2.Response

interface ICelebHelper {
    suspend fun celebrity(image: RequestBody): Response<BaseResponse<CelebModel>>
}

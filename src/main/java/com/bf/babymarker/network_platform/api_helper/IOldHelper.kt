/*
 * Contract for sending an image part with an age RequestBody and receiving an OldModel inside
 * BaseResponse; OldHelper implements it by forwarding directly.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.old_effect.OldModel
import com.bf.babymarker.network_platform.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

interface IOldHelper {
    suspend fun oldEffect(
        image: MultipartBody.Part,
        age: RequestBody
    ): Response<BaseResponse<OldModel>>
}

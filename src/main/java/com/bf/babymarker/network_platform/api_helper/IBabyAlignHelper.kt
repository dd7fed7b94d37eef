/*
 * Contract for sending one multipart image and getting back a BabyAlignModel inside BaseResponse;
 * BabyAlignHelper implements it.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.baby_align.BabyAlignModel
import com.bf.babymarker.network_platform.BaseResponse
import okhttp3.MultipartBody
import retrofit2.Response

interface IBabyAlignHelper {
    suspend fun BabyAlign(image: MultipartBody.Part): Response<BaseResponse<BabyAlignModel>>
}

/*
 * Contract for getting a BabyModel from father and mother strings plus a Float fatherInfluence,
 * returned as a Response wrapping BaseResponse.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.baby_predict.BabyModel
import com.bf.babymarker.network_platform.BaseResponse
import retrofit2.Response

interface IBabyHelper {
    suspend fun babyPredict(
        father: String,
        mother: String,
        fatherInfluence: Float
    ): Response<BaseResponse<BabyModel>>
}

/*
 * Implements IBabyHelper by forwarding two parent strings and a Float weight to the ApiService
 * bound under the name BabyPredict.
 */
package com.bf.babymarker.network_platform.api_helper

import com.bf.babymarker.data.remote_model.baby_predict.BabyModel
import com.bf.babymarker.network_platform.ApiService
import com.bf.babymarker.network_platform.BaseResponse
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response

class BabyHelper @Inject constructor(@Named("BabyPredict") private val apiService: ApiService) :
    IBabyHelper {
    override suspend fun babyPredict(
        father: String,
        mother: String,
        fatherInfluence: Float
    ): Response<BaseResponse<BabyModel>> {
        // Arguments pass in the same order and unchanged; no range is checked on fatherInfluence
        // here, so any limits must be applied before the call.
        return apiService.babyPredict(father, mother, fatherInfluence)
    }
}

/*
 * Declares two Retrofit calls that post to fixed default URLs and return the reply body as a plain
 * String rather than a BaseResponse model.
 */
package com.bf.babymarker.network_platform.api_helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ICareerHelper {
    /**
     * Multipart upload; style defaults to an empty text/plain part, so leaving it out still sends
     * a style field.
     */
    @Multipart
    @POST
    suspend fun character(
        @Url url: String = "https://apiv2.art-backend.example/api/genart",
        @Part image: MultipartBody.Part,
        @Part("style") style: RequestBody = "".toRequestBody("text/plain".toMediaTypeOrNull())
    ): Response<String>

    @FormUrlEncoded
    @POST
    suspend fun career(
        @Url url: String = "https://faceswap.swap-backend.example/api/ask_api",
        @Field("image_target") target: String,
        @Field("image_source") source: String
    ): Response<String>

}

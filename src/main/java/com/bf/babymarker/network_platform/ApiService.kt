/*
 * Declares the Retrofit endpoints the app posts to, each a suspend function returning the raw
 * Response, so callers can check the HTTP status before reading the BaseResponse envelope. Text
 * inputs go form-encoded, while images go as multipart parts or as a raw body. Every path starts
 * with a slash, so it resolves from the host root of the base URL.
 */
package com.bf.babymarker.network_platform

import com.bf.babymarker.data.remote_model.aiart.ArtModel
import com.bf.babymarker.data.remote_model.baby_align.BabyAlignModel
import com.bf.babymarker.data.remote_model.baby_predict.BabyModel
import com.bf.babymarker.data.remote_model.celebrity.CelebModel
import com.bf.babymarker.data.remote_model.gender_bender.GenderModel
import com.bf.babymarker.data.remote_model.old_effect.OldModel
import com.bf.babymarker.data.remote_model.voice.VoiceModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Keeps Kotlin from emitting Java wildcard types in these generic signatures, which Retrofit reads
 * by reflection.
 */
@JvmSuppressWildcards
interface ApiService {

    @POST("/api/makebaby")
    @FormUrlEncoded
    suspend fun babyPredict(
        @Field(value = "father") father: String,
        @Field(value = "mother") mother: String,
        @Field(value = "father_influence") fatherInfluence: Float,
    ): Response<BaseResponse<BabyModel>>

    @POST("/api/alignface")
    @Multipart
    suspend fun babyAlign(
        @Part image: MultipartBody.Part
    ): Response<BaseResponse<BabyAlignModel>>


    @POST("/api/agetransform")
    @Multipart
    suspend fun oldEffect(
        @Part image: MultipartBody.Part,
        @Part("age") age: RequestBody,
    ): Response<BaseResponse<OldModel>>


    @POST("/api/gender")
    @Multipart
    suspend fun genderBender(
        @Part image: MultipartBody.Part,
        @Part("mode") mode: RequestBody
    ): Response<BaseResponse<GenderModel>>

    /**
     * Sends the RequestBody as the whole request body with its own content type, not as a form or
     * multipart field.
     */
    @POST("/api/findceleb")
    suspend fun celebrity(
        @Body image: RequestBody
    ): Response<BaseResponse<CelebModel>>

    @POST("/api/text2celebspeak")
    @FormUrlEncoded
    suspend fun CelebVoice(
        @Field(value = "text") text: String,
        @Field(value = "speaker") speaker: String
    ): Response<BaseResponse<VoiceModel>>

    @POST("/api/genart")
    @FormUrlEncoded
    suspend fun AIArt(
        @Field(value = "prompt") prompt: String,
    ): Response<BaseResponse<ArtModel>>
}

/*
 * Gives callers one suspend entry point per API feature, each forwarding its arguments unchanged
 * to an injected helper and returning that helper's Response as is. Every call runs inside
 * withContext(Dispatchers.IO), so the helper's work leaves the caller's dispatcher and the result
 * comes back to the calling coroutine. Nothing is cached or checked here: HTTP errors stay in the
 * Response, and thrown exceptions reach the caller.
 */
package com.bf.babymarker.network_platform

import com.bf.babymarker.data.remote_model.aiart.ArtModel
import com.bf.babymarker.data.remote_model.baby_align.BabyAlignModel
import com.bf.babymarker.data.remote_model.baby_predict.BabyModel
import com.bf.babymarker.data.remote_model.celebrity.CelebModel
import com.bf.babymarker.data.remote_model.gender_bender.GenderModel
import com.bf.babymarker.data.remote_model.old_effect.OldModel
import com.bf.babymarker.data.remote_model.voice.VoiceModel
import com.bf.babymarker.network_platform.api_helper.IArtHelper
import com.bf.babymarker.network_platform.api_helper.IBabyAlignHelper
import com.bf.babymarker.network_platform.api_helper.IBabyHelper
import com.bf.babymarker.network_platform.api_helper.ICelebHelper
import com.bf.babymarker.network_platform.api_helper.IGenderHelper
import com.bf.babymarker.network_platform.api_helper.IOldHelper
import com.bf.babymarker.network_platform.api_helper.IVoiceHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * The injector supplies one helper per feature, and the repository keeps no other state.
 */
class NetworkRepository @Inject constructor(
    private val babyHelper: IBabyHelper,
    private val babyAlignHelper: IBabyAlignHelper,
    private val oldHelper: IOldHelper,
    private val genderHelper: IGenderHelper,
    private val celebHelper: ICelebHelper,
    private val voiceHelper: IVoiceHelper,
    private val artHelper: IArtHelper
) {

    suspend fun babyPredict(
        father: String,
        mother: String,
        fatherInfluence: Float,
    ): Response<BaseResponse<BabyModel>> = withContext(Dispatchers.IO) {
        // withContext returns the block's last expression, here the helper's Response.
        babyHelper.babyPredict(father, mother, fatherInfluence)
    }

    suspend fun babyAlign(
        image: MultipartBody.Part
    ): Response<BaseResponse<BabyAlignModel>> = withContext(Dispatchers.IO) {
        babyAlignHelper.BabyAlign(image)
    }

    suspend fun oldEffect(
        image: MultipartBody.Part,
        age: RequestBody
    ): Response<BaseResponse<OldModel>> = withContext(Dispatchers.IO) {
        oldHelper.oldEffect(image, age)
    }

    /**
     * isMale is already a RequestBody, so the caller must do whatever encoding the value needs.
     */
    suspend fun genderBender(
        image: MultipartBody.Part,
        isMale: RequestBody
    ): Response<BaseResponse<GenderModel>> = withContext(Dispatchers.IO) {
        genderHelper.genderBender(image, isMale)
    }

    /**
     * The image arrives as a prebuilt RequestBody, not a multipart part, and is passed through
     * untouched.
     */
    suspend fun celebrity(
        image: RequestBody
    ): Response<BaseResponse<CelebModel>> = withContext(Dispatchers.IO) {
        celebHelper.celebrity(image)
    }

    /**
     * text becomes the "text" form field and speaker becomes "speaker".
     */
    suspend fun celebVoice(
        text: String,
        speaker: String
    ): Response<BaseResponse<VoiceModel>> = withContext(Dispatchers.IO) {
        voiceHelper.CelebVoice(text, speaker)
    }

    suspend fun aiArt(
        prompt: String
    ): Response<BaseResponse<ArtModel>> = withContext(Dispatchers.IO) {
        // The prompt is forwarded as is, with no trimming or empty check here.
        artHelper.AIArt(prompt)
    }
}

/*
 * Runs a two-stage baby-image flow. Each parent photo is uploaded as a multipart "image" part to
 * an alignment call, and the result is stored as the father or mother alignment. Once both are
 * stored, a prediction call sends both file names and the father influence scaled to the range 0
 * to 1. Uploads report through preStatus and prediction through status, each posting Loading and
 * then Success or Error. queryImage must succeed for both parents before queryBaby, which
 * otherwise posts an Error naming the missing parent.
 */
package com.bf.babymarker.ui.home.fragment.view_model

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bf.babymarker.data.remote_model.baby_align.BabyAlignModel
import com.bf.babymarker.data.remote_model.baby_predict.BabyModel
import com.bf.babymarker.network_platform.BaseResponse
import com.bf.babymarker.network_platform.NetworkRepository
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.base.BaseViewModel
import com.bf.babymarker.utils.file_utility.ImageUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
class BabyViewModel @Inject constructor(
    private val networkRepository: NetworkRepository
) : BaseViewModel() {

    /**
     * Prediction-stage state, posted by queryBaby and reset by setNoRequest.
     */
    private val _status =
        MutableLiveData<NetworkResult<BaseResponse<BabyModel>>>()
    val status: LiveData<NetworkResult<BaseResponse<BabyModel>>> = _status

    /**
     * Alignment-stage state, shared by father and mother uploads; the posted value does not say
     * which parent it belongs to.
     */
    private val _preStatus =
        MutableLiveData<NetworkResult<BaseResponse<BabyAlignModel>>>()
    val preStatus: LiveData<NetworkResult<BaseResponse<BabyAlignModel>>> = _preStatus

    /**
     * Filled only by a successful queryImage; a later failed upload leaves the earlier value in
     * place.
     */
    var fatherAlign: BabyAlignModel? = null
    var motherAlign: BabyAlignModel? = null
    /**
     * Father weight as a percentage, default 50; queryBaby divides it by 100, so 50 is sent as
     * 0.5.
     */
    private var fatherInfluence = 50f

    private val imageUtils = ImageUtils()

    /**
     * No range check here: 75 is sent as 0.75, and values outside 0 to 100 pass through unchanged.
     */
    fun setInfluence(num: Float) {
        fatherInfluence = num
    }

    fun setNoRequest() {
        _status.postValue(NetworkResult.NoRequest())
        _preStatus.postValue(NetworkResult.NoRequest())
    }

    /**
     * isFather selects which alignment slot a successful upload fills.
     */
    fun queryImage(image: Uri, isFather: Boolean = true) {
        // Only the Uri's path is used as a local file path; a Uri with no path posts the
        // face-detection error without any network call.
        val file = image.path?.let { File(it) }

        if (file == null) {
            _preStatus.postValue(
                NetworkResult.Error(
                    code = null,
                    message = "Failed to detect face"
                )
            )
            return
        }

        val fileBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val imagePart = MultipartBody.Part.createFormData(
            "image",
            file.name,
            fileBody
        )

        // Request failures are captured by runCatching below, so this handler only sees exceptions
        // thrown outside it.
        val errorHandler = CoroutineExceptionHandler { _, e -> Log.d(null, e.message!!) }
        viewModelScope.launch(errorHandler) {
            _preStatus.postValue(NetworkResult.Loading())

            // A non-2xx response or a body with null data is turned into a thrown exception, so
            // success always carries a body with non-null data.
            val response = runCatching {
                val response = networkRepository.babyAlign(imagePart)
                if (!response.isSuccessful || response.body()?.data == null) throw Exception("Call Failed")
                response.body()!!
            }

            if (response.isSuccess) {
                val babyAlign = response.getOrNull()

                if (isFather) {
                    fatherAlign = babyAlign?.data
                } else {
                    motherAlign = babyAlign?.data
                }

                // The whole response body is posted, not only the alignment data.
                _preStatus.postValue(NetworkResult.Success(babyAlign!!))
            }

            // A timeout is recognised only by the substring "timeout" in the message; every other
            // failure, including the "Call Failed" thrown above, gets the face-detection message.
            response.exceptionOrNull()?.let {
                _preStatus.postValue(
                    NetworkResult.Error(
                        code = "Baby",
                        message = if (it.message?.contains("timeout") == true) {
                            "Request timeout. Please check your internet connection"
                        } else {
                            "Failed to detect face"
                        }
                    )
                )
            }
        }
    }

    /**
     * Loading is posted before the parent check, so a missing parent shows Loading and then Error.
     */
    fun queryBaby() {
        viewModelScope.launch {
            _status.postValue(NetworkResult.Loading())

            // When both parents are missing, the mother message wins.
            if (motherAlign == null || fatherAlign == null) {
                _status.postValue(
                    NetworkResult.Error(
                        code = null,
                        message = if (motherAlign == null) {
                            "Please choose mother image"
                        } else {
                            "Please choose father image"
                        }
                    )
                )
                return@launch
            }

            // For example, a setting of 30 becomes 0.3.
            val power = (fatherInfluence / 100f)

            val response = runCatching {
                val response = networkRepository.babyPredict(
                    father = fatherAlign!!.fileName,
                    mother = motherAlign!!.fileName,
                    fatherInfluence = power
                )
                if (!response.isSuccessful || response.body()?.data == null) throw Exception("Call Failed")
                response.body()!!
            }

            if (response.isSuccess) {
                // data is already known to be non-null from the check inside runCatching.
                response.getOrNull()!!.data!!.let {
                    _status.postValue(NetworkResult.Success(response.getOrNull()!!))
                }
            }

            // The same timeout test as queryImage applies; other failures get the generation
            // message.
            response.exceptionOrNull()?.let {
                _status.postValue(
                    NetworkResult.Error(
                        code = "Baby",
                        message = if (it.message?.contains("timeout") == true) {
                            "Request timeout. Please check your internet connection"
                        } else {
                            "Failed to generate baby image"
                        }
                    )
                )
            }
        }
    }
}

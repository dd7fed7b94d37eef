/*
 * Uploads a face image together with a target direction to the gender-conversion endpoint and
 * exposes the outcome as NetworkResult values on status. The UI sets gender first, then calls
 * queryGender. That call builds the multipart parts on the calling thread, and then a coroutine
 * posts Loading followed by Success or Error. setNoRequest resets the status to NoRequest.
 */
package com.bf.babymarker.ui.home.fragment.view_model

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bf.babymarker.data.remote_model.gender_bender.GenderModel
import com.bf.babymarker.network_platform.BaseResponse
import com.bf.babymarker.network_platform.NetworkRepository
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.base.BaseViewModel
import com.bf.babymarker.utils.file_utility.ImageUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class GenderViewModel @Inject constructor(
    private val repository: NetworkRepository
) : BaseViewModel() {

    // true converts the face to male, false to female
    var gender = false

    private val _status = MutableLiveData<NetworkResult<BaseResponse<GenderModel>>>()
    val status: LiveData<NetworkResult<BaseResponse<GenderModel>>>
        get() = _status

    private val imageUtils = ImageUtils()

    fun setNoRequest() {
        _status.postValue(NetworkResult.NoRequest())
    }

    /**
     * uri.path must be non-null and name a readable local file. A null path throws here, outside
     * runCatching, before Loading is posted.
     */
    fun queryGender(uri: Uri) {
        val file = File(uri.path!!)
        // gender is read once, when the call is made. Changing it afterwards does not affect a
        // request that is already in flight.
        val targetGender = if (gender) "toMale" else "toFemale"

        // The body reads the file when the request is written, so the file must still exist at
        // that time. If it is missing, the failure surfaces inside the call and is posted as
        // Error.
        val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())

        // The form field is named "image" and keeps the file's own name.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, requestFile)

        val description: RequestBody = targetGender.toRequestBody("text/plain".toMediaTypeOrNull())

        viewModelScope.launch {
            _status.postValue(NetworkResult.Loading())
            kotlin.runCatching {
                val response = repository.genderBender(body, description)
                // The same success rule as the voice request applies: a successful status and
                // non-null data are both required, otherwise the call is treated as failed.
                if (response.isSuccessful && response.body()?.data != null) {
                    response
                } else {
                    throw Exception("Call Failed")
                }
            }.onFailure {
                // Only a message containing "timeout" gets the connection hint. Everything else
                // maps to the generic image failure text.
                val errorMessage = if (it.message?.contains("timeout") == true) {
                    "Request timeout. Please check your internet connection"
                } else {
                    "Failed to generate image"
                }
                _status.postValue(NetworkResult.Error("Gender", errorMessage))
            }.onSuccess { response ->
                _status.postValue(NetworkResult.Success(response.body() as BaseResponse<GenderModel>))
            }
        }
    }
}

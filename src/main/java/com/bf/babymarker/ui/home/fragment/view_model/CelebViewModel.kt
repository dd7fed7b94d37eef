/*
 * Uploads one photo as a multipart form body to the celebrity call and reports the outcome through
 * a single status LiveData. It posts Loading, then either Success with the response body or an
 * Error whose text separates timeouts from other failures. setNoRequest resets the state to
 * NoRequest.
 */
package com.bf.babymarker.ui.home.fragment.view_model

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bf.babymarker.data.remote_model.celebrity.CelebModel
import com.bf.babymarker.network_platform.BaseResponse
import com.bf.babymarker.network_platform.NetworkRepository
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
class CelebViewModel @Inject constructor(
    private val networkRepository: NetworkRepository
) : BaseViewModel() {

    private val _status =
        MutableLiveData<NetworkResult<BaseResponse<CelebModel>>>()
    val status: LiveData<NetworkResult<BaseResponse<CelebModel>>> = _status

    fun setNoRequest() {
        _status.postValue(NetworkResult.NoRequest())
    }

    fun queryCeleb(uri: Uri) {
        // The Uri's path is read as a local file path; a Uri with no path throws here, on the
        // caller's thread, before any status is posted.
        val file = File(uri.path!!)

        // A complete multipart body is built here, with the field "image" always labelled
        // image/jpeg whatever the file's real format.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("image", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
            .build()

        viewModelScope.launch {
            _status.postValue(NetworkResult.Loading())

            // A non-2xx response or null data becomes an exception; on success the whole Response
            // is kept and unwrapped below.
            val response = runCatching {
                val response = networkRepository.celebrity(requestBody)
                if (!response.isSuccessful || response.body()?.data == null) throw Exception("Failed to generate image")
                response
            }

            if (response.isSuccess) {
                // The body is non-null here because the check inside runCatching already required
                // it.
                response.getOrNull()!!.body()!!.let {
                    _status.postValue(NetworkResult.Success(it))
                }
            }

            // A timeout is detected by the substring "timeout" in the message; every other failure
            // gets the generic image message.
            response.exceptionOrNull()?.let {
                _status.postValue(
                    NetworkResult.Error(
                        code = "Celeb",
                        message = if (it.message?.contains("timeout") == true) {
                            "Request timeout. Please check your internet connection"
                        } else {
                            "Failed to generate image"
                        }
                    )
                )
            }
        }
    }
}

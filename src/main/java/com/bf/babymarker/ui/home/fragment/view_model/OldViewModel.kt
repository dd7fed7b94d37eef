/*
 * Sends an image and an age to the repository's oldEffect call and publishes the outcome through a
 * LiveData stream. Callers set the age first and then call queryAge with a file Uri. The multipart
 * parts are built on the calling thread, and the request runs in viewModelScope, posting Loading
 * and then either Success or Error. setNoRequest resets the stream to its idle state.
 */
package com.bf.babymarker.ui.home.fragment.view_model

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bf.babymarker.data.remote_model.old_effect.OldModel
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
class OldViewModel @Inject constructor(private val networkRepository: NetworkRepository) :
    BaseViewModel() {
    /**
     * Read-only view of _status, assigned in the init block. That block must stay below _status,
     * because property initializers and init blocks run in textual order.
     */
    val status:LiveData<NetworkResult<BaseResponse<OldModel>>>
    private val _status=MutableLiveData<NetworkResult<BaseResponse<OldModel>>>()
    init {
        status=_status
    }
    /**
     * Sent as the age form field; 40 is used unless setAge runs before queryAge.
     */
    private var age=40
    private val imageUtils= ImageUtils()

    fun setAge(num:Int){
        age=num
    }

    fun setNoRequest(){
        // Posts NoRequest, replacing whatever result observers last received.
        _status.postValue(NetworkResult.NoRequest())
    }

    fun queryAge(uri: Uri) {
        // Only the Uri's path is used, so a Uri without a path gives null and takes the error
        // branch below.
        val imageFile:File?=uri.path?.let { File(it) }

        if (imageFile == null){
            _status.postValue(NetworkResult.Error(code = null, message = "Failed to generate image"))
            return
        }

        val multipartBody: MultipartBody.Part = MultipartBody.Part.createFormData(
            "image",
            imageFile.name,
            imageFile.asRequestBody("image/*".toMediaTypeOrNull())
        )
        // The age is read here, before the coroutine starts, so a later setAge call does not
        // change this request.
        val agePart: RequestBody = age.toString().toRequestBody("text/plain".toMediaTypeOrNull())


        viewModelScope.launch {
            // postValue hands values to the main thread and LiveData keeps only the latest pending
            // one, so a response that arrives before delivery can replace Loading unseen.
            _status.postValue(NetworkResult.Loading())
            try {
                val result = networkRepository.oldEffect(multipartBody, agePart)

                // Success needs both a 2xx response and a non-null data field; anything else is
                // thrown so the catch below reports it.
                if(result.isSuccessful && result.body()?.data != null ){
                    _status.postValue(NetworkResult.Success(result.body()!!))
                }else{
                    throw Exception("Call Failed")
                }
            }catch (e:Throwable){
                _status.postValue(
                    NetworkResult.Error(
                        "Old",
                        if(e.message?.contains("timeout")==true) "Request timeout. Please check your internet connection"
                        else "Failed to generate image"
                    )
                )
            }
        }
    }
}

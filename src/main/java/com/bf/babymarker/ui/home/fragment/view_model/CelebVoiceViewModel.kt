/*
 * Keeps the speaker choices for a text-to-speech screen and runs one network request per
 * queryVoice call, publishing its progress through the status LiveData. Each call posts Loading,
 * calls the repository, then posts either Success carrying the response body or Error carrying a
 * fixed message. setNoRequest posts NoRequest, which puts observers back into an idle state. All
 * updates go through postValue, so they can come from any thread, and observers see only the
 * latest value.
 */
package com.bf.babymarker.ui.home.fragment.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bf.babymarker.R
import com.bf.babymarker.data.model.Voices
import com.bf.babymarker.data.remote_model.voice.VoiceModel
import com.bf.babymarker.network_platform.BaseResponse
import com.bf.babymarker.network_platform.NetworkRepository
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CelebVoiceViewModel @Inject constructor(
    private val networkRepository: NetworkRepository
) : BaseViewModel() {

    /**
     * The list is mutable and public, so callers can reorder or edit it. Only the first entry
     * passes the third argument true; all the others use the two-argument form.
     */
    val voices: MutableList<Voices> = mutableListOf(
        Voices("ADAM_SANDLER", R.drawable.celeb_sander, true),
        Voices("ANGELINA_JOLIE", R.drawable.celeb_jolie),
        Voices("ANNE_HATHAWAY", R.drawable.celeb_hataway),
        Voices("BARACK_OBAMA", R.drawable.celeb_obama),
        Voices("BENEDICT_CUMBERBATCH", R.drawable.celeb_cumberbatch),
        Voices("BILL_GATES", R.drawable.celeb_gates),
        Voices("DAVID_BECKHAM", R.drawable.celeb_backham),
        Voices("CHRIS_EVANS", R.drawable.celeb_evans),
        Voices("DONALD_TRUMP", R.drawable.celeb_trump),
        Voices("ELIZABETH_OLSEN", R.drawable.celeb_olsen),
        Voices("ED_SHEERAN", R.drawable.celeb_sheeran),
        Voices("JOE_BIDEN", R.drawable.celeb_biden),
        Voices("ELON_MUSK", R.drawable.celeb_musk),
        Voices("EMMA_WATSON", R.drawable.celeb_emma),
        Voices("KATY_PERRY", R.drawable.celeb_katy),
        Voices("LADY_GAGA", R.drawable.celeb_lady_gaga),
        Voices("JOHN_CENA", R.drawable.celeb_john_cena),
        Voices("Johnny_Depp", R.drawable.celeb_depp)
    )

    companion object {
        const val EXCEPTION_CODE = 10000
    }

    /**
     * Only this class writes to the status, and the view reads it through status.
     */
    private val _status = MutableLiveData<NetworkResult<BaseResponse<VoiceModel>>>()
    val status: LiveData<NetworkResult<BaseResponse<VoiceModel>>>
        get() = _status

    /**
     * Posting NoRequest clears a Success or Error left from an earlier call, so an observer does
     * not act on an old result again.
     */
    fun setNoRequest() {
        _status.postValue(NetworkResult.NoRequest())
    }

    /**
     * Returns the launched Job so the caller can cancel or join it. If calls overlap, their posts
     * interleave and the status shows whichever was posted last.
     */
    fun queryVoice(text: String, speaker: String): Job {
        return viewModelScope.launch {
            _status.postValue(NetworkResult.Loading())
            kotlin.runCatching {
                val response = networkRepository.celebVoice(text, speaker)
                // A response counts only when the HTTP status is successful and the body's data is
                // non-null. For example, a 200 response whose data is null is turned into a thrown
                // exception and reported as Error.
                if (response.isSuccessful && response.body()?.data != null) {
                    response
                } else {
                    throw Exception("Failed to generate voice")
                }
            }.onFailure {
                // A timeout is recognised only by the lowercase word "timeout" in the exception
                // message. Any other failure, including the exception thrown above, gets the
                // generic text.
                val errorMessage = if (it.message?.contains("timeout") == true) {
                    "Request timeout. Please check your internet connection"
                } else {
                    "Failed to generate voice"
                }
                _status.postValue(NetworkResult.Error("Voice", errorMessage))
            }.onSuccess { response ->
                _status.postValue(NetworkResult.Success(response.body() as BaseResponse<VoiceModel>))
            }
        }
    }
}

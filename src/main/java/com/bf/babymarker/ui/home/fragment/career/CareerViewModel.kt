/*
 * Sends a job template image and a face photo to the career service, then turns the encrypted
 * reply into a state the UI observes. fetch runs the call on the IO dispatcher, decrypts and
 * parses the body, and publishes Success with the result string or Error with the failure message.
 * reset and loading set the other states directly. The two job maps supply the template images and
 * labels for the grid, keyed by drawable resource id.
 */
package com.bf.babymarker.ui.home.fragment.career

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.toBase64
import com.bf.babymarker.data.remote_model.character.CharacterModel
import com.bf.babymarker.network_platform.BaseResponse
import com.bf.babymarker.network_platform.api_helper.ICareerHelper
import com.bf.babymarker.utils.config
import com.bf.babymarker.utils.remote_data.AESDecryptor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CareerViewModel @Inject constructor(
    @Named("career") private val service: ICareerHelper
) : ViewModel() {

    /**
     * A StateFlow skips a value equal to the current one, so the same Error or Success twice in a
     * row is not redelivered unless reset sets None in between.
     */
    private val eventMutableFlow =
        MutableStateFlow<CareerEvent>(CareerEvent.None)
    val eventFlow: StateFlow<CareerEvent>
        get() = eventMutableFlow.asStateFlow()

    /**
     * mutableMapOf keeps insertion order, which GridJobAdapter relies on to map grid positions to
     * entries; the Map type keeps callers from changing it.
     */
    val maleJobs: Map<Int, String> = mutableMapOf(
        R.drawable.chef to "Chef",
        R.drawable.doctor to "Doctor",
        R.drawable.fireman to "Fireman",
        R.drawable.manager to "Manager",
        R.drawable.jude to "Judge",
        R.drawable.staff to "Office Staff",
        R.drawable.pilot to "Pilot",
        R.drawable.police to "Police",
        R.drawable.programer to "Programmer",
        R.drawable.singer to "Singer",
        R.drawable.teacher to "Teacher",
        R.drawable.flight_attendant to "Flight Attendant",
    )
    /**
     * Same twelve labels as maleJobs, in the same order, paired with the second image set.
     */
    val femaleJobs: Map<Int, String> = mutableMapOf(
        R.drawable.chef_2 to "Chef",
        R.drawable.doctor_2 to "Doctor",
        R.drawable.fireman_2 to "Fireman",
        R.drawable.manager_2 to "Manager",
        R.drawable.judge_2 to "Judge",
        R.drawable.office_staff_2 to "Office Staff",
        R.drawable.pilot_2 to "Pilot",
        R.drawable.police_2 to "Police",
        R.drawable.programmer_2 to "Programmer",
        R.drawable.singer_2 to "Singer",
        R.drawable.teacher_2 to "Teacher",
        R.drawable.flight_attendant_2 to "Flight Attendant",
    )

    fun reset() {
        eventMutableFlow.value = CareerEvent.None
    }

    suspend fun loading() {
        eventMutableFlow.emit(CareerEvent.Loading)
    }

    /**
     * The drawable (the job template) is sent as image_target and the file (the user's face) as
     * image_source; both are Base64 encoded before the call.
     */
    fun fetch(image: File, drawable: Drawable) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the call, the checks, decryption or parsing ends in onFailure, so
            // the flow gets Error instead of the coroutine failing.
            runCatching {
                val response = service.career(
                    target = drawable.toBase64(),
                    source = image.toBase64()
                )
                if (!response.isSuccessful) {
                    throw Exception("Response Failed")
                }
                // An empty body is rejected before decryption, just like a null one.
                if (response.body() == null || response.body()!!.isEmpty()) {
                    throw Exception("Response Empty")
                }

                // The body is ciphertext; it is decrypted with a key from config before Gson
                // parses the JSON inside.
                val decryptedText =
                    AESDecryptor(config.signatureKey()).decrypt(response.body()!!)
                // A TypeToken keeps the generic CharacterModel argument, which a plain class
                // literal would lose to erasure.
                val type = object : TypeToken<BaseResponse<CharacterModel>>() {}.type
                val body = Gson().fromJson<BaseResponse<CharacterModel>>(decryptedText, type)
                if (body.data == null) {
                    throw Exception("Null Data")
                }

                body.data
            }.onFailure { e ->
                Log.e("Career", e.message.toString(), e)
                // A throwable without a message yields the text "null" here, because toString is
                // called on null.
                eventMutableFlow.emit(CareerEvent.Error(e.message.toString()))
            }.onSuccess { data ->
                Log.d("Career", data.toString())

                eventMutableFlow.emit(CareerEvent.Success(data.result))
            }
        }
    }
}

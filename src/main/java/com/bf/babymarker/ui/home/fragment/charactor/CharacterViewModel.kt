/*
 * Sends one randomly picked bundled character drawable and a caller-supplied image file to the
 * injected service, then publishes the outcome as a CharacterEvent through a StateFlow. fetch
 * resolves the drawable on the caller's thread. On the IO dispatcher it then encodes both images,
 * calls the service, decrypts the body with a key from config and parses it with Gson. Any
 * exception in that chain becomes an Error event, and a parsed payload becomes a Success carrying
 * its result field. fetch never emits Loading, so callers use loading() for that and reset() to
 * return to None.
 */
package com.bf.babymarker.ui.home.fragment.charactor

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.res.ResourcesCompat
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
class CharacterViewModel @Inject constructor(
    @Named("career") private val service: ICareerHelper
) : ViewModel() {

    /**
     * Pool of drawable ids. fetch takes one with random() on each call, so this list must stay
     * non-empty or random() throws.
     */
    private val listCharacter: List<Int> = listOf(
        R.drawable.avatar_aang,
        R.drawable.ash_ketchum_pokemon,
        R.drawable.batman,
        R.drawable.buzz_lightyear,
        R.drawable.daphne_blake_scooby_doo,
        R.drawable.kim_possible,
        R.drawable.peter_griffin,
        R.drawable.rick_sanchez,
        R.drawable.sterling_archer,
        R.drawable.velma_dinkley_scooby_doo
    )

    /**
     * Starts at None. Only this class writes it, and observers get the read-only eventFlow.
     */
    private val eventMutableFlow: MutableStateFlow<CharacterEvent> = MutableStateFlow(
        CharacterEvent.None
    )
    val eventFlow: StateFlow<CharacterEvent> = eventMutableFlow.asStateFlow()

    fun fetch(ctx: Context, image: File) {
        // This runs before the coroutine is launched, so a missing drawable throws to the caller
        // of fetch instead of becoming an Error event.
        val characterDrawable: Drawable = ResourcesCompat.getDrawable(
            ctx.resources, listCharacter.random(), null
        ) ?: throw Exception("Drawable not found")

        viewModelScope.launch(Dispatchers.IO) {

            // Exceptions from the request checks, decryption and parsing below all end up in
            // onFailure.
            runCatching {
                val response = service.career(
                    target = characterDrawable.toBase64(),
                    source = image.toBase64()
                )
                if (!response.isSuccessful) {
                    throw Exception("Response Failed")
                }
                if (response.body().isNullOrEmpty()) {
                    throw Exception("Response Empty")
                }
                // The response body is AES-encrypted JSON
                val responseBody = AESDecryptor(config.signatureKey())
                    .decrypt(response.body()!!)
                // An anonymous TypeToken subclass keeps the generic argument CharacterModel, which
                // a plain class literal would lose to type erasure.
                val typeToken = object : TypeToken<BaseResponse<CharacterModel>>() {}.type
                val parsed: BaseResponse<CharacterModel> = Gson().fromJson(
                    responseBody, typeToken
                )
                if (parsed.data == null) {
                    throw Exception("Null Data")
                }
                parsed.data!!
            }.onFailure { error ->
                Log.e("Career", error.message.toString(), error)
                eventMutableFlow.emit(CharacterEvent.Error(error.message.toString()))
            }.onSuccess { data ->
                Log.d("Career", data.toString())
                // Only the result string of the payload reaches observers, and the rest of
                // CharacterModel is logged and dropped.
                eventMutableFlow.emit(CharacterEvent.Success(data.result))
            }
        }
    }

    fun reset() {
        // StateFlow skips a value equal to the current one, so resetting to None lets an identical
        // later Success or Error be delivered again.
        eventMutableFlow.value = CharacterEvent.None
    }


    /**
     * Suspending only because emit is a suspend call. fetch never sets this state itself.
     */
    suspend fun loading() {
        eventMutableFlow.emit(CharacterEvent.Loading)
    }
}

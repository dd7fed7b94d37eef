/*
 * Backs an AI art screen by holding a fixed list of twelve art styles and twelve sample prompts,
 * and by sending a prompt to NetworkRepository.aiArt. queryArt runs in viewModelScope and posts
 * Loading, followed by either Success with the response body or Error, while setNoRequest posts a
 * NoRequest state. Observers read every state through status. Because all updates use postValue,
 * they reach observers later on the main thread, and several posts made before that may collapse
 * so that only the last one is delivered.
 */
package com.bf.babymarker.ui.home.fragment.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bf.babymarker.R
import com.bf.babymarker.data.model.Arts
import com.bf.babymarker.data.remote_model.aiart.ArtModel
import com.bf.babymarker.network_platform.BaseResponse
import com.bf.babymarker.network_platform.NetworkRepository
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AiArtViewModel @Inject constructor(private val networkRepository: NetworkRepository) : BaseViewModel() {

    /**
     * Twelve style entries, each a label and a drawable; only the first passes true as its third
     * argument, and the rest use the constructor's default.
     */
    val arts = mutableListOf(
        Arts("Futuristic",R.drawable.art_futuristic, true),
        Arts("Anime", R.drawable.art_anime),
        Arts("Sketch", R.drawable.art_sketch),
        Arts("Vibrant", R.drawable.art_vibrant),
        Arts("Mystical", R.drawable.art_mistycal),
        Arts("Oil painting", R.drawable.art_oil_painting),
        Arts("Van Gogh", R.drawable.art_van_gogh),
        Arts("Ink", R.drawable.art_ink),
        Arts("Delicate Portrait", R.drawable.art_portrait),
        Arts("Retrowave", R.drawable.art_retro),
        Arts("Picasso", R.drawable.art_picasso),
        Arts("Comics", R.drawable.art_comic)
    )
    /**
     * Twelve sample prompt strings, as many as there are entries in arts; the fourth and fifth
     * hold the same text.
     */
    val hint = mutableListOf(
        "portrait anime cat girl,cat ears,pixiv, artgerm, vibrant color scheme, highly detailed, cinematic, artstation, greg rutkowski",
        "ex the main character is sonu anime world 3/4, colorful fantasy, detailed, digital portrait, fiverr dnd character, wlop, stanley artgerm lau, ilya kuvshinov, artstation, hd,octane render, hyperrealism, low angle ,illustration,retrowave,neon lights,retro,digital art,trending on artstation",
        "portrait of beautiful girl with chinese dress, curly brown hair, manhwa character, detailed, vibrant, manhwa face, sharp focus, character design, character design, unreal engine",
        "ocean, fairy tale, firefly, deep focus, d&d, fantasy, intricate, elegant, highly detailed, digital drawing, art station, concept art, matte, sharp focus, illustration, hearthstone, gregor rutkowski, alfons mucha, andreas roche",
        "ocean, fairy tale, firefly, deep focus, d&d, fantasy, intricate, elegant, highly detailed, digital drawing, art station, concept art, matte, sharp focus, illustration, hearthstone, gregor rutkowski, alfons mucha, andreas roche",
        "art by todd lockwood ultra highly detailed, detailed a random animal shimmering swirling glitter, digital painting, highly detailed, filigree, intricated, intricated pose, clarity, high quality, centered, symmetry, painted, intricate, volumetric lighting, beautiful, rich deep colors masterpiece, sharp focus, ultra detailed, in the style of dan mumford and marc simonetti, astrophotography",
        "a european girl with makeup front long curly hair very thick eyeshadow red lips wearing short sleeves, golden ratio, fake detail, pixiv, artgerm, vibrant color scheme, highly detailed, cinematic, artstation, greg rutkowski",
        "anime art very beautiful hatsune miku by artgerm, gil elvgren, vladimir volegov, earl moran, enoch bolles, symmetrical shoulders, smiling, elegant atmosphere, glowing lights, highly detailed, smooth",
        "cute woman in christmas clothes, intricate, elegant, highly detailed, digital painting, artstation, concept art, sharp focus, illustration, art by artgerm",
        "white rose tree, stained glass, kaleidoscope, firefly, deep focus, d&d, fantasy, intricate, elegant, highly detailed, digital painting, artstation, concept art, matte, sharp focus, drawing, hearthstone, greg rutkowski , alphonse mucha, andreas rocha",
        "dog 3d character3/4, colorful fantasy, detailed, realistic face, digital portrait, intricate armor, fiverr dnd character, wlop, stanley artgerm lau, ilya kuvshinov, artstation, hd, octane render, hyperrealism, low angle ,illustration,retrowave,neon lights,retro,digital art,trending on artstation",
        "portrait of princess with pink hair, anime , by greg rutkowski, detailed and intricate environment, artstation, pixiv, cgsociety, wlop"
    )

    /**
     * Writable only inside this class and exposed read-only as status; it holds no value until the
     * first post.
     */
    private val _status = MutableLiveData<NetworkResult<BaseResponse<ArtModel>>>()
    val status: LiveData<NetworkResult<BaseResponse<ArtModel>>> = _status

    /**
     * Replaces whatever Loading, Success or Error state observers last saw with NoRequest.
     */
    fun setNoRequest(){
        _status.postValue(NetworkResult.NoRequest())
    }

    /**
     * Returns the launched Job so the caller can cancel it or wait for it; the Job is also
     * cancelled when viewModelScope ends as the ViewModel is cleared.
     */
    fun queryArt(prompt: String): Job {
        return viewModelScope.launch {
            // Loading is posted before the request starts, so observers can react while it runs.
            _status.postValue(NetworkResult.Loading())
            try {
                val response = networkRepository.aiArt(prompt)
                // Success needs both a successful response and non-null data in the body; a
                // successful response with null data falls through to Error with its status code.
                if (response.isSuccessful && response.body()?.data != null) {
                    _status.postValue(NetworkResult.Success(response.body()!!))
                } else {
                    // The numeric status code is turned into text, so 404 becomes "404", and the
                    // response message is passed with it.
                    _status.postValue(NetworkResult.Error(response.code().toString(), response.message()))
                }
            } catch (e: Exception) {
                // Any exception thrown by the request becomes Error with the fixed code "10000"
                // and the exception message, which may be null.
                _status.postValue(NetworkResult.Error("10000", e.message))
            }
        }
    }
}

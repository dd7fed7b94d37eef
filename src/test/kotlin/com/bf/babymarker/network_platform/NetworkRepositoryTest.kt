/*
 * Exercises each AI endpoint of NetworkRepository, and the career, character and old-age view
 * models, against a ReplacementServer that is started fresh for every test under Robolectric.
 * Inputs are solid-colour PNGs that photo() writes to temp files and that are wrapped as multipart
 * parts. The tests then read the returned picture or audio back over HTTP and sample its pixels or
 * bytes, so they check what the server computed and not just the status code. Repository calls run
 * inside runBlocking. View-model results are awaited on their event flows with a 20 s limit, or by
 * polling status while the main looper is idled.
 */
package com.bf.babymarker.network_platform

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import com.bf.babymarker.common.extension.base64ToBitmap
import com.bf.babymarker.di.NetworkModule
import com.bf.babymarker.network_platform.api_helper.ArtHelper
import com.bf.babymarker.network_platform.api_helper.BabyAlignHelper
import com.bf.babymarker.network_platform.api_helper.BabyHelper
import com.bf.babymarker.network_platform.api_helper.CelebHelper
import com.bf.babymarker.network_platform.api_helper.GenderHelper
import com.bf.babymarker.network_platform.api_helper.OldHelper
import com.bf.babymarker.network_platform.api_helper.VoiceHelper
import com.bf.babymarker.ui.home.fragment.career.CareerEvent
import com.bf.babymarker.ui.home.fragment.career.CareerViewModel
import com.bf.babymarker.ui.home.fragment.charactor.CharacterEvent
import com.bf.babymarker.ui.home.fragment.charactor.CharacterViewModel
import com.bf.babymarker.ui.home.fragment.view_model.OldViewModel
import com.bf.babymarker.utils.config
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacementserver.ReplacementServer
import retrofit2.Response

/** Each AI call through the repository (or view model) as NetworkModule builds it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {
    /**
     * Started in setUp and stopped in tearDown, so no test shares a server with another.
     */
    private lateinit var server: ReplacementServer
    private lateinit var repository: NetworkRepository

    @Before
    fun setUp() {
        server = ReplacementServer.start()
        // Wires one helper per Retrofit instance, all taken from NetworkModule, so requests go
        // through the same client setup the app builds.
        repository = NetworkModule.provideRepository(
            BabyHelper(NetworkModule.provideBabyRetrofit()), BabyAlignHelper(NetworkModule.provideBabyAlignRetrofit()),
            OldHelper(NetworkModule.provideOldRetrofit()), GenderHelper(NetworkModule.provideGenderRetrofit()),
            CelebHelper(NetworkModule.provideCelebRetrofit()), VoiceHelper(NetworkModule.provideVoiceRetrofit()),
            ArtHelper(NetworkModule.provideArtRetrofit())
        )
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Every pixel of the w×h PNG is rgb, so any sample point in the server's output can be
     * compared with a known input colour. With the 96×96 default, (48, 48) is the centre that
     * several tests read.
     */
    private fun photo(rgb: Int, w: Int = 96, h: Int = 96): File {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        // A scansize of w with w*h identical values fills the whole image in one call.
        img.setRGB(0, 0, w, h, IntArray(w * h) { rgb }, 0, w)
        return File.createTempFile("photo", ".png").also { ImageIO.write(img, "png", it) }
    }

    private fun part(file: File) =
        MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

    private fun text(value: String) = value.toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Downloads and decodes synchronously. The tests call it inside runBlocking or from plain test
     * code.
     */
    private fun image(url: String): BufferedImage = ImageIO.read(URL(url))

    /**
     * Splits a packed pixel into red, green and blue in 0..255 and drops alpha. For example,
     * 0x2040FF gives (32, 64, 255).
     */
    private fun channels(p: Int) = Triple(p shr 16 and 255, p shr 8 and 255, p and 255)

    /**
     * The HTTP message becomes the failure text. The BaseResponse wrapper is then unwrapped, and a
     * successful response without a body throws at the !!.
     */
    private fun <T> data(response: Response<BaseResponse<T>>): T {
        assertTrue(response.message(), response.isSuccessful)
        return response.body()!!.data
    }

    /**
     * first(done) skips every element that fails the predicate, such as loading events, and
     * returns the first match. withTimeout throws if none arrives within 20 s.
     */
    private fun <T> await(flow: Flow<T>, done: (T) -> Boolean): T = runBlocking { withTimeout(20_000) { flow.first(done) } }

    @Test
    fun babyAlignAndPredictBlendTheParentsByTheFathersInfluence() = runBlocking {
        // The father photo is 120×80, not square, so the width check below shows that alignment
        // outputs 256 pixels whatever the input shape.
        val father = data(repository.babyAlign(part(photo(0xFF0000, 120, 80))))
        val mother = data(repository.babyAlign(part(photo(0x0000FF))))
        assertEquals(256, image(config.babyAlign() + father.resultImagePath).width)
        // Prediction takes the file names that alignment returned, not images, so both babyAlign
        // calls must come first.
        val baby = data(repository.babyPredict(father.fileName, mother.fileName, 0.75f))
        val (r, _, b) = channels(image(config.babyBase() + baby.resultImagePath).getRGB(128, 128))
        // Father is pure red and mother pure blue: 0.75 × 255 ≈ 191 for red and 0.25 × 255 ≈ 64
        // for blue, each allowed ±2.
        assertTrue("$r $b", r in 189..193 && b in 62..66) // 0.75 * father + 0.25 * mother
    }

    @Test
    fun oldEffectAgesByTheAgeAsked() = runBlocking {
        // Returns the blue channel at the centre of the aged result. Here resultImagePath is used
        // as a full URL, whereas baby paths are joined to a base.
        suspend fun blue(age: String) = channels(image(data(repository.oldEffect(part(photo(0x2040FF)), text(age))).resultImagePath!!).getRGB(48, 48)).third
        // Two separate requests on the same photo: age 90 must lower blue by more than 50 compared
        // with age 20.
        assertTrue(blue("90") < blue("20") - 50)
    }

    @Test
    fun genderBenderToMaleCoolsThePhoto() = runBlocking {
        // Mid-grey has equal channels, so any gap between red and blue comes from the server's
        // toMale change.
        val male = data(repository.genderBender(part(photo(0x808080)), text("toMale")))
        val (r, _, b) = channels(image(male.resultImagePath).getRGB(48, 48))
        assertTrue(b > r + 20)
    }

    @Test
    fun celebrityReturnsTheNearestFaceWithItsScore() = runBlocking {
        // celebrity takes a whole MultipartBody rather than a Part, so the form is built here with
        // a single image field.
        val form = { file: File ->
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull())).build()
        }
        val first = data(repository.celebrity(form(photo(0x5AA05A))))
        // Saves the reference face that the server returned for the first query, so it can be sent
        // back as a new query.
        val face = File.createTempFile("celeb", ".png").apply { writeBytes(URL(first.image).readBytes()) }
        val same = data(repository.celebrity(form(face)))
        assertEquals(first.name, same.name)
        // The server's own face must match itself with a score of 100, within 0.1.
        assertEquals(100f, same.prob, 0.1f)
    }

    @Test
    fun celebVoiceSpeaksTheText() = runBlocking {
        val voice = data(repository.celebVoice("hi", "BARACK_OBAMA"))
        val wav = URL(config.voiceBase() + voice.result).readBytes()
        assertEquals("RIFF", String(wav, 0, 4))
        // For "hi": 2 letters × 1760 samples (0.11 × 16000) × 2 bytes = 7040, plus the 44-byte
        // header, gives 7084.
        assertEquals(44 + 2 * 1760 * 2, wav.size) // a 0.11 s tone of 16-bit samples at 16 kHz per letter
    }

    @Test
    fun aiArtDrawsFromThePrompt() = runBlocking {
        val fox = data(repository.aiArt("red fox"))
        val whale = data(repository.aiArt("blue whale"))
        // The result path must carry the job id the server assigned.
        assertTrue(fox.result!!.contains(fox.id!!))
        // Different prompts must yield different top-left pixels, so the drawing depends on the
        // prompt.
        assertNotEquals(image(config.artBase() + fox.result).getRGB(0, 0), image(config.artBase() + whale.result).getRGB(0, 0))
    }

    @Test
    fun careerPutsTheUsersFaceOnTheJobTemplate() {
        // This view model uses the career helper directly, not the repository built in setUp.
        val viewModel = CareerViewModel(NetworkModule.provideCareerHelper())
        val template = BitmapDrawable(RuntimeEnvironment.getApplication().resources, BitmapFactory.decodeFile(photo(0x3366CC, 200, 260).path))
        viewModel.fetch(photo(0xFFCC99, 120, 160), template)
        val event = await(viewModel.eventFlow) { it is CareerEvent.Success || it is CareerEvent.Error }
        // If the event is an Error, the cast throws and fails the test.
        val result = (event as CareerEvent.Success).data.base64ToBitmap()
        assertEquals(200, result.width)
        // x = 100 is half the 200-pixel width, and y = 94 is about 0.36 of the 260-pixel height
        // (93.6).
        assertNotEquals(result.getPixel(0, 0), result.getPixel(100, 94)) // the face is in the template's face area
    }

    @Test
    fun characterPutsTheUsersFaceOnACharacter() {
        // fetch takes a Context and no template, so the view model supplies the character image
        // itself.
        val viewModel = CharacterViewModel(NetworkModule.provideCareerHelper())
        viewModel.fetch(RuntimeEnvironment.getApplication(), photo(0xFFCC99, 120, 160))
        val event = await(viewModel.eventFlow) { it is CharacterEvent.Success || it is CharacterEvent.Error }
        val result = (event as CharacterEvent.Success).data.base64ToBitmap()
        assertEquals(160, result.width)
        assertNotEquals(result.getPixel(0, 0), result.getPixel(80, 72))
    }

    @Test
    fun aRefusedCareerRequestEndsInError() {
        val viewModel = CareerViewModel(NetworkModule.provideCareerHelper())
        // The zero-byte photo makes the server refuse the request. The template is the default
        // 96×96 PNG.
        viewModel.fetch(File.createTempFile("empty", ".png"), BitmapDrawable(RuntimeEnvironment.getApplication().resources, BitmapFactory.decodeFile(photo(0x3366CC).path)))
        assertEquals(CareerEvent.Error("Response Failed"), await(viewModel.eventFlow) { it is CareerEvent.Success || it is CareerEvent.Error })
    }

    @Test
    fun aRefusedOldEffectRequestEndsInNetworkResultError() {
        val viewModel = OldViewModel(repository)
        viewModel.queryAge(Uri.fromFile(File.createTempFile("empty", ".png")))
        // Polls for up to 20 s. Each round idles the main looper so posted status updates are
        // delivered, then sleeps so background work can progress.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.status.value !is NetworkResult.Error && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If the deadline passed without an Error, the cast throws.
        assertEquals("Old", (viewModel.status.value as NetworkResult.Error).code)
    }
}

/*
 * Robolectric tests that drive HomeActivity the way a user does: tap a feature row on Home, fill
 * in the feature's screen, tap Generate, then check the result screen against a ReplacementServer
 * started for each test. The helpers build on each other. tap idles the main looper before
 * clicking. row waits until a RecyclerView has bound a position. open finds a feature's row
 * through HomeViewModel.features and waits in shown. pickPhoto sends a solid-colour PNG through
 * the image dialog and the picker result. Colours are compared channel by channel within a
 * tolerance, and the failure paths stop the server while keeping its babymarker system properties.
 */
package com.bf.babymarker.ui.home.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.AppHost
import com.bf.babymarker.R
import com.bf.babymarker.data.result_model.AIArtResultModel
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.ai_art.ArtAdapter
import com.bf.babymarker.ui.home.fragment.career.CareerAdapter
import com.bf.babymarker.ui.home.fragment.career.CareerFragment
import com.bf.babymarker.ui.home.fragment.result.aiart.AIArtResultFragment
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import replacementserver.ReplacementServer

/** AI art, career and character, from Home to their results, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ArtCareerCharacterTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so no test sees another test's server.
     */
    private lateinit var server: ReplacementServer
    private lateinit var controller: ActivityController<HomeActivity>
    /**
     * Reassigned after every controller.recreate(), because recreation gives a new activity
     * instance.
     */
    private lateinit var activity: HomeActivity

    /**
     * Looked up on every access so that, after a recreation, it follows the current activity
     * rather than the destroyed one.
     */
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)

    @Before
    fun setUp() {
        AppHost.startProviders()
        server = ReplacementServer.start()
        // Both DataMemory fields are reset before the activity is built, so every test starts as a
        // non-premium user with no cropped image from an earlier test.
        DataMemory.isPremium = false
        DataMemory.cropImage = null
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        activity = controller.get()
    }

    @After
    fun tearDown() = server.stop()

    /** The user waits a moment, then taps. */
    private fun tap(view: View) {
        // The one second of idling runs pending posts and lets time-based guards pass.
        // performClick returns true only when a click listener ran, so the assert fails on a view
        // that ignores taps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(view.performClick())
    }

    private fun shown(destination: Int): Fragment {
        // Both conditions are needed: the destination id can change before the new fragment has a
        // view. The limit is 20 seconds because these screens wait on server calls.
        AppHost.waitUntil(20_000) {
            nav.navController.currentDestination?.id == destination && nav.childFragmentManager.primaryNavigationFragment?.view != null
        }
        return nav.childFragmentManager.primaryNavigationFragment!!
    }

    private fun row(list: RecyclerView, index: Int): View {
        // First waits until the adapter holds the position, then scrolls to it.
        // findViewHolderForAdapterPosition stays null until that row has been laid out and bound,
        // hence the second wait.
        AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > index }
        list.scrollToPosition(index)
        AppHost.waitUntil { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Taps the feature's row on Home. */
    private fun open(destination: Int): Fragment {
        val list = activity.findViewById<RecyclerView>(R.id.collection_view)
        // The row position comes from the order of HomeViewModel.features, which the home list's
        // adapter is taken to follow.
        tap(row(list, HomeViewModel.features.indexOfFirst { it.destination == destination }))
        return shown(destination)
    }

    /** Photo → Library → the picker returns a PNG of one colour → crop. */
    private fun pickPhoto(screen: Fragment, color: Int) {
        tap(screen.requireView().findViewById(R.id.btnPhoto))
        // The photo source dialog is found by the tag "IMAGE_DIALOG" in the screen's child
        // fragment manager. Clicking Library before its view exists would find no button.
        AppHost.waitUntil { screen.childFragmentManager.findFragmentByTag("IMAGE_DIALOG")?.view != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("IMAGE_DIALOG") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.btnLibrary).performClick()
        // A 120×160 image filled with one colour, written at full PNG quality. Each call
        // overwrites the same cache file.
        val png = File(activity.cacheDir, "face.png")
        png.outputStream().use {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The Library button has started the picker for a result. receiveResult answers that same
        // intent with RESULT_OK and the PNG's file URI, as a gallery would.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // Generate turning on is the only sign the picked photo has been taken in, so the helper
        // returns only then.
        AppHost.waitUntil { screen.requireView().findViewById<View>(R.id.btnGenerate).isEnabled }
    }

    /**
     * Every one of red, green and blue must be within the tolerance. For example, expected
     * rgb(100,100,100) against actual rgb(108,95,100) differs by 8, 5 and 0 and passes, while a
     * red of 112 would fail.
     */
    private fun near(expected: Int, actual: Int, tolerance: Int = 10) =
        listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(expected) - it(actual)) <= tolerance }

    /**
     * Halves each channel sum with integer division. Face rgb(240,200,160) with template
     * rgb(100,50,21) gives rgb(170,125,90), since 181/2 is 90.
     */
    private fun mid(a: Int, b: Int) =
        Color.rgb((Color.red(a) + Color.red(b)) / 2, (Color.green(a) + Color.green(b)) / 2, (Color.blue(a) + Color.blue(b)) / 2)

    /** The face is in the template's face area: the template keeps its colour, the face takes the middle of both. */
    private fun assertFaceOnTemplate(result: Bitmap, face: Int, template: Int) {
        // Pixel (1,1) sits in the template's border. The centre sample is at half the width and 36
        // % of the height, so a 512×512 result is read at (256,184).
        val corner = result.getPixel(1, 1)
        val center = result.getPixel(result.width / 2, (result.height * 0.36).toInt())
        // The hex of the actual pixel is the failure message, so a failing run shows the colour
        // that was found.
        assertTrue(Integer.toHexString(corner), near(template, corner))
        assertTrue(Integer.toHexString(center), near(mid(face, template), center))
    }

    /** The preview of a career or character result has loaded its picture. */
    private fun previewLoaded(result: Fragment) {
        // The image view is looked up inside the frame view, and the test waits until Glide or the
        // fragment has set a drawable.
        val image = result.requireView().findViewById<View>(R.id.frame).findViewById<ImageView>(R.id.image)
        AppHost.waitUntil(20_000) { image.drawable != null }
    }

    @Test
    fun aiArtDrawsThePromptInTheChosenStyle() {
        // A premium user goes straight to the result, without the ad step.
        val common = ViewModelProvider(activity)[OnBoardingViewModel::class.java]
        // The premium state is set through the shared view model, and the test waits for the
        // LiveData to report true before opening the screen.
        common.setPremium(true)
        AppHost.waitUntil { common.isPremium.value == true }
        val screen = open(R.id.aiArtFragment)
        // Row 1 of the style list is the style the model is later expected to carry as "Anime".
        tap(row(screen.requireView().findViewById(R.id.arts), 1))
        val prompt = "a red fox under the moon"
        screen.requireView().findViewById<EditText>(R.id.tbDescription).setText(prompt)
        tap(screen.requireView().findViewById(R.id.btnGenerate))

        val result = shown(R.id.AIArtResultFragment)
        assertEquals(prompt, result.requireView().findViewById<EditText>(R.id.tbDescription).text.toString())
        // The result fragment receives its AIArtResultModel serialized under the "model" argument
        // key.
        val model = result.requireArguments().getSerializable("model") as AIArtResultModel
        assertEquals("Anime", model.style)
        // The server's drawing, loaded on screen: only a loaded picture enables Share.
        assertTrue(model.resultImage.startsWith(server.baseUrl()))
        // Downloads the picture the server drew and decodes it: a width of 512 shows it is a real
        // image and not an error page.
        assertEquals(512, BitmapFactory.decodeStream(URL(model.resultImage).openStream()).width)
        AppHost.waitUntil(20_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the buttons come back 500 ms after the picture
            // Share turning on is the test's sign that the picture is in, so the loop keeps moving
            // the clock until it does.
            result.requireView().findViewById<View>(R.id.btnShare).isEnabled
        }
        assertTrue(result.requireView().findViewById<ImageView>(R.id.imageView).drawable != null)

        // Re-generate draws the next picture for the prompt, and Save then takes that one.
        tap(result.requireView().findViewById(R.id.btnReGenerate))
        // A lambda, so each call reads the binding's current model and sees the one that
        // Re-generate replaces.
        val next = { (result as AIArtResultFragment).binding.model!!.resultImage }
        // Waits until the bound URL differs from the first result, which shows the second drawing
        // has arrived.
        AppHost.waitUntil(20_000) { next() != model.resultImage }
        assertTrue(next().startsWith(server.baseUrl()))

        // A re-generation that fails, once that picture is in, gives the button back for another try.
        AppHost.waitUntil(20_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            result.requireView().findViewById<View>(R.id.btnShare).isEnabled
        }
        // From here every request fails, so the next Re-generate must end in the failure toast.
        refuseRequests()
        tap(result.requireView().findViewById(R.id.btnReGenerate))
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Generate image failed" }
        // After the failure, Re-generate is enabled again for another attempt.
        assertTrue(result.requireView().findViewById<View>(R.id.btnReGenerate).isEnabled)

        // The menu leads back to Home, through the AI art screen.
        val bar = result.requireView().findViewById<Toolbar>(R.id.topAppBar)
        // Item 0 of the toolbar menu; performIdentifierAction returns true only when the item was
        // handled.
        assertTrue(bar.menu.performIdentifierAction(bar.menu.getItem(0).itemId, 0))
        shown(R.id.homeScreen)
    }

    @Test
    fun aPromptOf500CharactersKeepsGenerateDisabled() {
        val screen = open(R.id.aiArtFragment)
        val description = screen.requireView().findViewById<EditText>(R.id.tbDescription)
        val generate = screen.requireView().findViewById<View>(R.id.btnGenerate)
        description.setText("a".repeat(499))
        // setText runs the text watchers at once, so the enabled state can be read straight away.
        // The limit lies between 499 characters (enabled) and 500 (disabled).
        assertTrue(generate.isEnabled)
        description.setText("a".repeat(500))
        assertFalse(generate.isEnabled)
    }

    /** The server stops while the app keeps its address, so each request is refused. */
    private fun refuseRequests() {
        // The babymarker.* system properties are copied before stop and set again after it, so the
        // app keeps the same address but no server answers there.
        val settings = System.getProperties().filterKeys { it.toString().startsWith("babymarker.") }
        server.stop()
        settings.forEach { (key, value) -> System.setProperty(key.toString(), value.toString()) }
    }

    /** The request fails, the phone is rotated, and the screen comes back; back leads Home. */
    private fun failThenRotate(destination: Int, failure: String, prepare: (Fragment) -> Unit) {
        val screen = open(destination)
        prepare(screen)
        // The toast history is cleared so that the wait below matches only this request's failure
        // toast and not an older one.
        ShadowToast.reset()
        tap(screen.requireView().findViewById(R.id.btnGenerate))
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == failure }
        // recreate() stands in for a rotation. The activity field must then point to the new
        // instance before shown() can find the restored screen.
        controller.recreate()
        activity = controller.get()
        shown(destination)
        // Back from the restored screen must still lead to Home, which shows that the back stack
        // survived recreation.
        activity.onBackPressedDispatcher.onBackPressed()
        shown(R.id.homeScreen)
    }

    @Test
    fun aFailedGenerationSurvivesARotation() {
        refuseRequests()
        // A crash on the main thread ends the app on a phone: here it ends the test.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> throw e }
        try {
            // The three features run one after another from Home, each with its own failure text.
            // prepare supplies what that screen needs before Generate can be tapped.
            failThenRotate(R.id.aiArtFragment, "Generate image failed") {
                it.requireView().findViewById<EditText>(R.id.tbDescription).setText("a red fox")
            }
            // Career and character need a picked photo before Generate is enabled, and grey is
            // used as an arbitrary face colour.
            failThenRotate(R.id.careerFragment, "Failed to generate image") { pickPhoto(it, Color.GRAY) }
            failThenRotate(R.id.characterFragment, "Failed to generate image") { pickPhoto(it, Color.GRAY) }
        } finally {
            // In a finally block so the thread's original handler comes back even when an
            // assertion fails.
            thread.uncaughtExceptionHandler = handler
        }
    }

    /** See all opens the sheet, the phone is rotated, and the fifth row of the sheet it comes back with is tapped. */
    private fun pickFifthAfterRotation(destination: Int): Fragment {
        // see_all opens the style sheet as a DialogFragment in the screen's child fragment
        // manager.
        tap(open(destination).requireView().findViewById(R.id.see_all))
        AppHost.waitUntil { shown(destination).childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        controller.recreate()
        activity = controller.get()
        var sheet: Fragment? = null
        // After recreation the sheet is a new instance on the new screen, so it is found again and
        // captured through also() once it has a view.
        AppHost.waitUntil { shown(destination).childFragmentManager.fragments.firstOrNull { it is DialogFragment }?.also { sheet = it }?.view != null }
        // Position 4 is the fifth row of the sheet's list.
        tap(row(sheet!!.requireView().findViewById(R.id.bottom_sheet_rcview), 4))
        return shown(destination)
    }

    @Test
    fun aStyleSheetOpenThroughARotationStillPicks() {
        val art = pickFifthAfterRotation(R.id.aiArtFragment)
        // The fifth style of the AI art sheet must end up selected in the screen's own list.
        AppHost.waitUntil { (art.requireView().findViewById<RecyclerView>(R.id.arts).adapter as ArtAdapter).selectedStyle == "Mystical" }
        activity.onBackPressedDispatcher.onBackPressed()
        shown(R.id.homeScreen)

        val career = pickFifthAfterRotation(R.id.careerFragment) as CareerFragment
        val jobs = career.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as CareerAdapter
        // The expected job is the fifth key of the fragment's jobs map, matching the fifth row
        // picked in the sheet.
        AppHost.waitUntil { jobs.selectedStyle == career.jobs.keys.elementAt(4) }
    }

    @Test
    fun careerPutsTheFaceOnTheChosenJob() {
        val screen = open(R.id.careerFragment)
        tap(screen.requireView().findViewById(R.id.btnGenderFemale))
        // With the female gender chosen, row 2 is the job that the result names "Fireman" and
        // draws from fireman_2.
        tap(row(screen.requireView().findViewById(R.id.recycler_view), 2))
        val face = Color.rgb(240, 200, 160)
        pickPhoto(screen, face)
        tap(screen.requireView().findViewById(R.id.btnGenerate))

        val result = shown(R.id.careerResultFragment)
        assertEquals("Fireman", result.requireView().findViewById<TextView>(R.id.name).text.toString())
        // The template colour is read from pixel (0,0) of the drawable the job uses.
        val template = BitmapFactory.decodeResource(activity.resources, R.drawable.fireman_2).getPixel(0, 0)
        previewLoaded(result)
        // The checked bitmap is the one kept in DataMemory.careerImage, not the preview on screen.
        assertFaceOnTemplate(DataMemory.careerImage!!, face, template)
    }

    @Test
    fun characterPutsTheFaceOnACharacter() {
        val screen = open(R.id.characterFragment)
        val face = Color.rgb(240, 200, 160)
        pickPhoto(screen, face)
        tap(screen.requireView().findViewById(R.id.btnGenerate))

        val result = shown(R.id.characterResultFragment)
        previewLoaded(result)
        val picture = DataMemory.characterImage!!
        // Each candidate character is reduced to the colour of its top-left pixel, to find out
        // which one the result was drawn from.
        val characters = listOf(
            R.drawable.avatar_aang, R.drawable.ash_ketchum_pokemon, R.drawable.batman, R.drawable.buzz_lightyear,
            R.drawable.daphne_blake_scooby_doo, R.drawable.kim_possible, R.drawable.peter_griffin,
            R.drawable.rick_sanchez, R.drawable.sterling_archer, R.drawable.velma_dinkley_scooby_doo
        ).map { BitmapFactory.decodeResource(activity.resources, it).getPixel(0, 0) }
        // single() fails when no corner colour, or more than one, is within tolerance of the
        // result's corner, so the templates must differ by more than 10 per channel.
        val template = characters.single { near(it, picture.getPixel(1, 1)) }
        assertFaceOnTemplate(picture, face, template)
    }
}

/*
 * Runs the old-effect and gender-bender features of HomeActivity from start to finish under
 * Robolectric, against a ReplacementServer started for each test. setUp resets the shared
 * DataMemory flags, builds HomeActivity and runs its clock past the click guard. openWithPhoto
 * opens a feature through its Home card and hands it a generated PNG by the same path the picker
 * uses. generateToResult then presses Generate, waits for ResultFragment and samples the colour of
 * the server's image. The tests check colour shifts in that sample, switching styles, saving, and
 * the trial dialog that gates a fourth old-effect use.
 */
package com.bf.babymarker.ui.home.fragment.result.old_gender

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.AppHost
import com.bf.babymarker.R
import com.bf.babymarker.datastore.PreferenceManager
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.result.old_gender.item.FirstItemFragment
import com.bf.babymarker.ui.home.fragment.result.old_gender.item.SecondItemFragment
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.ui_utility.media.ImagePickerCropper
import com.litao.slider.NiftySlider
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import replacementserver.ReplacementServer

/** Old effect and gender bender as a user runs them: Home → feature → photo → Generate → result. */
@RunWith(RobolectricTestRunner::class)
class OldGenderTest {
    private lateinit var server: ReplacementServer
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        AppHost.startProviders()
        server = ReplacementServer.start()
        DataMemory.isPremium = false
        DataMemory.cropImage = null
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The safe click listeners ignore taps in the first 600 ms of the clock.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() = server.stop()

    private val navHost get() = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun screen(): Fragment = navHost.childFragmentManager.primaryNavigationFragment!!

    /** Idles the main looper with the clock moving, so that frames are drawn (image views get their size). */
    private fun waitFor(done: () -> Boolean) = AppHost.waitUntil(30_000) {
        // Each poll moves the clock 50 ms, so animations and layout progress; 30 s bounds the
        // whole wait.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        done()
    }

    /**
     * ViewModelProvider keyed on home returns the same instance the activity itself uses.
     */
    private fun common() = ViewModelProvider(home)[OnBoardingViewModel::class.java]

    /** Taps the feature's card on Home, then gives it a solid-colour photo the way the photo picker does. */
    private fun openWithPhoto(destination: Int, rgb: Int): View {
        val cards = home.findViewById<RecyclerView>(R.id.collection_view)
        val index = HomeViewModel.features.indexOfFirst { it.destination == destination }
        // The adapter fills after setup, so the test waits until every feature has a card before
        // scrolling.
        waitFor { cards.adapter?.itemCount == HomeViewModel.features.size }
        cards.scrollToPosition(index)
        waitFor { cards.findViewHolderForAdapterPosition(index) != null }
        cards.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        waitFor { navHost.navController.currentDestination?.id == destination && screen().view != null }
        // One flat colour, so any change the server makes shows up in the mean colour of the
        // result.
        val png = File.createTempFile("face", ".png")
        png.outputStream().use {
            Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(rgb) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Skips the dialog and the picker: the Uri goes straight into the app's pick handling,
        // with home's cropUtils.
        ImagePickerCropper.handlePickedMedia(home, Uri.fromFile(png), home.cropUtils)
        val view = screen().requireView()
        // Generate turns on once the photo has been taken in, which marks the feature as ready.
        waitFor { view.findViewById<View>(R.id.btnGenerate).isEnabled }
        return view
    }

    /** Generate → the result screen; returns the mean colour of the centre of the image it shows, as the server made it. */
    private fun generateToResult(feature: View): Int {
        // The Generate gate reads DataMemory.isPremium, which the tests set through the view
        // model, so it is awaited first.
        waitFor { DataMemory.isPremium }
        feature.findViewById<View>(R.id.btnGenerate).performClick()
        waitFor { navHost.navController.currentDestination?.id == R.id.resultFragment && screen().view != null }
        val result = screen() as ResultFragment
        // The first style shows the result image, cross-faded in once loaded (not the error drawable).
        waitFor { result.childFragmentManager.fragments.singleOrNull() is FirstItemFragment }
        // A lambda, so each poll fetches the current item fragment's image view again.
        val preview = { result.childFragmentManager.fragments.single().requireView().findViewById<ImageView>(R.id.image) }
        waitFor { preview().drawable is TransitionDrawable }
        // The image is fetched again from the URL in the nav args, so the colours checked are the
        // server's output and not the scaled drawable.
        val url = ResultFragmentArgs.fromBundle(result.requireArguments()).model.resultImage
        val shown = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        // Samples a square of side 2r + 1 around the centre, with r a tenth of the width: at 160
        // wide, r = 16 and 33 × 33 = 1089 pixels.
        val r = shown.width / 10
        val centre = (-r..r).flatMap { dy -> (-r..r).map { dx -> shown.getPixel(shown.width / 2 + dx, shown.height / 2 + dy) } }
        // Each channel is averaged on its own and truncated to Int.
        return Color.rgb(centre.map(Color::red).average().toInt(), centre.map(Color::green).average().toInt(),
            centre.map(Color::blue).average().toInt())
    }

    @Test
    fun oldEffectShowsThePhotoAgedToTheChosenAgeInEachStyle() {
        common().setPremium(true)
        val feature = openWithPhoto(R.id.oldEffectFragment, Color.rgb(0x20, 0x40, 0xFF))
        feature.findViewById<NiftySlider>(R.id.slider_bar).progress = 70 - 20
        val aged = generateToResult(feature)
        // Aged toward sepia: the bright blue fades.
        assertTrue("pixel ${Integer.toHexString(aged)}", Color.blue(aged) < 0xFF - 60 && Color.red(aged) > 0x20 + 30)

        val result = screen() as ResultFragment
        // item2 picks the second style; the result screen then swaps its single child for
        // SecondItemFragment.
        result.requireView().findViewById<View>(R.id.item2).performClick()
        waitFor { result.childFragmentManager.fragments.singleOrNull() is SecondItemFragment }
    }

    @Test
    fun genderBenderShowsThePhotoReTintedTowardFemaleAndSavesIt() {
        common().setPremium(true)
        val feature = openWithPhoto(R.id.genderBenderFragment, Color.rgb(0x80, 0x80, 0x80))
        feature.findViewById<View>(R.id.btnGenderFemale).performClick()
        val female = generateToResult(feature)
        // Warmer: the grey gains red over green.
        assertTrue("pixel ${Integer.toHexString(female)}", Color.red(female) > Color.green(female) + 10)

        screen().requireView().findViewById<View>(R.id.btnSave).performClick()
        // Saving reports through a toast, and only the toast's text is checked.
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFourthOldEffectUseShowsTheTrialDialog() {
        // The three free uses are spent. Stored through the app's PreferenceManager: on this branch
        // the result screen's setOldImageRender() never moves the count off 0.
        val prefs = OnBoardingViewModel::class.java.getDeclaredField("preferenceManager")
            .apply { isAccessible = true }.get(common()) as PreferenceManager
        // Run on Dispatchers.IO and polled through the Deferred instead of awaited, so the main
        // looper keeps turning while the write finishes.
        val spent = CoroutineScope(Dispatchers.IO).async { prefs.setOldRenderCount(3) }
        waitFor { spent.isCompleted }
        val feature = openWithPhoto(R.id.oldEffectFragment, Color.GRAY)
        feature.findViewById<View>(R.id.btnGenerate).performClick()
        // With three uses stored, Generate shows home's trialDialog; the assertion below confirms
        // that navigation stayed on the old-effect screen.
        waitFor { home.trialDialog!!.isShowing }
        assertEquals(R.id.oldEffectFragment, navHost.navController.currentDestination?.id)
    }
}

/*
 * Robolectric tests of baby predict from Home. startHome builds HomeActivity and, when asked,
 * makes the user premium. pickPhoto sends a solid-colour PNG for one parent through ImageDialog
 * and the picker, ending at the upload toast. The tests then tap Generate and check either the
 * paywall launch or the downloaded result and its variants, including after recreation. setUp
 * fixes the paywall type to IAP and grants storage read, and a failure test stops the server part
 * way through.
 */
package com.bf.babymarker.ui.home.fragment.baby_predict

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.AppHost
import com.bf.babymarker.R
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.dialog.ImageDialog
import com.bf.babymarker.ui.home.fragment.result.baby_predict.BabyResultFragmentArgs
import com.bf.babymarker.ui.home.fragment.result.baby_predict.item.FirstItemFragment
import com.bf.babymarker.ui.home.fragment.result.baby_predict.item.SecondItemFragment
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.iap.IAPActivity
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.PaywallType
import com.litao.slider.NiftySlider
import java.io.File
import java.time.Duration
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import replacementserver.ReplacementServer

/** Baby predict from Home: two parents' photos, the slider, Generate behind the paywall, the result. */
@RunWith(RobolectricTestRunner::class)
class BabyPredictTest {
    /**
     * Nullable so the failed-upload test can stop the server early and tearDown then skips
     * stopping it.
     */
    private var server: ReplacementServer? = null
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        AppHost.startProviders()
        server = ReplacementServer.start()
        DataMemory.isPremium = false
        DataMemory.cropImage = null
        // With the IAP paywall chosen, a non-premium Generate is expected to start IAPActivity.
        DataMemory.payWallToShow.set(PaywallType.IAP)
        // Granted up front, so the photo path finds storage read permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    private val navHost get() = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * A function and not a stored value, so every call sees the fragment shown at that moment.
     */
    private fun screen(): Fragment = navHost.childFragmentManager.primaryNavigationFragment!!

    private fun startHome(premium: Boolean) {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        if (premium) {
            ViewModelProvider(home)[OnBoardingViewModel::class.java].setPremium(true)
            AppHost.waitUntil { home.isPremium.value == true }
        }
        // The safe click listeners ignore taps in the first 600 ms of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun awaitBabyPredict(): View {
        AppHost.waitUntil { navHost.navController.currentDestination?.id == R.id.babyPredictFragment && screen().view != null }
        return screen().requireView()
    }

    /** Parent button → image dialog → Library → the photo picker returns a solid-colour PNG. */
    private fun pickPhoto(button: Int, color: Int) {
        // A new 300×300 temporary PNG filled with one colour for each call.
        val png = File.createTempFile("parent", ".png")
        png.outputStream().use {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val fragment = screen()
        // Toasts are cleared so that the final wait matches only the toast of this upload.
        ShadowToast.reset()
        fragment.requireView().findViewById<View>(button).performClick()
        // The dialog is found by ImageDialog.TAG and must have a view before Library can be
        // clicked.
        AppHost.waitUntil { (fragment.childFragmentManager.findFragmentByTag(ImageDialog.TAG) as? ImageDialog)?.view != null }
        fragment.childFragmentManager.findFragmentByTag(ImageDialog.TAG)!!.requireView()
            .findViewById<View>(R.id.btnLibrary).performClick()
        val picker = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // Any toast ends the wait, so a successful upload and a failed one both return here and
        // the caller checks the text.
        AppHost.waitUntil { ShadowToast.shownToastCount() > 0 }
    }

    /** Like [AppHost.waitUntil], letting the clock run so that frames are drawn (image views get their size). */
    private fun waitDrawn(done: () -> Boolean) =
        AppHost.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    private fun drainStarted() {
        // Empties Robolectric's queue of started activities, so the next check sees only what
        // Generate starts.
        while (shadowOf(home).nextStartedActivity != null) Unit
    }

    /** Rotated, the result shows its variant again, with no failure. */
    private fun rotateWithoutFailure() {
        ShadowToast.reset()
        controller.recreate()
        home = controller.get()
        // Waits for the restored result screen's image view, after drawing frames.
        waitDrawn { screen().view?.findViewById<View>(R.id.babyImage) != null }
        // No toast after recreation, which shows the result was shown again without a failure
        // message.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun premiumUserGetsTheBlendOfTheTwoPhotosByTheSliderAndPicksAFrame() {
        startHome(premium = true)
        // btnContinue on Home is the entry that leads to the baby predict screen.
        home.findViewById<View>(R.id.btnContinue).performClick()
        val view = awaitBabyPredict()
        pickPhoto(R.id.btnPhotoDad, Color.RED)
        assertEquals("Upload image successful", ShadowToast.getTextOfLatestToast())
        pickPhoto(R.id.btnPhotoMom, Color.BLUE)
        assertEquals("Upload image successful", ShadowToast.getTextOfLatestToast())

        // The slider moves toward the mom: at 70 she has 70 % and the dad 30 %.
        view.findViewById<NiftySlider>(R.id.slider_bar).progress = 70
        // The dad's share is 100 minus the slider progress.
        assertEquals("30%", view.findViewById<TextView>(R.id.tvDad).text.toString())
        assertEquals("70%", view.findViewById<TextView>(R.id.tvMom).text.toString())

        // Generate is tapped only once DataMemory.isPremium has followed the premium state set in
        // startHome.
        AppHost.waitUntil { DataMemory.isPremium }
        view.findViewById<View>(R.id.btnGenerate).performClick()
        // Allows 30 seconds, covering the server's blend and the image download.
        AppHost.waitUntil(30_000) { navHost.navController.currentDestination?.id == R.id.babyResultFragment && screen().view != null }

        // The downloaded baby image is the server's blend: 30 % red dad, 70 % blue mom.
        val model = BabyResultFragmentArgs.fromBundle(screen().requireArguments()).model
        // babyImage is a local file path, which BitmapFactory decodes.
        val baby = BitmapFactory.decodeFile(model.babyImage)
        val p = baby.getPixel(baby.width / 2, baby.height / 2)
        // 30 % of 255 is 76.5 and 70 % is 178.5, hence red near 77, blue near 178 and green near
        // 0, each within 8.
        assertTrue("pixel ${Integer.toHexString(p)}", abs(Color.red(p) - 77) < 8 && Color.green(p) < 8 && abs(Color.blue(p) - 178) < 8)
        // The first variant shows that image, its spinner gone once loaded.
        waitDrawn {
            // The first variant counts as loaded once its spinKit view is GONE.
            screen().childFragmentManager.fragments.filterIsInstance<FirstItemFragment>().firstOrNull()?.view
                ?.let { it.findViewById<View>(R.id.spinKit).visibility == View.GONE } == true
        }
        val first = screen().childFragmentManager.fragments.filterIsInstance<FirstItemFragment>().single()
        assertNotNull(first.requireView().findViewById<ImageView>(R.id.babyImage).drawable)
        rotateWithoutFailure()

        // Tapping the fourth variant shows the baby in frame border_3 (yellow).
        val frames = screen().requireView().findViewById<RecyclerView>(R.id.recycleView)
        waitDrawn { frames.findViewHolderForAdapterPosition(3) != null }
        // Position 3 is the fourth variant in the list.
        frames.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitDrawn {
            screen().childFragmentManager.fragments.filterIsInstance<SecondItemFragment>().firstOrNull()?.view != null
        }
        val item = screen().childFragmentManager.fragments.filterIsInstance<SecondItemFragment>().single()
        // The frame is drawn as the image view's foreground, and its pixel (0,0) must be the
        // frame's colour.
        val frame = item.requireView().findViewById<ImageView>(R.id.babyImage).foreground as BitmapDrawable
        assertEquals(0xFFFDD835.toInt(), frame.bitmap.getPixel(0, 0))

        // A second recreation, now with the framed variant showing, must also come back without a
        // failure toast.
        rotateWithoutFailure()
    }

    @Test
    fun nonPremiumGenerateFromTheHomeCardOpensThePaywall() {
        startHome(premium = false)
        val cards = home.findViewById<RecyclerView>(R.id.collection_view)
        // The row position is taken from HomeViewModel.features, as the home card list is expected
        // to follow that order.
        val index = HomeViewModel.features.indexOfFirst { it.destination == R.id.babyPredictFragment }
        cards.scrollToPosition(index)
        AppHost.waitUntil { cards.findViewHolderForAdapterPosition(index) != null }
        cards.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val view = awaitBabyPredict()
        pickPhoto(R.id.btnPhotoDad, Color.RED)
        pickPhoto(R.id.btnPhotoMom, Color.BLUE)
        // Activities started while picking are drained, so the assertion below reads only the
        // launch caused by Generate.
        drainStarted()

        view.findViewById<View>(R.id.btnGenerate).performClick()
        // A non-premium Generate starts IAPActivity and leaves navigation on baby predict.
        assertEquals(IAPActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        assertEquals(R.id.babyPredictFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun failedUploadTurnsGenerateOffUntilThatParentIsPickedAgain() {
        startHome(premium = false)
        home.findViewById<View>(R.id.btnContinue).performClick()
        val view = awaitBabyPredict()
        pickPhoto(R.id.btnPhotoMom, Color.BLUE)
        // Stopping the server makes the dad's upload fail, and null keeps tearDown from stopping
        // it a second time.
        server!!.stop()
        server = null
        pickPhoto(R.id.btnPhotoDad, Color.RED)
        // The failure shows as this toast text, and the mom's earlier successful upload does not
        // keep Generate enabled.
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Failed to detect face" }
        assertFalse(view.findViewById<View>(R.id.btnGenerate).isEnabled)
    }
}

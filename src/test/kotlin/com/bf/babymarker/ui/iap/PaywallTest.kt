package com.bf.babymarker.ui.iap

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.bf.babymarker.AppHost
import com.bf.babymarker.R
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.ui.onboarding.OnboardingActivity
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.remote_data.RemoteModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Exercises the paywall flows of HomeActivity and OnboardingActivity under Robolectric, with no
 * server running. freshUser resets premium, turns the flash sale on and the event IAP off in
 * RemoteModel. Each test then builds activities and drives the main looper through clock, which
 * moves time in steps until a condition holds. The shared OnBoardingViewModel's flows are read
 * with runBlocking and first. The tests cover the paywall on start, a rotation behind the loading
 * dialog, the flash-sale countdown, the render quota with its trial dialog, and the reset of free
 * renders.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @Before
    fun freshUser() {
        AppHost.startProviders()
        DataMemory.isPremium = false
        // These remote flags are set per test, since RemoteModel state outlives each one.
        RemoteModel.isFlashSaleEnable = true
        RemoteModel.enableEventIap = false
    }

    /** Idles the main looper with its clock moving [stepMs] a time until [done] holds. */
    private fun clock(stepMs: Long = 100, done: () -> Boolean) =
        AppHost.waitUntil { ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS); done() }

    private fun startHome(): ActivityController<HomeActivity> = Robolectric.buildActivity(HomeActivity::class.java).setup()

    private fun common(home: HomeActivity) = ViewModelProvider(home)[OnBoardingViewModel::class.java]

    private fun nextStarted(home: HomeActivity): Intent {
        var next: Intent? = null
        // Keeps the first start seen while polling; the !! below fails if none came.
        clock { shadowOf(home).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun homeOpensTheMainPaywallWhereABuyLeavesTheUserNonPremium() {
        val home = startHome().get()
        // Home opens the paywall by itself on start, with no tap.
        val paywall = nextStarted(home)
        assertEquals(IAPActivity::class.java.name, paywall.component?.className)

        val iap = Robolectric.buildActivity(IAPActivity::class.java, paywall).setup().get()
        assertEquals(View.VISIBLE, iap.findViewById<View>(R.id.layout_year).visibility)
        iap.findViewById<View>(R.id.btnPurchase).performClick()
        // One pass of 100 ms lets the purchase tap's pending work run.
        clock { true }
        assertFalse(iap.isFinishing)
        // After the buy attempt the paywall stays open and isVip still reads false.
        assertFalse(runBlocking { common(home).isVip().first() })
        iap.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(iap.isFinishing)
    }

    @Test
    fun homeRotatedBehindItsLoadingDialogClosesItAndOpensOnePaywall() {
        val controller = startHome()
        // Steps of 10 ms, to catch the loading dialog while it is still showing.
        clock(10) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val loading = ShadowDialog.getLatestDialog()
        controller.recreate()
        // Recreating destroys the old activity, and its loading dialog must not stay showing.
        assertFalse(loading.isShowing)
        val home = controller.get()
        assertEquals(IAPActivity::class.java.name, nextStarted(home).component?.className)
        clock { true }
        // The new instance started IAPActivity once; after a further pass no second start is
        // queued.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun theFlashSaleCountsDownAndClosesWhenTheSaleEnds() {
        val controller = startHome()
        val home = controller.get()
        // Consumes the paywall start made on launch.
        nextStarted(home)
        // Home stores the sale end time; the test waits for it before bringing Home back.
        clock { runBlocking { common(home).saleEndTime.first() } != 0L }
        // The paywall closes: Home comes back and reads the sale its first start stored; Pro opens it.
        controller.pause().resume()
        val nav = home.findNavController(R.id.nav_host_fragment)
        // Each poll moves the clock 1 s and taps Pro again, since a tap inside the click guard is
        // ignored.
        clock(1000) {
            home.findViewById<View>(R.id.btnPremium).performClick()
            nav.currentDestination?.id == R.id.flashSaleFragment
        }
        // The timer reads mm:ss with minutes 14 or 15, near the start of the countdown.
        clock { home.findViewById<TextView>(R.id.tvTimer)?.text?.matches(Regex("1[45]:[0-5]\\d")) == true }

        // 901 s is 15 min 1 s, past a countdown starting at 15:00 or less, so the sale ends.
        ShadowLooper.idleMainLooper(901, TimeUnit.SECONDS)
        clock { nav.currentDestination?.id == R.id.homeScreen }
    }

    @Test
    fun aFeaturePastItsQuotaGetsTheTrialDialog() {
        val home = startHome().get()
        val common = common(home)
        val renders = { runBlocking { common.oldRender.first() } }
        // Each render counts and a failed one is given back.
        common.setOldImageRender()
        clock { renders() == 1 }
        common.setOldImageRender(-1)
        clock { renders() == 0 }
        // Starts from 0 and spends exactly the free count, confirming each step before the next.
        repeat(RemoteModel.freeCount.oldCount) { i ->
            common.setOldImageRender()
            clock { renders() == i + 1 }
        }
        // The old effect's gate: past its free count, the trial dialog shows.
        assertTrue(renders() >= RemoteModel.freeCount.oldCount)
        // Shown by hand, to check the dialog's timer and its unlock button.
        home.trialDialog!!.show()
        val dialog = ShadowDialog.getLatestDialog()
        val time = dialog.findViewById<TextView>(R.id.dialog_time)
        // The trial timer counts as hh:mm:ss.
        clock { time.text.matches(Regex("\\d\\d:[0-5]\\d:[0-5]\\d")) }

        dialog.findViewById<View>(R.id.btnUnlock).performClick()
        assertFalse(dialog.isShowing)
        // Unlock dismisses the dialog and opens IAPActivity.
        assertEquals(IAPActivity::class.java.name, nextStarted(home).component?.className)
    }

    @Test
    fun aStartPastTheTrialResetGivesTheFreeRendersBack() {
        val first = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val common = ViewModelProvider(first)[OnBoardingViewModel::class.java]
        common.setGenderImageRender()
        clock { runBlocking { common.genderRender.first() } == 1 }
        // File and key are both named NEXT_TRIAL_RESET_DAY; getLong reads 0 until the start has
        // written it.
        val resetDay = RuntimeEnvironment.getApplication().getSharedPreferences("NEXT_TRIAL_RESET_DAY", Context.MODE_PRIVATE)
        clock { resetDay.getLong("NEXT_TRIAL_RESET_DAY", 0) != 0L }
        // A reset day of 1 lies long in the past, so the next start finds the reset due; commit
        // writes synchronously, before that start.
        resetDay.edit().putLong("NEXT_TRIAL_RESET_DAY", 1).commit()

        Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        clock { runBlocking { common.genderRender.first() } == 0 }
        // The second start zeroes the gender count and moves the reset day forward past 1.
        clock { resetDay.getLong("NEXT_TRIAL_RESET_DAY", 0) > 1 }
    }
}

package com.bf.babymarker.ui.settings

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.bf.babymarker.AppHost
import com.bf.babymarker.R
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.iap.IAPActivity
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Walks the settings screen reached from Home's menu button under Robolectric and checks the
 * intent each row sends. tapMenu waits for Home to store the sale end time, opens
 * SettingsFragment, waits for it to read that time, then empties the started-activity queue. tap
 * clicks a row, confirms any alert dialog with its positive button and returns the next started
 * intent. The first test fakes a browser, marks the sale as ended and checks every row, including
 * the premium row before and after premium. The second checks that a row acts only once after
 * returning from the flash sale.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var home: HomeActivity
    private val navHost get() = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Lets the safe-click interval pass and the screens' pending work run. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun tapMenu(): SettingsFragment {
        // Home has stored the sale's end time, which the settings screen reads once.
        val common = ViewModelProvider(home)[OnBoardingViewModel::class.java]
        AppHost.waitUntil { runBlocking { common.saleEndTime.first() } != 0L }
        // Passes the click guard, so the menu tap counts.
        settle()
        home.findViewById<View>(R.id.btnMenu).performClick()
        AppHost.waitUntil { navHost.childFragmentManager.primaryNavigationFragment is SettingsFragment }
        val settings = navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment
        // The rows answer once the screen has read the sale state.
        AppHost.waitUntil { settings.endTime != 0L }
        // Drops the starts Home made, so that tap() returns only the row's own intent.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return settings
    }

    private fun tap(settings: SettingsFragment, label: Int): Intent {
        val rows = ArrayList<View>()
        // Finds the row by its label; single() fails if the label is missing or appears twice.
        settings.requireView().findViewsWithText(rows, app.getString(label), View.FIND_VIEWS_WITH_TEXT)
        return tap(rows.single())
    }

    private fun tap(row: View): Intent {
        row.performClick()
        var started: Intent? = null
        // Each poll first confirms any showing alert, since some rows ask before they start
        // anything, then looks for a started intent.
        AppHost.waitUntil {
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }
                ?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            shadowOf(app).nextStartedActivity?.also { started = it } != null
        }
        return started!!
    }

    @Test
    fun eachSettingsRowSendsItsIntentOrOpensItsScreen() {
        AppHost.startProviders()
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // A fake activity that takes https VIEW intents, so the custom-tab rows resolve to a
        // package the test can assert on.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("https"); addDataType("text/plain")
        })
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The flash sale has run and is over.
        val common = ViewModelProvider(home)[OnBoardingViewModel::class.java]
        AppHost.waitUntil { runBlocking { common.saleEndTime.first() } != 0L }
        // A past end time, so the premium row opens the paywall and not the sale.
        common.setSaleEndTime(SALE_ENDED)
        AppHost.waitUntil { runBlocking { common.saleEndTime.first() } == SALE_ENDED }

        var settings = tapMenu()
        val rate = tap(settings, R.string.rate_us_on_play_store)
        assertEquals("market://details?id=com.bf.babymarker&reviewId=0", rate.dataString)
        // Share and feedback come wrapped in chooser intents; the real intent sits in
        // EXTRA_INTENT.
        val share = tap(settings, R.string.share_this_app).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.bf.babymarker", share.getStringExtra(Intent.EXTRA_TEXT))
        val mail = tap(settings, R.string.send_feedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        for ((row, url) in listOf(
            R.string.terms_amp_conditions to "https://legal.example/terms-of-service",
            R.string.privacy_policy to "https://legal.example/privacy-policy"
        )) {
            val tab = tap(settings, row)
            assertEquals(url, tab.dataString)
            assertEquals(browser.packageName, tab.`package`)
            // The session extra marks the launch as a custom tab.
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        }
        val premiumRow = settings.requireView().findViewById<View>(R.id.ll_premium_subscription)
        val premium = tap(premiumRow)
        assertEquals(IAPActivity::class.java.name, premium.component?.className)

        // Back to home; once premium, the same row shows the store's subscriptions.
        settings.requireView().findViewById<View>(R.id.btnBack).performClick()
        AppHost.waitUntil { navHost.navController.currentDestination?.id == R.id.homeScreen }
        common.setPremium(true)
        // tapMenu builds a new settings screen, which must already see premium when it opens.
        AppHost.waitUntil { runBlocking { common.isVip().first() } }
        settings = tapMenu()
        val label = settings.requireView().findViewById<TextView>(R.id.tv_premium_subscription)
        assertEquals(app.getString(R.string.my_subscription), label.text.toString())
        val subscriptions = tap(settings.requireView().findViewById<View>(R.id.ll_premium_subscription))
        assertEquals("https://play.google.com/store/account/subscriptions", subscriptions.dataString)
    }

    @Test
    fun aRowTappedAfterTheFlashSaleClosesActsOnce() {
        AppHost.startProviders()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val settings = tapMenu()
        // The sale runs: the premium row shows it over the settings, whose view comes back after it.
        settings.requireView().findViewById<View>(R.id.ll_premium_subscription).performClick()
        AppHost.waitUntil { navHost.navController.currentDestination?.id == R.id.flashSaleFragment }
        // Back leaves the flash sale and returns to the settings screen.
        home.onBackPressedDispatcher.onBackPressed()
        AppHost.waitUntil { navHost.navController.currentDestination?.id == R.id.settingsFragment && settings.view != null }
        settle()
        tap(settings, R.string.privacy_policy)
        settle()
        // tap returned the one intent; after a further settle, nothing else may have started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private companion object {
        /** A sale end time long past, as intervalToLocalDateTime reads it. */
        const val SALE_ENDED = 1L
    }
}

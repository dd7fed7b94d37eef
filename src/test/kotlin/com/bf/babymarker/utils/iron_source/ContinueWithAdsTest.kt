/*
 * Starts the providers and a set-up HomeActivity, installs a callback through setShowAdActivity
 * that counts its runs, lets the main looper advance five simulated seconds, then calls showAds
 * and waits until that callback has run once.
 */
package com.bf.babymarker.utils.iron_source

import android.os.Looper
import com.bf.babymarker.AppHost
import com.bf.babymarker.ui.home.HomeActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContinueWithAdsTest {

    @Test
    fun continueWithAdsRunsTheFeaturesActionWhenNoAdIsReady() {
        AppHost.startProviders()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var shown = 0
        home.setShowAdActivity { shown++ }
        // Consent is answered and the ads SDK is started; it has not reported back (no Play
        // services here), so no ad helper exists yet: the feature goes on as with no ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        home.showAds()
        AppHost.waitUntil { shown == 1 }
    }
}

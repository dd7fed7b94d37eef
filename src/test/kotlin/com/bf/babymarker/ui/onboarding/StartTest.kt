package com.bf.babymarker.ui.onboarding

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.AppHost
import com.bf.babymarker.R
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Checks the start path of the app. A first run of OnboardingActivity pages through three titles
 * and then starts HomeActivity. A later run in the same test starts Home at once and shows no
 * title, since the first run left onboarding marked done. nextStarted polls the shadow for the
 * next started activity and returns it.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun startApp(): OnboardingActivity =
        Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    private fun nextStarted(activity: OnboardingActivity): Intent? {
        var next: Intent? = null
        AppHost.waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun firstRunPagesThroughOnboardingToHomeAndLaterRunsGoStraightHome() {
        AppHost.startProviders()
        val first = startApp()
        AppHost.waitUntil { first.findViewById<TextView>(R.id.title) != null }
        val title = first.findViewById<TextView>(R.id.title)
        assertEquals(first.getString(R.string.ob_title_1), title.text.toString())
        // Two taps take the pager from the first title to the third; the third tap leaves
        // onboarding.
        repeat(2) { first.findViewById<android.view.View>(R.id.btnContinue).performClick() }
        AppHost.waitUntil { title.text.toString() == first.getString(R.string.ob_title_3) }
        first.findViewById<android.view.View>(R.id.btnContinue).performClick()
        val home = nextStarted(first)!!
        assertEquals(HomeActivity::class.java.name, home.component?.className)

        // Home is built from the very intent that onboarding started, and its feature list must
        // fill completely.
        val homeActivity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        val features = homeActivity.findViewById<RecyclerView>(R.id.collection_view)
        AppHost.waitUntil { features.adapter?.itemCount == HomeViewModel.features.size }

        val second = startApp()
        assertEquals(HomeActivity::class.java.name, nextStarted(second)!!.component?.className)
        // A null title shows that the second run never inflated the onboarding pages.
        assertEquals(null, second.findViewById<TextView>(R.id.title))
    }
}

/*
 * Decides at launch between showing first-time onboarding and going straight to HomeActivity.
 * onCreate starts an IO coroutine that keeps a daily trial-reset time in shared preferences, and
 * then setupUI starts a second coroutine that reads the premium status and raises the stored open
 * count through the view model. Only when the count reaches 1 does it inflate the layout and show
 * a three-page ViewPager2. A page callback keeps the activity's own title and subtitle in step
 * with the pager, and the continue button steps through the pages before going home. The two
 * coroutines run with no order between them.
 */
package com.bf.babymarker.ui.onboarding

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.dateTimeToIntervalSince1960
import com.bf.babymarker.common.extension.toLocalDateTime
import com.bf.babymarker.databinding.ActivityOnBoardingBinding
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.iap.IAPActivity
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity() {
    /**
     * Scoped to this activity through Hilt, so it outlives configuration changes and serves both
     * coroutines started from onCreate.
     */
    private val viewModel: OnBoardingViewModel by viewModels()
    lateinit var binding: ActivityOnBoardingBinding
    /**
     * Starts false; startPurchaseActivity reads it to choose between going home and opening
     * IAPActivity.
     */
    private var isSaleEnable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Store the next trial reset time (tomorrow at noon) once the stored one has passed
        lifecycleScope.launch(Dispatchers.IO) {
            // The preferences file and the key inside it share one name, and the stored value is
            // in the units that dateTimeToIntervalSince1960 returns.
            val mySPrefs = getSharedPreferences("NEXT_TRIAL_RESET_DAY", Context.MODE_PRIVATE)
            // Zero means no reset time stored yet. Once the stored time has passed, the free
            // renders come back and the next reset time is written.
            if (mySPrefs.getLong("NEXT_TRIAL_RESET_DAY", 0) < Calendar.getInstance(TimeZone.getDefault()).toLocalDateTime().dateTimeToIntervalSince1960()) {
                // resetAll is posted to the main thread while this IO coroutine carries on writing
                // the new time, so the two steps are not ordered against each other.
                launch(Dispatchers.Main) { viewModel.resetAll() }
                // Example: a run at 15:30 on the 3rd sets the calendar to 12:00:00 on the 4th. A
                // second launch later the same day then finds a future time and skips the reset.
                val cal = Calendar.getInstance(TimeZone.getDefault())
                cal.add(Calendar.DAY_OF_YEAR, 1)
                cal.set(Calendar.HOUR_OF_DAY, 12)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                val nextTrialReset = cal.toLocalDateTime()
                val editor = mySPrefs.edit()
                editor.putLong("NEXT_TRIAL_RESET_DAY", nextTrialReset.dateTimeToIntervalSince1960())
                editor.apply()
            }
        }
        // Logged on every onCreate, before setupUI decides whether any page is shown.
        FirebaseAnalytic.getEvent("bf_onboarding1_show")
        setupUI()
    }

    private fun setupUI() {
        lifecycleScope.launch {
            // Each value is taken from the first emission of its flow.
            DataMemory.isPremium = viewModel.isVip().first()
            // Both reads see the stored count before the write below. A stored 0 puts 1 in
            // DataMemory and stores 1, which shows onboarding. A stored 1 gives 2 and skips it.
            DataMemory.countOpenApp = viewModel.countOpenApp.first() + 1
            viewModel.setCountOpenApp(viewModel.countOpenApp.first() + 1)
            if (DataMemory.countOpenApp == 1) {
                // The layout is set only on the first-open path. On the other path binding stays
                // uninitialized and must not be touched.
                binding = DataBindingUtil.setContentView(
                    this@OnboardingActivity,
                    R.layout.activity_on_boarding
                )
                // Hides the status and navigation bars, and a swipe brings them back for a short
                // time.
                val windowInsetsController =
                    WindowInsetsControllerCompat(window, binding.root)

                windowInsetsController.apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }

                binding.pagerIntro.adapter = ViewPagerAdapter(this@OnboardingActivity)
                binding.pagerIntro.isUserInputEnabled = true
                // Positions outside 0 to 2 leave the activity's title and subtitle as they were.
                binding.pagerIntro.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        when (position) {
                            0 -> {
                                binding.title.text = resources.getString(R.string.ob_title_1)
                                binding.subTitle.text = resources.getString(R.string.ob_sub_1)
                                Log.d("Onboard", binding.title.text.toString())
                            }

                            1 -> {
                                binding.title.text = resources.getString(R.string.ob_title_2)
                                binding.subTitle.text = resources.getString(R.string.ob_sub_2)
                                Log.d("Onboard", binding.title.text.toString())
                            }

                            2 -> {
                                binding.title.text = resources.getString(R.string.ob_title_3)
                                binding.subTitle.text = resources.getString(R.string.ob_sub_3)

                            }
                        }
                    }
                })
                // On pages 0 and 1 it logs the matching event and scrolls smoothly to the next
                // page. On page 2 it logs, clears the first-install flag and goes home.
                binding.btnContinue.setOnClickListener {
                    if (binding.pagerIntro.currentItem < 2) {
                        when (binding.pagerIntro.currentItem) {
                            0 -> {
                                FirebaseAnalytic.getEvent(
                                    "bf_onboarding1_tap_continue"
                                )
                            }

                            else -> {
                                FirebaseAnalytic.getEvent(
                                    "bf_onboarding2_tap_continue"
                                )
                            }
                        }

                        binding.pagerIntro.setCurrentItem(
                            binding.pagerIntro.currentItem + 1,
                            true
                        )
                    } else {
                        FirebaseAnalytic.getEvent(
                            "bf_onboarding3_tap_continue"
                        )
                        viewModel.setFirstTimeInstall(false)
                        startMainActivity()
                    }
                }
            } else {
                startMainActivity()
            }
        }
    }

    /**
     * The three onboarding pages of this package, one per position.
     */
    inner class ViewPagerAdapter(activity: OnboardingActivity) :
        FragmentStateAdapter(activity) {
        /**
         * getItemCount limits positions to 0 through 2, so the else branch is reached only for the
         * third page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> OnBoardingPage1Fragment()
                1 -> OnBoardingPage2Fragment()
                else -> OnBoardingPage3Fragment()
            }
        }

        override fun getItemCount(): Int {
            return 3
        }
    }

    /**
     * Also clears the first-install flag. With isSaleEnable true it goes home; otherwise it closes
     * this screen and opens IAPActivity with IS_FROM_ONBOARDING set to true.
     */
    private fun startPurchaseActivity() {
        viewModel.setFirstTimeInstall(false)
        if (isSaleEnable) {
            startMainActivity()
        } else {
            finish()
            startActivity(
                Intent(this, IAPActivity::class.java)
                    .putExtra("IS_FROM_ONBOARDING", true)
            )
        }
    }

    private fun startMainActivity() {
        finish()
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops this activity's task, so Back from the home
        // screen cannot return to onboarding.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent, ActivityOptions.makeTaskLaunchBehind().toBundle())
    }
}

/*
 * Shows a timed sale offer with week, discounted year and lifetime plans, reads prices from the
 * product map held by HomeActivity, and hands the chosen plan to that activity's makePurchase. A
 * plan tap sets both purchaseType and the binding's subPlan. The purchase button passes
 * purchaseType on, and the activity's isPurchased LiveData decides which analytics event fires
 * before the screen pops. The countdown runs in TimerUtility: onResume restarts it from the stored
 * sale end time, while onStop, onDestroy and a purchase launch stop it. Its finish, or an end time
 * already past, pops the fragment once it is started.
 */
package com.bf.babymarker.ui.iap.flash_sale

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.ProductDetails
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.intervalToLocalDateTime
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.databinding.FragmentFlashSaleBinding
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.ui_utility.time.TimerListener
import com.bf.babymarker.utils.ui_utility.time.TimerUtility
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import java.time.LocalDateTime
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * Plan numbers matching the subChoice and subPlan values the plan taps set: 1 for week, 2 for
 * year, 3 for lifetime.
 */
const val WEEK=1

const val YEAR=2

const val LIFE=3

@AndroidEntryPoint(Fragment::class)
class FlashSaleFragment : Hilt_FlashSaleFragment(), TimerListener {

    private lateinit var binding: FragmentFlashSaleBinding
    private val commonViewModel: OnBoardingViewModel by viewModels()
    /**
     * Assigned from HomeActivity in onViewCreated. setupUI and the purchase observer read it, so
     * both must run after that assignment.
     */
    private lateinit var mProductDetailsHashMap: HashMap<String, ProductDetails>
    /**
     * Starts on the discounted year plan, consistent with subChoice 2. purchaseType is both the
     * product id sent to makePurchase and the key that picks the success event.
     */
    private var purchaseType: String = "discount_year"
    /**
     * Set in validateTimer from the stored sale end; only that method reads it.
     */
    private lateinit var endTime: LocalDateTime
    private var subChoice: Int = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFlashSaleBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Seeds the layout's selection from subChoice, which each plan tap updates along with
        // subPlan.
        binding.subPlan = subChoice

        // Fires on every view creation, including when the view is rebuilt after returning from
        // the back stack.
        FirebaseAnalytic.getEvent("flash_sale_show")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupUI and setupListener, which both read the map. The cast throws if
        // the host activity is not HomeActivity.
        mProductDetailsHashMap = (requireActivity() as HomeActivity).mProductDetailHashMap

        setupUI()
        setupListener()
    }

    private fun setupUI() {
        val screenHeight = resources.displayMetrics.heightPixels
        // Each plan row gets a twelfth of the screen height, e.g. 2400 px gives rows of 200 px.
        val planHeight = screenHeight / 12

        // The gradient runs diagonally from the top-left corner to (text width, text size); e.g. a
        // 300 px wide title with 60 px text spans (0,0) to (300,60), and REPEAT tiles the colors
        // past that box. The width is measured from the current text, so a later text change keeps
        // the old span.
        val textWidth = binding.gradientTitle.paint.measureText(binding.gradientTitle.text.toString())
        val textShader: Shader = LinearGradient(
            0f, 0f, textWidth, binding.gradientTitle.textSize,
            intArrayOf(
                Color.parseColor("#FFA626"),
                Color.parseColor("#FF248C")
            ),
            null,
            Shader.TileMode.REPEAT
        )
        binding.gradientTitle.paint.shader = textShader

        binding.weekPlanLayout.layoutParams.height = planHeight
        binding.yearPlanLayout.layoutParams.height = planHeight
        binding.lifePlanLayout.layoutParams.height = planHeight

        // Each subscription price is the first pricing phase of the first offer. A missing product
        // or offer list leaves the layout's text unchanged, but first() throws on an empty list,
        // so a present product needs at least one offer and one phase.
        val price_week = mProductDetailsHashMap.get("iap_one_week")?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
        price_week?.let {
            binding.tvWeekPrice.text = resources.getString(R.string.input_week_price, price_week)
        }

        val price_year = mProductDetailsHashMap.get("iap_one_year")?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
        price_year?.let {
            // The regular year price is struck through; the discounted price below uses the same
            // input_year_price format.
            binding.tvYearPrice.text = resources.getString(R.string.input_year_price, price_year)
            binding.tvYearPrice.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        val priceDiscountYear = mProductDetailsHashMap.get("discount_year")?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
        priceDiscountYear?.let {
            binding.tvDiscountYearPrice.text = resources.getString(R.string.input_year_price, priceDiscountYear)
        }

        // Lifetime is a one-time product, so its price comes from oneTimePurchaseOfferDetails
        // rather than from a subscription offer.
        val price_life = mProductDetailsHashMap.get("product_life_time")?.oneTimePurchaseOfferDetails?.formattedPrice
        price_life?.let {
            binding.tvLifePrice.text = resources.getString(R.string.input_life_price, price_life)
        }

        // Defaults to false when the argument or the whole Bundle is absent, which hides the
        // continue-with-ads button.
        val isWithAds = arguments?.getBoolean("SHOW_CONTINUE_WITH_ADS") ?: false
        binding.btnContinueWithAds.visibility = if (isWithAds) View.VISIBLE else View.GONE
    }

    private fun setupListener() {
        binding.backButton.setSafeOnClickListener {
            FirebaseAnalytic.getEvent("flash_sale_tap_x")
            // Navigation failures are not rethrown; the message is logged as a crash_navigation
            // event and the screen stays open.
            try {
                findNavController().popBackStack()
            } catch (e: Exception) {
                val params = Bundle().apply {
                    putString("content", e.message)
                    putString("content_type", "text")
                }
                FirebaseAnalytic.getEvent("crash_navigation", params)
            }
        }
        binding.tvOtherPlan.setSafeOnClickListener {
            // Reveals the week and lifetime rows and hides this link, so it acts once per view.
            binding.weekPlanLayout.visibility = View.VISIBLE
            binding.lifePlanLayout.visibility = View.VISIBLE
            binding.tvOtherPlan.visibility = View.GONE
        }
        // Each plan tap updates subChoice, purchaseType and subPlan together, so the bound layout
        // and the product sent to makePurchase stay in step.
        binding.weekPlanLayout.setOnClickListener {
            FirebaseAnalytic.getEvent("flash_sale_tap_week")
            subChoice = 1
            purchaseType = "iap_one_week"
            binding.subPlan = 1
        }
        binding.yearPlanLayout.setOnClickListener {
            FirebaseAnalytic.getEvent("flash_sale_tap_year")
            subChoice = 2
            purchaseType = "discount_year"
            binding.subPlan = 2
        }
        binding.lifePlanLayout.setOnClickListener {
            FirebaseAnalytic.getEvent("flash_sale_tap_lifetime")
            subChoice = 3
            purchaseType = "product_life_time"
            binding.subPlan = 3
        }
        binding.btnContinueWithAds.setSafeOnClickListener {
            // The flag is set before popping, so it holds even if navigation fails.
            DataMemory.isContinueWithAds.set(true)
            FirebaseAnalytic.getEvent("flash_sale_tap_continue_with_ads")
            try {
                findNavController().popBackStack()
            } catch (e: Exception) {
                val params = Bundle().apply {
                    putString("content", e.message)
                    putString("content_type", "text")
                }
                FirebaseAnalytic.getEvent("crash_navigation", params)
            }
        }
        binding.btnPurchase.setSafeOnClickListener {
            FirebaseAnalytic.getEvent("flash_sale_tap_continue")
            // Goes through launch, which stops the countdown first.
            launch(purchaseType)
        }

        (requireActivity() as HomeActivity).isPurchased.observe(viewLifecycleOwner) { isPurchased ->
            if (isPurchased) {
                // isPurchased is observed with the view lifecycle. LiveData delivers a value it
                // already holds once the view starts, so this block runs then as well as after a
                // new purchase. The event logged follows the plan last tapped.
                when (purchaseType) {
                    "iap_one_week" -> {
                        val productDetails = mProductDetailsHashMap.get("iap_one_week")
                        val offerDetail = productDetails?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()
                        // Revenue is the raw micros amount as a Double, e.g. a 4.99 price has
                        // priceAmountMicros 4990000 and is sent as 4990000.0. A missing offer
                        // gives 0.0 and USD.
                        val revenue = offerDetail?.priceAmountMicros?.toDouble() ?: 0.0
                        val currency = offerDetail?.priceCurrencyCode ?: "USD"
                        // A fresh random id is made for each success event.
                        val transactionId = UUID.randomUUID().toString()
                        FirebaseAnalytic.getEvent("flash_sale_week_success", FirebaseAnalytic.createBundle(transactionId, revenue, revenue, currency, 1))
                    }
                    "discount_year" -> {
                        val productDetails = mProductDetailsHashMap.get("discount_year")
                        val offerDetail = productDetails?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()
                        val revenue = offerDetail?.priceAmountMicros?.toDouble() ?: 0.0
                        val currency = offerDetail?.priceCurrencyCode ?: "USD"
                        val transactionId = UUID.randomUUID().toString()
                        FirebaseAnalytic.getEvent("flash_sale_year_success", FirebaseAnalytic.createBundle(transactionId, revenue, revenue, currency, 1))
                    }
                    "iap_one_year" -> {
                        val productDetails = mProductDetailsHashMap.get("iap_one_year")
                        val offerDetail = productDetails?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()
                        val revenue = offerDetail?.priceAmountMicros?.toDouble() ?: 0.0
                        val currency = offerDetail?.priceCurrencyCode ?: "USD"
                        val transactionId = UUID.randomUUID().toString()
                        FirebaseAnalytic.getEvent("flash_sale_year_success", FirebaseAnalytic.createBundle(transactionId, revenue, revenue, currency, 1))
                    }
                    else -> {
                        val productDetails = mProductDetailsHashMap.get("product_life_time")
                        val offerDetail = productDetails?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()
                        val revenue = offerDetail?.priceAmountMicros?.toDouble() ?: 0.0
                        val currency = offerDetail?.priceCurrencyCode ?: "USD"
                        val transactionId = UUID.randomUUID().toString()
                        FirebaseAnalytic.getEvent("flash_sale_life_success", FirebaseAnalytic.createBundle(transactionId, revenue, revenue, currency, 1))
                    }
                }

                try {
                    // Any reported purchase closes the screen, whichever plan was bought.
                    findNavController().popBackStack()
                } catch (e: Exception) {
                    val params = Bundle().apply {
                        putString("content", e.message)
                        putString("content_type", "text")
                    }
                    FirebaseAnalytic.getEvent("crash_navigation", params)
                }
            } else {
                // A false value logs both a restore and a purchase failure event and leaves the
                // screen open.
                FirebaseAnalytic.getEvent("flash_sale_restore_failure")
                FirebaseAnalytic.getEvent("flash_sale_purchased_failure")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from another activity or screen restarts the
        // countdown from the stored end time.
        validateTimer()
    }

    override fun onStop() {
        super.onStop()
        // TimerUtility is called as one shared object, so the listener is detached and the timer
        // stopped while this fragment is not visible; onResume starts it again.
        TimerUtility.removeListener()
        TimerUtility.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        TimerUtility.removeListener()
        TimerUtility.onStop()
    }

    private fun launch(purchaseType: String) {
        // The countdown is stopped and detached before makePurchase; onResume restarts it when the
        // screen is resumed.
        TimerUtility.removeListener()
        TimerUtility.onStop()
        (requireActivity() as HomeActivity).makePurchase(purchaseType)
    }

    private fun validateTimer() {
        lifecycleScope.launch {
            // first() suspends until saleEndTime emits, then takes that one value. The value must
            // convert with toLong before intervalToLocalDateTime turns it into endTime.
            val endTimeInMillis = commonViewModel.saleEndTime.first().toLong()
            endTime = endTimeInMillis.intervalToLocalDateTime()
            // An earlier timer is stopped before a new one is set up, so repeated resumes start
            // from a fresh duration.
            TimerUtility.removeListener()
            TimerUtility.onStop()
            val duration = Duration.between(LocalDateTime.now(), endTime)
            // An end time 90 s ahead gives PT1M30S and starts the countdown. An end time now or
            // already past gives zero or a negative duration and closes the screen.
            if (duration <= Duration.ZERO) finishFragment()
            else {
                TimerUtility.initialize(duration, this@FlashSaleFragment)
                TimerUtility.onStart()
            }
        }
    }

    private fun finishFragment() {
        lifecycleScope.launch {
            // withStarted waits until the fragment is at least started, so a finish that arrives
            // while stopped pops on the next start. lifecycleScope drops the pending pop if the
            // fragment is destroyed first.
            lifecycle.withStarted {
                try {
                    findNavController().popBackStack()
                } catch (e: Exception) {
                    val params = Bundle().apply {
                        putString("content", e.message)
                        putString("content_type", "text")
                    }
                    FirebaseAnalytic.getEvent("crash_navigation", params)
                }
            }
        }
    }

    override fun onTimeFinish() {
        finishFragment()
    }

    override fun onTimeTick(timestamp: Long) {
        // Formats the remaining milliseconds as minutes and seconds, e.g. 125000 becomes 02:05.
        val timerText = String.format(Locale.getDefault(), "%02d:%02d", timestamp / 60_000, timestamp / 1000 % 60)
        // Minutes are not wrapped at 60, so 3,900,000 ms shows as 65:00.
        binding.tvTimer.text = timerText
    }
}

/*
 * Runs a full-screen paywall that sells weekly, yearly and lifetime plans through a BillingHelper
 * and logs analytics for each step. onCreate reads the launch extras and the stored render counts
 * to set the isTrial and onboarding flags, then builds the UI and starts billing. BillingHelper
 * reports back through onBillingEvent, which fills mProductDetailHashMap with product details,
 * shows prices, and closes the screen once hasPremiumAccess finds an owned product. Card taps set
 * iapChoice and purchaseType, and updateConstraint slides a border onto the chosen card. The
 * purchase button sends the current purchaseType to the billing flow.
 */
package com.bf.babymarker.ui.iap

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.ProductDetails
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toPx
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.databinding.ActivityIapBinding
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.billinghelper.BillingEvent
import com.bf.babymarker.utils.billinghelper.BillingHelper
import com.bf.babymarker.utils.billinghelper.BillingListener
import com.bf.babymarker.utils.remote_data.RemoteModel
import com.denzcoskun.imageslider.constants.ScaleTypes
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Implements BillingListener, so the BillingHelper built in initBillingManager delivers every
 * billing result to onBillingEvent on this instance.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class IAPActivity : Hilt_IAPActivity(), BillingListener {

    /**
     * Plan codes stored in iapChoice; updateConstraint compares against the literals 2 and 3, so
     * these values must stay in step with that when.
     */
    companion object{
        const val MONTHLY = 1
        const val YEARLY = 2
        const val LIFETIME = 3
    }

    private lateinit var binding: ActivityIapBinding

    private val viewModel: IAPViewModel by viewModels()
    private val commonViewModel: OnBoardingViewModel by viewModels()

    private lateinit var billingHelper: BillingHelper
    /**
     * Subscription product ids, queried as subscriptions; getSubscriptionList reads each one back
     * from the helper and stores it in mProductDetailHashMap.
     */
    private val productIdList= listOf("iap_one_week", "iap_one_month", "iap_one_year")
    /**
     * One-time product ids, kept apart from the subscriptions and read back in getInAppList.
     */
    private val productInAppList= listOf("product_life_time")
    /**
     * Filled only after QUERY_PRODUCT_DETAILS_COMPLETE; a value is null when the helper returned
     * no details for that id, so every read goes through safe calls.
     */
    private val mProductDetailHashMap = HashMap<String, ProductDetails?>()

    /**
     * Starts at 2 (YEARLY) to match the default purchaseType of iap_one_year, so the purchase
     * button buys the yearly plan if no card is tapped.
     */
    private var iapChoice = 2
    private var fromUser = false
    /**
     * The product id passed to makePurchase; onBillingEvent also branches on it to pick which
     * success or failure events to log.
     */
    private var purchaseType = "iap_one_year"
    private var isRestore = false
    private var isShowContinueWithAds = false
    private var isFromOnboarding = false

    private var isTrial = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.iapChoice = iapChoice
        binding.imageSlider.setImageList(viewModel.list, ScaleTypes.FIT)
        // Both extras must be read before setupUI below, which uses isShowContinueWithAds to set
        // the button's visibility.
        isShowContinueWithAds = intent.getBooleanExtra("SHOW_CONTINUE_WITH_ADS", false)
        isFromOnboarding = intent.getBooleanExtra("IS_FROM_ONBOARDING", false)

        // Waits on the calling thread for the first value of each render flow, so isTrial is final
        // before the paywall events below and before any click handler reads it. Example: if every
        // count equals its free limit, all five comparisons are true, the conjunction is true and
        // isTrial becomes false.
        runBlocking {
            val babyRender = commonViewModel.babyRender.first()
            val oldRender = commonViewModel.oldRender.first()
            val celebRender = commonViewModel.celebRender.first()
            val genderRender = commonViewModel.genderRender.first()
            val voiceRender = commonViewModel.voiceRender.first()

            val freeCount = RemoteModel.freeCount

            // Trial while any feature still has free renders left
            isTrial = (babyRender >= freeCount.babyCount &&
                    oldRender >= freeCount.oldCount &&
                    celebRender >= freeCount.celebCount &&
                    genderRender >= freeCount.genderCount &&
                    voiceRender >= freeCount.voiceCount).not()
        }

        FirebaseAnalytic.getEvent("premium_show")
        setupUI()
        initBillingManager()
        // Each paywall event uses the same scheme: the paywall1 event only when opened from
        // onboarding, plus exactly one of paywall2 (trial) or paywall3 (no trial).
        if (isFromOnboarding) {
            FirebaseAnalytic.getEvent("bf_paywall1_show")
        }

        if (isTrial) {
            FirebaseAnalytic.getEvent("bf_paywall2_show")
        } else {
            FirebaseAnalytic.getEvent("bf_paywall3_show")
        }
    }

    /**
     * Must run before any purchase or premium check, since billingHelper is lateinit and those
     * calls would throw before it is set.
     */
    private fun initBillingManager() {
        billingHelper = BillingHelper(this, productInAppList, productIdList, listener = this)
    }

    @SuppressLint("SetTextI18n")
    private fun setupUI() {
        // Hides the status and navigation bars; a swipe brings them back for a moment without
        // leaving the immersive mode.
        val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        isFromOnboarding = intent.getBooleanExtra("IS_FROM_ONBOARDING", false)
        // Closing logs the not-now events by the onboarding/trial scheme and finishes without
        // setting a result.
        binding.btnClose.setOnClickListener {
            if (isFromOnboarding) {
                FirebaseAnalytic.getEvent("bf_paywall1_tap_not_now")
            }

            if (isTrial) {
                FirebaseAnalytic.getEvent("bf_paywall2_tap_not_now")
            } else {
                FirebaseAnalytic.getEvent("bf_paywall3_tap_not_now")
            }
            FirebaseAnalytic.getEvent("premium_tap_x")
            finishAfterTransition()
        }
        // Splits the screen width, less a 20 unit margin, into three equal cards and sizes the
        // square close button at a tenth of it. Example: a 1080 px screen where toPx(20) gives 60
        // leaves 1020, so each card is 340 px wide and the close button is 102 × 102.
        with(resources.displayMetrics.widthPixels - toPx(20)) {
            binding.layoutMonth.layoutParams.width = (this / 3).toInt()
            binding.layoutYear.layoutParams.width = (this / 3).toInt()
            binding.layoutLifetime.layoutParams.width = (this / 3).toInt()


            binding.btnClose.layoutParams.width = (this * 0.1).toInt()
            binding.btnClose.layoutParams.height = binding.btnClose.layoutParams.width

            // The MONTHLY card buys the iap_one_week product, the same id whose price
            // getSubscriptionList writes into tvMonthPrice.
            binding.layoutMonth.setOnClickListener {
                FirebaseAnalytic.getEvent("premium_tap_week")
                iapChoice = MONTHLY
                purchaseType = "iap_one_week"
                updateConstraint()
            }

            binding.layoutYear.setOnClickListener {
                FirebaseAnalytic.getEvent("premium_tap_year")
                iapChoice = YEARLY
                purchaseType = "iap_one_year"
                updateConstraint()
            }

            binding.layoutLifetime.setOnClickListener {
                FirebaseAnalytic.getEvent("premium_tap_lifetime")
                iapChoice = LIFETIME
                purchaseType = "product_life_time"
                updateConstraint()
            }
        }

        // Uses whatever purchaseType the last card tap set; the result comes back later as a
        // billing event, not from this call.
        binding.btnPurchase.setOnClickListener {
            FirebaseAnalytic.getEvent("premium_tap_continue")
            if (isFromOnboarding) {
                FirebaseAnalytic.getEvent("bf_paywall1_tap_start")
            }

            if (isTrial) {
                FirebaseAnalytic.getEvent("bf_paywall2_tap_start")
            } else {
                FirebaseAnalytic.getEvent("bf_paywall3_tap_start")
            }
            fromUser = true
            makePurchase(purchaseType)
        }

        binding.termOfService.setOnClickListener {
            openURL("https://legal.example/terms-of-service")
        }

        binding.policy.setOnClickListener {
            openURL("https://legal.example/privacy-policy")
        }

        // Only sets the flag and shows a toast; no billing call is made here.
        binding.restore.setOnClickListener {
            FirebaseAnalytic.getEvent("premium_tap_restore")
            isRestore = true
            toast("Restore your previous purchased information")
        }

        // The continue-with-ads button shows only when the caller passed SHOW_CONTINUE_WITH_ADS as
        // true; it is hidden by default.
        if (isShowContinueWithAds) {
            binding.btnContinueWithAds.visibility = View.VISIBLE
        } else {
            binding.btnContinueWithAds.visibility = View.GONE
        }

        binding.btnContinueWithAds.setSafeOnClickListener {
            DataMemory.isContinueWithAds.set(true)
            if (isFromOnboarding) {
                FirebaseAnalytic.getEvent("bf_paywall1_tap_continue_with_ads")
            }

            if (isTrial) {
                FirebaseAnalytic.getEvent("bf_paywall2_tap_continue_with_ads")
            } else {
                FirebaseAnalytic.getEvent("bf_paywall3_tap_continue_with_ads")
            }
            finishAfterTransition()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateConstraint() {
        // Picks the target card from iapChoice: 2 is yearly, 3 is lifetime, and any other value,
        // including MONTHLY, falls to the weekly card.
        val target = when (iapChoice) {
            2 -> {
                // The 300 ms delay matches the transition duration below, so the title changes
                // when the border finishes moving.
                binding.subsTitle.postDelayed({
                    binding.subsTitle.setText(R.string.most_popular)
                }, 300)
                binding.layoutYear.id
            }
            3 -> {
                binding.subsTitle.postDelayed({
                    binding.subsTitle.setText(R.string.best_value)
                }, 300)
                binding.layoutLifetime.id
            }
            else -> {
                binding.subsTitle.postDelayed({
                    binding.subsTitle.setText(R.string.standard)
                }, 300)
                binding.layoutMonth.id
            }
        }
        // Clones the current constraints of groupProduct, then re-anchors only the border's start
        // and end to the target card's edges, so it moves over the chosen card while its other
        // constraints stay as they are.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.groupProduct)
        constraintSet.clear(binding.border.id, ConstraintSet.START)
        constraintSet.clear(binding.border.id, ConstraintSet.END)
        constraintSet.connect(binding.border.id, ConstraintSet.START, target, ConstraintSet.START)
        constraintSet.connect(binding.border.id, ConstraintSet.END, target, ConstraintSet.END)
        val transition = ChangeBounds()
        transition.interpolator = AnticipateOvershootInterpolator(1.0f)
        transition.duration = 300
        // Must be called before applyTo so ChangeBounds records the old bounds and animates the
        // move; without it the border would jump. A tension of 1.0 gives a slight pull back and
        // overshoot.
        TransitionManager.beginDelayedTransition(binding.groupProduct, transition)
        constraintSet.applyTo(binding.groupProduct)
    }

    /**
     * Opens the URL in a custom tab pinned to a browser found by query, falls back to a plain
     * ACTION_VIEW intent, and copies the URL to the clipboard if anything throws.
     */
    private fun openURL(url: String) {
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(true)
            val customTabsIntent = builder.build()
            val serviceIntent = Intent()
            // A probe intent used only to find apps that claim browsable VIEW of this URL; it is
            // never launched.
            serviceIntent.setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
                .setDataAndType(Uri.parse(url), "text/plain")
            // Tries default-handling activities first and widens to all matches only when that
            // list is empty.
            var resolveInfos = packageManager.queryIntentActivities(serviceIntent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resolveInfos.isEmpty()) {
                resolveInfos = packageManager.queryIntentActivities(serviceIntent, PackageManager.MATCH_ALL)
            }
            // Pins the custom tab to the first match's package; with no match the system chooses
            // how to open the plain intent.
            if (resolveInfos.isNotEmpty()) {
                customTabsIntent.intent.setPackage(resolveInfos[0].activityInfo.packageName)
                customTabsIntent.launchUrl(this, Uri.parse(url))
            } else {
                val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(urlIntent)
            }
        } catch (e: Exception) {
            // Any failure, such as no activity to handle the intent, leaves the user with the URL
            // on the clipboard and a toast.
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("URL", url)
            clipboard.setPrimaryClip(clip)
            toast("URL copied to clipboard")
        }
    }

    /**
     * Handles the billing events listed below; any other event is ignored.
     */
    override fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?) {
        when (event) {
            // Product details are ready, so both lists are read and priced; either method can
            // close the screen if its products are missing.
            BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE -> {
                getSubscriptionList()
                getInAppList()
            }
            // Closes the paywall at once when an owned product already grants premium.
            BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE -> {
                if (hasPremiumAccess()) {
                    finishAfterTransition()
                }
            }
            // The result is ignored; the call still pushes the current premium state to
            // commonViewModel.
            BillingEvent.QUERY_OWNED_PURCHASES_FAILED -> {
                hasPremiumAccess()
            }
            BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS -> {
                // Premium is read before the events are logged, and the closing decision at the
                // end uses this value.
                val hasPremiumAccess = hasPremiumAccess()
                if (purchaseType == "iap_one_week") {
                    val pricingPhase =
                        mProductDetailHashMap["iap_one_week"]?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()
                    // The price is passed as raw micros, so 4.99 arrives as 4990000.0; a missing
                    // plan falls back to 0.0 and USD.
                    val price = pricingPhase?.priceAmountMicros?.toDouble() ?: 0.0
                    val currencyCode = pricingPhase?.priceCurrencyCode ?: "USD"
                    val bundle = FirebaseAnalytic.createBundle(
                        UUID.randomUUID().toString(),
                        price,
                        price,
                        currencyCode,
                        1
                    )
                    FirebaseAnalytic.getEvent("premium_week_success", bundle)

                    if (isFromOnboarding) {
                        FirebaseAnalytic.getEvent("bf_paywall1_week_purchase_success")
                    }

                    if (isTrial) {
                        FirebaseAnalytic.getEvent("bf_paywall2_week_purchase_success")
                    } else {
                        FirebaseAnalytic.getEvent("bf_paywall3_week_purchase_success")
                    }
                } else if (purchaseType == "iap_one_year") {
                    val pricingPhase =
                        mProductDetailHashMap["iap_one_year"]?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()
                    val price = pricingPhase?.priceAmountMicros?.toDouble() ?: 0.0
                    val currencyCode = pricingPhase?.priceCurrencyCode ?: "USD"
                    val bundle = FirebaseAnalytic.createBundle(
                        UUID.randomUUID().toString(),
                        price,
                        price,
                        currencyCode,
                        1
                    )
                    FirebaseAnalytic.getEvent("premium_year_success", bundle)

                    if (isFromOnboarding) {
                        FirebaseAnalytic.getEvent("bf_paywall1_year_purchase_success")
                    }

                    if (isTrial) {
                        FirebaseAnalytic.getEvent("bf_paywall2_year_purchase_success")
                    } else {
                        FirebaseAnalytic.getEvent("bf_paywall3_year_purchase_success")
                    }
                } else {
                    val pricingPhase =
                        mProductDetailHashMap["product_life_time"]?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()
                    val price = pricingPhase?.priceAmountMicros?.toDouble() ?: 0.0
                    val currencyCode = pricingPhase?.priceCurrencyCode ?: "USD"
                    val bundle = FirebaseAnalytic.createBundle(
                        UUID.randomUUID().toString(),
                        price,
                        price,
                        currencyCode,
                        1
                    )
                    FirebaseAnalytic.getEvent("premium_life_success", bundle)
                }
                // The result (code 1000, isPre true) is set before any finish, so the caller
                // receives it when the screen closes.
                toast("Thank you for your purchased")
                val intent = Intent()
                intent.putExtra("isPre", true)
                // Returns result code 1000 with isPre = true to the caller.
                setResult(1000, intent)

                if (hasPremiumAccess) {
                    finishAfterTransition()
                }
            }
            // Logs the generic failure, then per-paywall events for week or year; a lifetime
            // purchaseType logs only the generic event.
            BillingEvent.PURCHASE_ACKNOWLEDGE_FAILED -> {
                FirebaseAnalytic.getEvent("premium_purchased_failure")
                if (purchaseType == "iap_one_week") {

                    if (isFromOnboarding) {
                        FirebaseAnalytic.getEvent("bf_paywall1_week_purchase_failure")
                    }

                    if (isTrial) {
                        FirebaseAnalytic.getEvent("bf_paywall2_week_purchase_failure")
                    } else {
                        FirebaseAnalytic.getEvent("bf_paywall3_week_purchase_failure")
                    }
                    return
                }

                if (purchaseType == "iap_one_year") {

                    if (isFromOnboarding) {
                        FirebaseAnalytic.getEvent("bf_paywall1_year_purchase_failure")
                    }

                    if (isTrial) {
                        FirebaseAnalytic.getEvent("bf_paywall2_year_purchase_failure")
                    } else {
                        FirebaseAnalytic.getEvent("bf_paywall3_year_purchase_failure")
                    }
                    return
                }
            }
            // Logs lifetime success by the onboarding/trial scheme and closes only if the premium
            // check passes.
            BillingEvent.CONSUME_PURCHASE_SUCCESS -> {
                val hasPremiumAccess = hasPremiumAccess()

                if (isFromOnboarding) {
                    FirebaseAnalytic.getEvent("bf_paywall1_lifetime_purchase_success")
                }

                if (isTrial) {
                    FirebaseAnalytic.getEvent("bf_paywall2_lifetime_purchase_success")
                } else {
                    FirebaseAnalytic.getEvent("bf_paywall3_lifetime_purchase_success")
                }
                if (hasPremiumAccess) {
                    finishAfterTransition()
                }
            }
            BillingEvent.CONSUME_PURCHASE_FAILED -> {

                if (isFromOnboarding) {
                    FirebaseAnalytic.getEvent("bf_paywall1_lifetime_purchase_failure")
                }

                if (isTrial) {
                    FirebaseAnalytic.getEvent("bf_paywall2_lifetime_purchase_failure")
                } else {
                    FirebaseAnalytic.getEvent("bf_paywall3_lifetime_purchase_failure")
                }
            }
            else -> Unit
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getSubscriptionList() {
        productIdList.forEach {
            mProductDetailHashMap[it] = billingHelper.getProductDetails(it)
        }
        val discountYearProduct = mProductDetailHashMap["iap_one_week"]
        val yearProduct = mProductDetailHashMap["iap_one_year"]
        // One missing product is tolerated; its price view is simply left as it was.
        if (discountYearProduct == null && yearProduct == null) {
            toast("Failed to receive product information. Try again later")
            finishAfterTransition()
            return
        }
        // Despite its name, discountYearProduct holds the iap_one_week details, and its price
        // fills tvMonthPrice.
        discountYearProduct?.let {
            val formattedPrice = it.subscriptionOfferDetails?.get(0)
                ?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            binding.tvMonthPrice.setText(formattedPrice)
        }
        yearProduct?.let {
            val formattedPrice = it.subscriptionOfferDetails?.get(0)
                ?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            binding.tvYearPrice.setText(formattedPrice)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getInAppList() {
        productInAppList.forEach {
            mProductDetailHashMap[it] = billingHelper.getProductDetails(it)
        }
        val lifeTimeProduct = mProductDetailHashMap["product_life_time"]
        // With no lifetime details the screen closes even if the subscription prices were shown.
        if (lifeTimeProduct == null) {
            toast("Failed to receive product information. Try again later")
            finishAfterTransition()
            return
        }
        lifeTimeProduct.let {
            val formattedPrice = it.oneTimePurchaseOfferDetails?.formattedPrice
            binding.tvLifePrice.setText(formattedPrice)
        }
    }

    /**
     * Starts the billing flow for the given id; the outcome arrives later in onBillingEvent.
     */
    private fun makePurchase(productName: String) {
        billingHelper.launchPurchaseFlow(this, productName)
    }

    /**
     * True if any of the five listed ids is owned, as judged by the helper. Every call also pushes
     * the result to commonViewModel.setPremium, so callers that ignore the return value still
     * update the shared premium flag.
     */
    private fun hasPremiumAccess(): Boolean {
        val purchasedAnyOf = billingHelper.isPurchasedAnyOf(
            "iap_one_week",
            "iap_one_month",
            "iap_one_year",
            "discount_year",
            "product_life_time"
        )
        commonViewModel.setPremium(purchasedAnyOf)
        return purchasedAnyOf
    }
}

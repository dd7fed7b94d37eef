/*
 * Shows a purchase screen for the products "iap_one_week" and "iap_one_year" (subscriptions) and
 * "product_life_time" (a one-time product), and runs purchases and restores through
 * BillingManager. onCreate works out isTrial from stored render counts, then sets up the cards and
 * opens billing; isTrial decides which analytics event family every handler logs. Product details
 * arrive through the IAPHelperListener callbacks into mProductDetailsHashMap, which fills the
 * price labels and is later read by launch and onPurchaseCompleted. Both purchase results and
 * restore answers come back through onPurchaseCompleted, and isRestore and fromUser pick the path.
 * Every exit goes through finishOrOpenMain or finishAfterTransition, and onDestroy closes the
 * billing connection.
 */
package com.bf.babymarker.ui.iap

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toPx
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.databinding.ActivityIap10Binding
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.in_app_purchase.BillingManager
import com.bf.babymarker.utils.in_app_purchase.IAPHelperListener
import com.bf.babymarker.utils.remote_data.RemoteModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/**
 * Activity that acts as the BillingManager's listener, so the billing callbacks below all run
 * against this activity's views and state.
 */
@AndroidEntryPoint(BaseIAPActivity::class)
class IAP10Activity : Hilt_IAP10Activity(), IAPHelperListener {
    /**
     * Bound into the layout in onCreate; this class does not call it directly.
     */
    private val viewModel: IAPViewModel by viewModels()
    /**
     * Supplies the render-count flows read in onCreate and receives setPremium after a purchase or
     * restore.
     */
    private val commonViewModel: OnBoardingViewModel by viewModels()
    private lateinit var binding: ActivityIap10Binding
    /**
     * Created in onCreate after setupUI and released in onDestroy; null only before
     * initBillingManager runs.
     */
    private var billingManager: BillingManager? = null
    /**
     * Product id to details, filled by onProductListResponse and onLifeTimeProductResponse. launch
     * refuses to start any flow while it is empty.
     */
    private val mProductDetailsHashMap = hashMapOf<String, ProductDetails>()
    //For google play console : product id

    private val productDetailsList = listOf(
        "iap_one_week", "iap_one_year", "product_life_time"
    )

    /**
     * Kept separately so a later null lifetime callback does not erase a price already received.
     */
    private var lifetimeProduct: ProductDetails? = null
    /**
     * Holds one of the companion constants and decides where updateConstraint moves the selection
     * border.
     */
    private var iapChoice = YEARLY
    /**
     * Product id of the selected card, passed to launch. restorePurchase also reuses it to track
     * which query answer comes next.
     */
    private var purchaseType = "iap_one_year"
    /**
     * Set by the restore tap and never cleared here, so every later onPurchaseCompleted takes the
     * restore path.
     */
    private var isRestore = false
    /**
     * Null means the subscription answer of a restore has not arrived yet; true or false records
     * whether a purchase came back.
     */
    private var isSub: Boolean? = null
    /**
     * Same three states as isSub, for the one-time product answer.
     */
    private var isProd: Boolean? = null
    /**
     * Becomes true only when the purchase button is tapped, so a callback before any tap goes to
     * restorePurchase.
     */
    private var fromUser = false
    private var isShowContinueWithAds = false
    private var isTrial = false
    private var isFromOnboarding = false
    /**
     * Main-looper handler used to delay the card title change until the border animation ends.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Order matters here: isTrial must be known before the show events are logged and before
     * setupUI wires listeners that read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_iap_1_0)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.iapChoice = iapChoice
        isShowContinueWithAds = intent.getBooleanExtra("SHOW_CONTINUE_WITH_ADS", false)
        isFromOnboarding = intent.getBooleanExtra("IS_FROM_ONBOARDING", false)
        // Blocks the main thread until each flow emits its first value, so the screen is not drawn
        // before isTrial is set. Example: if babyCount is 3 and babyRender is 1, the first
        // comparison is false, the whole AND is false and isTrial becomes true.
        runBlocking {
            val babyRender = commonViewModel.babyRender.first()
            val oldRender = commonViewModel.oldRender.first()
            val celebRender = commonViewModel.celebRender.first()
            val genderRender = commonViewModel.genderRender.first()
            val voiceRender = commonViewModel.voiceRender.first()
            // Trial while at least one feature still has free renders left
            isTrial = !(babyRender >= RemoteModel.freeCount.babyCount
                    && oldRender >= RemoteModel.freeCount.oldCount
                    && celebRender >= RemoteModel.freeCount.celebCount
                    && genderRender >= RemoteModel.freeCount.genderCount
                    && voiceRender >= RemoteModel.freeCount.voiceCount)
        }
        FirebaseAnalytic.getEvent("premium_show")
        setupUI()
        // BillingManager starts with the three ids from productDetailsList; its answers come back
        // through the callbacks further down.
        initBillingManager()
        if (isFromOnboarding) {
            FirebaseAnalytic.getEvent("bf_paywall1_show")
        }
        if (isTrial) {
            FirebaseAnalytic.getEvent("bf_paywall2_show")
        } else {
            FirebaseAnalytic.getEvent("bf_paywall3_show")
        }
    }

    private fun initBillingManager() {
        billingManager = BillingManager(
            this,
            productDetailsList, this
        )
    }

    /**
     * Hides the system bars (a swipe brings them back), sizes the cards from the screen width and
     * wires every button.
     */
    private fun setupUI() {
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(
            window, binding.root
        )
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsControllerCompat.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        isFromOnboarding = intent.getBooleanExtra("IS_FROM_ONBOARDING", false)
        // Logs the close events, then leaves through finishOrOpenMain, which opens home instead of
        // just finishing when launched from onboarding.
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
            Log.d("TAG", "setupUI: click")
            finishOrOpenMain()
        }
        // Sizes come from the width only: screenHeight is the width minus padding. Example: width
        // 1080 and toPx(20) = 60 give cards of (1080 - 60) / 3 = 340 px; from 1020 the slider is
        // 612, the title 224 and the close button 102 square.
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        val subPadding = toPx(20)
        val correctSubWidth = (screenWidth - subPadding.toFloat()) / 3
        val screenHeight = screenWidth - subPadding.toFloat()

        binding.layoutMonth.layoutParams.width = correctSubWidth.toInt()
        binding.layoutYear.layoutParams.width = correctSubWidth.toInt()
        binding.layoutLifetime.layoutParams.width = correctSubWidth.toInt()
        binding.imageSlider.layoutParams.height = (screenHeight * 0.6).toInt()
        binding.title.layoutParams.height = (screenHeight * 0.22).toInt()
        binding.btnClose.layoutParams.apply {
            height = (screenHeight * 0.1).toInt()
            width = (screenHeight * 0.1).toInt()
        }
        // Each card sets both iapChoice and purchaseType, which are kept in step by hand: MONTHLY
        // goes with "iap_one_week", YEARLY with "iap_one_year" and LIFETIME with
        // "product_life_time".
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
        // fromUser must be set before launch so the purchase result is handled as a purchase and
        // not as a restore answer.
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
            launch(purchaseType)
        }
        binding.termOfService.setOnClickListener {
            openURL("https://app.example/terms-of-service")
        }
        binding.policy.setOnClickListener {
            openURL("https://app.example/privacy-policy")
        }
        // Starts the two-step restore: this asks for "subs" purchases and restorePurchase later
        // asks for "inapp".
        binding.restore.setOnClickListener {
            FirebaseAnalytic.getEvent("premium_tap_restore")
            isRestore = true
            toast("Restore your previous purchased information")
            billingManager?.getPurchasedItems("subs")
        }
        binding.btnContinueWithAds.visibility =
            if (isShowContinueWithAds) View.VISIBLE else View.GONE
        // Sets the shared DataMemory flag before closing; the button is hidden unless the intent
        // asked for it.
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

    /**
     * Moves the selection border onto the chosen card by reconnecting its start and end
     * constraints, animated with ChangeBounds. Example: LIFETIME gives vid = layoutLifetime's id,
     * and the border slides there over 300 ms.
     */
    private fun updateConstraint() {
        var vid: Int = binding.layoutMonth.id
        // iapChoice is only ever set to 1, 2 or 3 in this class, so the else branch is a fallback
        // to the first card.
        when (iapChoice) {
            MONTHLY -> {
                // The 300 ms delay matches the transition duration set below, so the title text
                // changes as the slide ends.
                handler.postDelayed({
                    binding.subsTitle.setText(R.string.standard)
                }, 300)
                vid = binding.layoutMonth.id
            }

            YEARLY -> {
                handler.postDelayed({
                    binding.subsTitle.setText(R.string.most_popular)
                }, 300)
                vid = binding.layoutYear.id
            }

            LIFETIME -> {
                handler.postDelayed({
                    binding.subsTitle.setText(R.string.best_value)
                }, 300)
                vid = binding.layoutLifetime.id
            }

            else -> {
                handler.postDelayed({
                    binding.subsTitle.setText(R.string.standard)
                }, 300)
                vid = binding.layoutMonth.id
            }

        }
        // Cloning groupProduct's current constraints keeps everything else as it is; only the
        // border's horizontal anchors are replaced.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.groupProduct)
        constraintSet.clear(binding.border.id, ConstraintSet.START)
        constraintSet.clear(binding.border.id, ConstraintSet.END)
        constraintSet.connect(binding.border.id, ConstraintSet.START, vid, ConstraintSet.START)
        constraintSet.connect(binding.border.id, ConstraintSet.END, vid, ConstraintSet.END)
        val transition = ChangeBounds().apply {
            interpolator = AnticipateOvershootInterpolator(1f)
            duration = 300
        }
        // beginDelayedTransition must come before applyTo so the constraint change is animated
        // rather than applied at once.
        TransitionManager.beginDelayedTransition(binding.groupProduct as ViewGroup, transition)
        constraintSet.applyTo(binding.groupProduct)
    }

    /**
     * Opens the link in a Custom Tab pinned to the first app that answers a browsable ACTION_VIEW
     * query, and falls back to a plain view intent.
     */
    private fun openURL(url: String) {
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(true)
            val customTabsIntent = builder.build()
            val pageIntent = Intent()
            pageIntent.action = Intent.ACTION_VIEW
            pageIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            // This probe intent is used only to find a handler package; the page itself is opened
            // from the URL below.
            pageIntent.setDataAndType(Uri.parse(url), "text/plain")


            // Step 1: Query for activities that can handle the intent with default behavior.
            var packages = packageManager?.queryIntentActivities(
                pageIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            // Step 2: If no packages were found, query for activities that can handle the intent
            // with a broader scope.
            if (packages.isNullOrEmpty()) {
                // MATCH_ALL also counts activities that lack the default category, so it widens
                // the search.
                packages = packageManager?.queryIntentActivities(
                    pageIntent,
                    PackageManager.MATCH_ALL
                )
            }

            // Step 3: Check if any packages were found and launch the appropriate intent.
            if (!packages.isNullOrEmpty()) {
                // Pins the tab to the first match; the list order comes from the package manager.
                customTabsIntent.intent.setPackage(packages[0].activityInfo.packageName)
                customTabsIntent.launchUrl(this, Uri.parse(url))
            } else {
                // Step 4: If no activity is found, fall back to launching a normal ACTION_VIEW intent.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

        } catch (e: Exception) {
            // Any failure, such as no app able to open the link, copies the URL to the clipboard
            // and tells the user.
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("URL", url)
            clipboard.setPrimaryClip(clip)
            toast("URL copied to clipboard")
        }

    }

    /**
     * Starts the billing flow for sku. The one-time product uses launchLifeTimeFlow and the
     * subscriptions use launchBillingFLow.
     */
    private fun launch(sku: String) {
        // An empty map means no product answer has arrived yet. A sku missing from a non-empty map
        // makes the !! throw, and the catch turns that into the same toast.
        if (mProductDetailsHashMap.isNotEmpty()) {
            try {
                if (sku == "product_life_time") {
                    billingManager!!.launchLifeTimeFlow(mProductDetailsHashMap[sku]!!)
                } else {
                    billingManager!!.launchBillingFLow(mProductDetailsHashMap[sku]!!)
                }
            } catch (e: Exception) {
                toast("Can not purchase now. Please try again later")
            }
        } else {
            toast("Can not purchase now. Please try again later")
        }
    }

    /**
     * From onboarding, starts HomeActivity with NEW_TASK and CLEAR_TASK, which removes this screen
     * and everything under it from the task. Otherwise only this screen closes.
     */
    private fun finishOrOpenMain() {
        if (isFromOnboarding) {
            val intent = Intent(applicationContext, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else {
            finishAfterTransition()
        }
    }

    /**
     * Copies the received entries into mProductDetailsHashMap and shows the two subscription
     * prices. If neither subscription came back, the screen is closed.
     */
    override fun onProductListResponse(productDetailsHashMap: java.util.HashMap<String, ProductDetails>) {
        for ((key, value) in productDetailsHashMap) {
            mProductDetailsHashMap[key] = value
        }
        val monthProduct = mProductDetailsHashMap["iap_one_week"]
        val yearProduct = mProductDetailsHashMap["iap_one_year"]
        // A missing lifetime entry does not trigger this; it is checked separately in
        // onLifeTimeProductResponse.
        if (monthProduct == null && yearProduct == null) {
            toast("Failed to receive product information. Try again later")
            finishOrOpenMain()
        } else {
            if (monthProduct != null) {
                // Shows the first offer's first pricing phase. Any missing link in the chain
                // leaves the label text null.
                val monthPrice =
                    monthProduct.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                        0
                    )?.formattedPrice
                binding.tvMonthPrice.text = monthPrice
            }
            if (yearProduct != null) {
                val yearPrice =
                    yearProduct.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                        0
                    )?.formattedPrice
                binding.tvYearPrice.text = yearPrice
            }
        }
    }

    /**
     * A null argument keeps any lifetime product already stored. The screen closes only if none
     * has ever arrived.
     */
    override fun onLifeTimeProductResponse(productDetails: ProductDetails?) {
        if (productDetails != null) {
            mProductDetailsHashMap["product_life_time"] = productDetails
            lifetimeProduct = productDetails
        }
        if (lifetimeProduct == null) {
            toast("Failed to receive product information. Try again later")
            finishOrOpenMain()
        } else {
            val lifeTimePrice =
                lifetimeProduct?.oneTimePurchaseOfferDetails?.formattedPrice
            binding.tvLifePrice.text = lifeTimePrice
        }
    }

    /**
     * One callback for both purchase results and restore answers. A purchase is assumed only when
     * the user tapped the purchase button and has not tapped restore; otherwise the call goes to
     * restorePurchase.
     */
    override fun onPurchaseCompleted(purchase: Purchase?) {
        if (!isRestore && fromUser) {
            // The premium flag follows the result directly: a null purchase sets it to false.
            DataMemory.isPremium = purchase != null
            commonViewModel.setPremium(purchase != null)
            if (purchase != null) {
                if (purchaseType == "iap_one_week") {
                    // Revenue is read from the first offer's first phase in micros, converted to
                    // Double without scaling. Example: 4990000 micros is logged as 4990000.0. If
                    // any step is null, the price stays 0.0 and the currency becomes "USD".
                    var price = 0.0
                    mProductDetailsHashMap["iap_one_week"]?.subscriptionOfferDetails?.first()
                        ?.pricingPhases?.pricingPhaseList?.first()?.priceAmountMicros?.toDouble()
                        ?.let { price = it }
                    val currency =
                        mProductDetailsHashMap["iap_one_week"]?.subscriptionOfferDetails?.first()
                            ?.pricingPhases?.pricingPhaseList?.first()?.priceCurrencyCode
                            ?: "USD"
                    // orderId can be null, so a random UUID stands in as the transaction id for
                    // the analytics bundle.
                    val transactionId = purchase.orderId ?: UUID.randomUUID().toString()
                    val bundle = FirebaseAnalytic.createBundle(transactionId, price, price, currency, 1)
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
                    var price = 0.0
                    mProductDetailsHashMap["iap_one_year"]?.subscriptionOfferDetails?.first()
                        ?.pricingPhases?.pricingPhaseList?.first()?.priceAmountMicros?.toDouble()
                        ?.let { price = it }
                    val currency =
                        mProductDetailsHashMap["iap_one_year"]?.subscriptionOfferDetails?.first()
                            ?.pricingPhases?.pricingPhaseList?.first()?.priceCurrencyCode
                            ?: "USD"
                    val transactionId = purchase.orderId ?: UUID.randomUUID().toString()
                    val bundle = FirebaseAnalytic.createBundle(transactionId, price, price, currency, 1)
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
                    var price = 0.0
                    // Reads subscriptionOfferDetails for the one-time product as well. When that
                    // is null, the 0.0 and "USD" fallbacks are what get logged.
                    mProductDetailsHashMap["product_life_time"]?.subscriptionOfferDetails?.first()
                        ?.pricingPhases?.pricingPhaseList?.first()?.priceAmountMicros?.toDouble()
                        ?.let { price = it }
                    val currency =
                        mProductDetailsHashMap["product_life_time"]?.subscriptionOfferDetails?.first()
                            ?.pricingPhases?.pricingPhaseList?.first()?.priceCurrencyCode
                            ?: "USD"
                    val transactionId = purchase.orderId ?: UUID.randomUUID().toString()
                    val bundle = FirebaseAnalytic.createBundle(transactionId, price, price, currency, 1)
                    FirebaseAnalytic.getEvent("premium_life_success", bundle)
                    if (isFromOnboarding) {
                        FirebaseAnalytic.getEvent("bf_paywall1_lifetime_purchase_success")
                    }
                    if (isTrial) {
                        FirebaseAnalytic.getEvent("bf_paywall2_lifetime_purchase_success")

                    } else {
                        FirebaseAnalytic.getEvent("bf_paywall3_lifetime_purchase_success")
                    }
                }
                toast("Thank you for your purchased")
                // Returns result code 1000 with "isPre" set to true to any caller waiting for a
                // result, then leaves.
                val intent = Intent()
                intent.putExtra("isPre", true)
                setResult(1000, intent)
                finishOrOpenMain()
            } else {
                // A null purchase here is logged as a failure for the selected product, and the
                // screen stays open.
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

                } else if (purchaseType == "iap_one_year") {
                    if (isFromOnboarding) {
                        FirebaseAnalytic.getEvent("bf_paywall1_year_purchase_failure")

                    }
                    if (isTrial) {
                        FirebaseAnalytic.getEvent("bf_paywall2_year_purchase_failure")

                    } else {
                        FirebaseAnalytic.getEvent("bf_paywall3_year_purchase_failure")
                    }

                } else {
                    if (isFromOnboarding) {
                        FirebaseAnalytic.getEvent("bf_paywall1_lifetime_purchase_failure")

                    }
                    if (isTrial) {
                        FirebaseAnalytic.getEvent("bf_paywall2_lifetime_purchase_failure")

                    } else {
                        FirebaseAnalytic.getEvent("bf_paywall3_lifetime_purchase_failure")
                    }
                }
            }
        } else {
            restorePurchase(purchase)
        }
    }

    /**
     * Collects the two restore answers. It uses purchaseType to know which answer this is and
     * switches it to expect the next one. Default trace: the "subs" answer arrives with
     * "iap_one_year" and sets isSub, then asks for "inapp" and switches to "product_life_time".
     * The "inapp" answer then sets isProd and switches back to "iap_one_year".
     */
    private fun restorePurchase(purchase: Purchase?) {
        if (purchaseType == "iap_one_year" || purchaseType == "iap_one_week") {
            isSub = purchase != null
        } else {
            isProd = purchase != null
        }

        if (purchaseType == "product_life_time") {
            purchaseType = "iap_one_year"
        } else {
            billingManager?.getPurchasedItems("inapp")
            purchaseType = "product_life_time"
        }
        // Decides only once both answers are in. Either one true marks the user premium and leaves
        // the screen.
        if (isSub != null && isProd != null) {
            if (isSub == true || isProd == true) {
                FirebaseAnalytic.getEvent("premium_restore_success")
                commonViewModel.setPremium(isSub == true || isProd == true)
                finishOrOpenMain()
            } else {
                FirebaseAnalytic.getEvent("premium_restore_failure")
                toast("Nothing to restore")
                // The cancel events follow whatever purchaseType holds after the switch above, not
                // the card the user last chose.
                if (purchaseType == "iap_one_week") {
                    if (isFromOnboarding) {
                        FirebaseAnalytic.getEvent("bf_paywall1_week_purchase_cancel")

                    }
                    if (isTrial) {
                        FirebaseAnalytic.getEvent("bf_paywall2_week_purchase_cancel")

                    } else {
                        FirebaseAnalytic.getEvent("bf_paywall3_week_purchase_cancel")
                    }

                } else if (purchaseType == "iap_one_year") {
                    if (isFromOnboarding) {
                        FirebaseAnalytic.getEvent("bf_paywall1_year_purchase_cancel")

                    }
                    if (isTrial) {
                        FirebaseAnalytic.getEvent("bf_paywall2_year_purchase_cancel")

                    } else {
                        FirebaseAnalytic.getEvent("bf_paywall3_year_purchase_cancel")
                    }

                } else {
                    if (isFromOnboarding) {
                        FirebaseAnalytic.getEvent("bf_paywall1_lifetime_purchase_cancel")

                    }
                    if (isTrial) {
                        FirebaseAnalytic.getEvent("bf_paywall2_lifetime_purchase_cancel")

                    } else {
                        FirebaseAnalytic.getEvent("bf_paywall3_lifetime_purchase_cancel")
                    }
                }
            }
        }
    }

    /**
     * Any error code closes the screen the same way a close tap does.
     */
    override fun onErrorRequestProductList(errorCode: Int) {
        finishOrOpenMain()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the connection opened when BillingManager was created in onCreate; safe-call in
        // case creation never happened.
        billingManager?.endConnection()
    }

    /**
     * Card ids stored in iapChoice and bound into the layout once, at onCreate.
     */
    companion object {
        const val MONTHLY = 1
        const val LIFETIME = 3
        const val YEARLY = 2
    }

}

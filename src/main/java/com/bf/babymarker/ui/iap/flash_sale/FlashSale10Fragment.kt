/*
 * Shows a flash-sale offer for a yearly subscription. It reads billing product details from the
 * host HomeActivity and shows the discounted yearly price against the regular one, plus a derived
 * price per week. It counts down to the sale's end and closes itself when time runs out or a
 * purchase succeeds. onViewCreated must store the activity's product map before setupUI and
 * setupListener read it. The countdown runs on the shared TimerUtility: every resume reloads the
 * end time and restarts it, while stop, destroy and a purchase launch detach this fragment from
 * it.
 */
package com.bf.babymarker.ui.iap.flash_sale

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.ProductDetails
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.intervalToLocalDateTime
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.databinding.FragmentFlashSale10Binding
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.SpannableStringUtil
import com.bf.babymarker.utils.ui_utility.time.TimerListener
import com.bf.babymarker.utils.ui_utility.time.TimerUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.NumberFormat
import java.time.Duration
import java.time.LocalDateTime
import java.util.Currency
import java.util.Locale
import java.util.UUID

@AndroidEntryPoint(Fragment::class)
class FlashSale10Fragment : Hilt_FlashSale10Fragment(), TimerListener {

    private lateinit var binding: FragmentFlashSale10Binding
    private val commonViewModel by viewModels<OnBoardingViewModel>()
    /**
     * Assigned in onViewCreated from HomeActivity's map, keyed by product id. Reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var mProductDetailsHashMap: HashMap<String, ProductDetails>
    /**
     * Lazy because requireContext throws before the fragment is attached; it is first used in
     * setupUI, after the view exists.
     */
    private val stringUtils by lazy {
        SpannableStringUtil(requireContext())
    }
    /**
     * Set inside the validateTimer coroutine once the view model's sale end time has been read.
     */
    private lateinit var endTime: LocalDateTime

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFlashSale10Binding.inflate(inflater, container, false)
        // Runs on every view creation, so a view recreated when returning to this screen logs the
        // event again.
        FirebaseAnalytic.getEvent("flash_sale_show")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mProductDetailsHashMap = (requireActivity() as HomeActivity).mProductDetailHashMap
        setupUI()
        setupListener()
    }

    private fun setupUI() {
        val widthScreen = resources.displayMetrics.widthPixels

        // Uses the first offer's first pricing phase. The ?. chain only guards against nulls, so
        // an empty offer or phase list makes first() throw NoSuchElementException. A missing
        // product falls back to the fixed display string.
        val priceFlashSaleEngYear =
            mProductDetailsHashMap["discount_year"]?.subscriptionOfferDetails?.first()
                ?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice ?: "$19.99"

        val priceOri = mProductDetailsHashMap["iap_one_year"]?.subscriptionOfferDetails?.first()
            ?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice ?: "$39.99"

        // Currency and micros come from the same discount_year phase as the displayed sale price,
        // so the weekly figure is derived from the discounted price.
        val currencyCode = mProductDetailsHashMap["discount_year"]?.subscriptionOfferDetails?.first()
            ?.pricingPhases?.pricingPhaseList?.first()?.priceCurrencyCode

        val priceAmountMicros = mProductDetailsHashMap["discount_year"]?.subscriptionOfferDetails?.first()
            ?.pricingPhases?.pricingPhaseList?.first()?.priceAmountMicros

        buildPrice(priceOri, priceFlashSaleEngYear)
        calPricePerWeek(currencyCode, priceAmountMicros)

        // Heights scale with screen width. On a 1080 px wide screen the background is (1080 *
        // 0.88).toInt() = 950 px and the close button is 108 px square.
        binding.background.layoutParams.height = (widthScreen * 0.88).toInt()
        binding.placeholder.layoutParams.height = (widthScreen * 0.78).toInt()
        binding.colorView.layoutParams.height = (widthScreen * 0.08).toInt()
        binding.gradient.layoutParams.height = (widthScreen * 0.5).toInt()

        binding.btnClose.layoutParams.height = (widthScreen * 0.1).toInt()
        binding.btnClose.layoutParams.width = (widthScreen * 0.1).toInt()

        binding.title.layoutParams.width = (widthScreen * 0.85).toInt()
        binding.title.layoutParams.height = (widthScreen * 0.18).toInt()

        binding.imageView.layoutParams.width = (widthScreen * 0.39).toInt()
        binding.imageView.layoutParams.height = (widthScreen * 0.3).toInt()

        // Shown only when the argument is explicitly true; missing arguments or a missing key
        // leave the button GONE.
        binding.btnContinueWithAds.visibility =
            if (arguments?.getBoolean("SHOW_CONTINUE_WITH_ADS") == true) View.VISIBLE else View.GONE
    }

    /**
     * Builds the line "Just", then the old price struck through, the new price in bold, then "per
     * year". A null old price becomes an empty struck-through segment.
     */
    private fun buildPrice(oldPrice: String?, newPrice: String) {
        val strikeThroughSpannable = stringUtils.createCustomSpannable(oldPrice.orEmpty(), isStrikeThrough = true)
        val bold = stringUtils.createCustomSpannable(newPrice, R.font.sf_pro_bold)
        val text =
            stringUtils.combineSpannable(SpannableString("Just"), strikeThroughSpannable, bold, SpannableString("per year"))
        binding.price.text = text
    }

    private fun calPricePerWeek(currencyCode: String?, priceAmountMicros: Long?) {
        // When either value is missing, the fixed weekly text is shown instead of a computed one.
        if (currencyCode.isNullOrEmpty() || priceAmountMicros == null) {
            setupPricePerWeek("$0.38")
            return
        }
        // Symbols and grouping follow the device locale, while the currency itself comes from the
        // billing code, e.g. USD prices on a German device format as "0,38 $".
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        formatter.currency = Currency.getInstance(currencyCode)
        formatter.roundingMode = RoundingMode.HALF_UP
        formatter.maximumFractionDigits = 2
        // VND amounts are shown with no decimal digits.
        if (currencyCode == "VND") {
            formatter.maximumFractionDigits = 0
        }
        // Micros become whole currency units, then are spread over 52 weeks. For example,
        // 19,990,000 micros gives 19.99 / 52 = 0.3844, which rounds HALF_UP to 0.38 and formats as
        // "$0.38" in a US locale.
        val priceBigDecimal = (priceAmountMicros.toDouble() / 1_000_000) / 52
        val priceFormatted = formatter.format(priceBigDecimal)
        setupPricePerWeek(priceFormatted)
    }

    private fun setupPricePerWeek(priceFormatted: String) {
        val boldPricePerWeek =
            stringUtils.createCustomSpannable(priceFormatted, colorResId = Color.parseColor("#FF8A00"))
        val text =
            stringUtils.combineSpannable(SpannableString("(less than"), boldPricePerWeek, SpannableString("per week)"))
        binding.pricePerWeek.text = text
    }

    private fun setupListener() {
        // Posted so that it runs after the view is attached and laid out. The animator cycles
        // through the five colours in 1000 ms, then reverses, and repeats forever.
        binding.root.post {
            val color1 = ContextCompat.getColor(requireContext(), R.color.dark_yellow)
            val color2 = ContextCompat.getColor(requireContext(), R.color.yellow_center1)
            val color3 = ContextCompat.getColor(requireContext(), R.color.yellow_center2)
            val color4 = ContextCompat.getColor(requireContext(), R.color.yellow_center3)
            val color5 = ContextCompat.getColor(requireContext(), R.color.light_yellow)

            // The "colorFilter" property is driven through ImageView's setColorFilter(int), so
            // each animated ARGB value tints the image.
            val colorAnimator = ObjectAnimator.ofArgb(
                binding.imageView,
                "colorFilter",
                color1,
                color2,
                color3,
                color4,
                color5
            )
            colorAnimator.duration = 1000
            colorAnimator.setEvaluator(ArgbEvaluator())
            colorAnimator.repeatCount = ValueAnimator.INFINITE
            colorAnimator.repeatMode = ValueAnimator.REVERSE
            colorAnimator.start()
        }

        binding.btnContinue.setSafeOnClickListener {
            (requireActivity() as HomeActivity).purchasedType = "subs"
            launch("discount_year")
        }

        binding.termOfService.setSafeOnClickListener {
            openURL("https://legal.example/terms-of-service")
        }

        binding.policy.setSafeOnClickListener {
            openURL("https://legal.example/privacy-policy")
        }

        binding.btnClose.setSafeOnClickListener {
            try {
                // popBackStack is wrapped because findNavController throws IllegalStateException
                // when no NavController is found. The failure is logged as an analytics event
                // instead of crashing.
                findNavController().popBackStack()
            } catch (e: Exception) {
                val bundle = Bundle()
                bundle.putString("content", e.message)
                bundle.putString("content_type", "text")
                FirebaseAnalytic.getEvent("crash_navigation", bundle)
            }
        }

        binding.btnContinueWithAds.setSafeOnClickListener {
            // The flag is set before leaving the screen, and stays set even if popping the back
            // stack fails.
            DataMemory.isContinueWithAds.set(true)
            FirebaseAnalytic.getEvent("flash_sale_tap_continue_with_ads")
            try {
                findNavController().popBackStack()
            } catch (e: Exception) {
                val bundle = Bundle()
                bundle.putString("content", e.message)
                bundle.putString("content_type", "text")
                FirebaseAnalytic.getEvent("crash_navigation", bundle)
            }
        }

        val purchased = (requireActivity() as HomeActivity).isPurchased
        // The observer is tied to the view's lifecycle. If the LiveData already holds a value when
        // the view is created, that value is delivered at once, so an earlier true closes the
        // screen and an earlier false logs the failure events again.
        purchased.observe(viewLifecycleOwner) {
            if (it) {
                // The raw micros value is passed for both amount arguments, with 0.0 and "USD"
                // used when the product details are missing.
                val priceAmountMicro =
                    mProductDetailsHashMap["discount_year"]?.subscriptionOfferDetails?.first()
                        ?.pricingPhases?.pricingPhaseList?.first()?.priceAmountMicros?.toDouble()
                        ?: 0.0
                val currency =
                    mProductDetailsHashMap["discount_year"]?.subscriptionOfferDetails?.first()
                        ?.pricingPhases?.pricingPhaseList?.first()?.priceCurrencyCode ?: "USD"
                // A fresh random id is made for each success event.
                val uuid = UUID.randomUUID().toString()
                val bundle = FirebaseAnalytic.createBundle(
                    uuid,
                    priceAmountMicro,
                    priceAmountMicro,
                    currency,
                    1
                )
                FirebaseAnalytic.getEvent("flash_sale_year_success", bundle)
                try {
                    findNavController().popBackStack()
                } catch (e: Exception) {
                    val bundle = Bundle()
                    bundle.putString("content", e.message)
                    bundle.putString("content_type", "text")
                    FirebaseAnalytic.getEvent("crash_navigation", bundle)
                }
            } else {
                // A false value logs both the restore failure and the purchase failure events.
                FirebaseAnalytic.getEvent("flash_sale_restore_failure")
                FirebaseAnalytic.getEvent("flash_sale_purchased_failure")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including a return from the billing flow, re-reads the end time and
        // restarts the countdown from the current clock.
        validateTimer()
    }

    override fun onStop() {
        super.onStop()
        // Detaching on stop keeps timer callbacks from touching the binding while the fragment is
        // not visible.
        TimerUtility.removeListener()
        TimerUtility.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        TimerUtility.removeListener()
        TimerUtility.onStop()
    }

    private fun launch(sku: String) {
        // The timer is stopped before the billing flow takes over; onResume restarts it
        // afterwards.
        TimerUtility.removeListener()
        TimerUtility.onStop()
        (requireActivity() as HomeActivity).launch(sku)
    }

    private fun validateTimer() {
        lifecycleScope.launch {
            // first() suspends until the view model's flow emits once. The stored interval is then
            // turned into a LocalDateTime.
            endTime = intervalToLocalDateTime(commonViewModel.saleEndTime.first())
            // Any earlier listener and run are cleared so that repeated resumes never leave two
            // countdowns ticking.
            TimerUtility.removeListener()
            TimerUtility.onStop()
            val timeLeftInMillis =
                Duration.between(LocalDateTime.now(), endTime)
            // An end time already reached or passed (zero or negative duration) closes the screen
            // instead of starting the timer.
            if (timeLeftInMillis <= Duration.ZERO) {
                finishFragment()
            } else {
                TimerUtility.initialize(timeLeftInMillis, this@FlashSale10Fragment)
                TimerUtility.onStart()
            }
        }
    }

    private fun finishFragment() {
        // Popping is done in a lifecycleScope coroutine, so it runs on the main thread and is
        // skipped if the lifecycle has already been destroyed.
        lifecycleScope.launch {
            try {
                findNavController().popBackStack()
            } catch (e: Exception) {
                val bundle = Bundle()
                bundle.putString("content", e.message)
                bundle.putString("content_type", "text")
                FirebaseAnalytic.getEvent("crash_navigation", bundle)
            }
        }
    }

    override fun onTimeFinish() {
        finishFragment()
    }

    override fun onTimeTick(millisUntilFinished: Long) {
        // The remaining millis as minutes and seconds, e.g. 125,000 ms shows as 02:05.
        val time = String.format(Locale.getDefault(), "%02d:%02d", millisUntilFinished / 60_000, millisUntilFinished / 1000 % 60)
        // Minutes are not wrapped at 60, so 3,900,000 ms shows as 65:00.
        binding.timer.updateTimer(time)
    }

    /**
     * Opens the link in a custom tab using the first app that resolves a browsable VIEW intent. If
     * none resolves, it falls back to a plain VIEW intent. Any exception, such as no activity to
     * handle it, copies the URL to the clipboard and shows a toast instead.
     */
    private fun openURL(url: String) {
        try {
            val builder = CustomTabsIntent.Builder().setShowTitle(true)
            val customTabsIntent = builder.build()
            // This is the Android system's way of learning which custom tabs provider it should send the Chrome custom tab intent to.
            val activities = mutableListOf<ResolveInfo>()
            val actionViewIntent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setDataAndType(Uri.parse(url), "text/plain")
            activities += requireActivity().packageManager
                .queryIntentActivities(actionViewIntent, PackageManager.MATCH_DEFAULT_ONLY)
            // When no app matches under MATCH_DEFAULT_ONLY, the query is repeated with MATCH_ALL
            // before giving up on a custom tab.
            if (activities.isEmpty()) {
                activities += requireActivity().packageManager
                    .queryIntentActivities(actionViewIntent, PackageManager.MATCH_ALL)
            }
            if (activities.isNotEmpty()) {
                // Pinning the package sends the custom tab to the first resolved app rather than
                // opening a chooser.
                customTabsIntent.intent.setPackage(activities[0].activityInfo.packageName)
                customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (ex: Exception) {
            val clipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("URL", url)
            clipboardManager.setPrimaryClip(clipData)
            context?.toast("URL copied to clipboard")
        }
    }
}

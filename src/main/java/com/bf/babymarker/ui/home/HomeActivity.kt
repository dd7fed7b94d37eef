package com.bf.babymarker.ui.home

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.dateTimeToIntervalSince1960
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.databinding.ActivityHomeBinding
import com.bf.babymarker.ui.home.fragment.dialog.TrialDialog
import com.bf.babymarker.ui.home.listener.TrialDialogListener
import com.bf.babymarker.ui.iap.IAPActivity
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.in_app_purchase.BillingManager
import com.bf.babymarker.utils.in_app_purchase.IAPHelperListener
import com.bf.babymarker.utils.iron_source.ConsentHelper
import com.bf.babymarker.utils.iron_source.IAdHelperListener
import com.bf.babymarker.utils.remote_data.RemoteModel
import com.bf.babymarker.utils.schedule_noti.ScheduleNotifyManager
import com.bf.babymarker.utils.service.CloudMessageUtility
import com.bf.babymarker.utils.ui_utility.media.CropUtils
import com.bf.babymarker.utils.ui_utility.media.ImagePickerCropper
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hosts the home navigation graph and what its screens share: the paywalls and the flash sale,
 * the purchase of the flash-sale plans, the trial dialog, the ads shown before a result, and the
 * daily reminder.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity(), TrialDialogListener, IAPHelperListener {
    private lateinit var binding: ActivityHomeBinding
    private val commonViewModel: OnBoardingViewModel by viewModels()

    /** The premium state as a purchase screen last stored it. */
    val isPremium: LiveData<Boolean> get() = commonViewModel.isPremium

    private val _isPurchased = MutableLiveData<Boolean>()

    /** A flash-sale purchase made here: true when bought, false when it did not go through. */
    val isPurchased: LiveData<Boolean> = _isPurchased

    private var iapResultLauncher: ActivityResultLauncher<Intent>? = null
    private var showIapActivity: (() -> Unit)? = null
    private var showAdActivity: () -> Unit = {}
    var trialDialog: TrialDialog? = null
    var consentHelper: ConsentHelper? = null

    private var billingManager: BillingManager? = null
    val mProductDetailHashMap = HashMap<String, ProductDetails>()

    /** Crops the photos the features take, from the camera or the photo picker. */
    val cropUtils = CropUtils()

    /** "subs" or "inapp": how [launch] buys the next product. */
    var purchasedType: String = BillingClient.ProductType.SUBS

    private val navController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.lifecycleOwner = this
        ImagePickerCropper.registerPicker(this, cropUtils)
        trialDialog = TrialDialog(this, this)
        consentHelper = ConsentHelper(this)
        billingManager = BillingManager(this, FLASH_SALE_PRODUCTS, this)
        startSaleOnce()
    }

    /**
     * The flash sale runs once, for [RemoteModel.saleDurationBySecond] from the first start of home;
     * its state is kept in DataStore.
     */
    private fun startSaleOnce() {
        lifecycleScope.launch {
            if (!RemoteModel.isFlashSaleEnable || commonViewModel.saleEndTime.first() != 0L) return@launch
            commonViewModel.setSaleEnable(true)
            commonViewModel.setSaleEndTime(
                LocalDateTime.now().plusSeconds(RemoteModel.saleDurationBySecond).dateTimeToIntervalSince1960()
            )
        }
    }

    /** The launcher of the screen that asked for the paywall, so the purchase result returns to it. */
    fun setIapResultLauncher(launcher: ActivityResultLauncher<Intent>) {
        iapResultLauncher = launcher
    }

    /** What the trial dialog's Unlock opens next time, instead of the main paywall. */
    fun setShowIapActivity(block: () -> Unit) {
        showIapActivity = block
    }

    /** What runs once the ad shown by [showAds] is over. */
    fun setShowAdActivity(block: () -> Unit) {
        showAdActivity = block
    }

    /**
     * Opens the main paywall. [isFromGenerate]: a feature's generate asked for it, so the result goes
     * back to that feature's launcher. [isStartFromFlashSale]: the paywall offers "continue with ads".
     */
    fun showMainPaywall(isFromGenerate: Boolean = false, isStartFromFlashSale: Boolean = false) {
        val intent = Intent(this, IAPActivity::class.java)
            .putExtra("SHOW_CONTINUE_WITH_ADS", isStartFromFlashSale)
        val launcher = iapResultLauncher
        if (isFromGenerate && launcher != null) launcher.launch(intent) else startActivity(intent)
    }

    /** Opens the flash sale over the current screen; the flags mean what they mean for [showMainPaywall]. */
    fun showFlashSale(isFromGenerate: Boolean = false, isStartFromFlashSale: Boolean = false) {
        navController.navigate(R.id.flashSaleFragment, bundleOf("SHOW_CONTINUE_WITH_ADS" to isStartFromFlashSale))
    }

    /** Shows an interstitial or a rewarded ad, then runs what [setShowAdActivity] gave. */
    fun showAds() {
        val helper = consentHelper ?: return showAdActivity()
        helper.showInterstitialAdOrRewarded(object : IAdHelperListener {
            override fun adHelperOnCompleted() {
                runOnUiThread { showAdActivity() }
            }
        })
    }

    /** Buys a flash-sale plan: the lifetime product once, the others as subscriptions. */
    fun makePurchase(productId: String) {
        purchasedType = if (productId == BillingManager.LIFETIME_PRODUCT) BillingClient.ProductType.INAPP
        else BillingClient.ProductType.SUBS
        launch(productId)
    }

    fun launch(sku: String) {
        val details = mProductDetailHashMap[sku]
        when {
            details == null -> toast("Can not purchase now. Please try again later")
            purchasedType == BillingClient.ProductType.INAPP -> billingManager?.launchLifeTimeFlow(details)
            else -> billingManager?.launchBillingFLow(details)
        }
    }

    override fun onProductListResponse(productDetailsHashMap: java.util.HashMap<String, ProductDetails>) {
        mProductDetailHashMap.putAll(productDetailsHashMap)
    }

    override fun onLifeTimeProductResponse(productDetails: ProductDetails?) {
        productDetails?.let { mProductDetailHashMap[it.productId] = it }
    }

    override fun onPurchaseCompleted(purchase: Purchase?) {
        if (purchase != null) {
            DataMemory.isPremium = true
            commonViewModel.setPremium(true)
        }
        _isPurchased.postValue(purchase != null)
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .setFragmentResult("REQUEST_FRAGMENT", bundleOf("IS_PURCHASED" to (purchase != null)))
    }

    override fun onErrorRequestProductList(errorCode: Int) {
        // No store to sell through: the plans keep their fallback prices.
    }

    override fun openIAP() {
        val open = showIapActivity ?: { showMainPaywall() }
        showIapActivity = null
        trialDialog?.dismiss()
        open()
    }

    override fun scheduleNotify(isChecked: Boolean) {
        getSharedPreferences("IS_REMINDER_ENABLE", MODE_PRIVATE).edit()
            .putBoolean("IS_REMINDER_ENABLE", isChecked).apply()
        ScheduleNotifyManager(this).run { if (isChecked) setAlarm() else cancelAlarm() }
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager?.endConnection()
    }

    /** The daily reminder that free tries are back, posted by the alarm the trial dialog's switch sets. */
    class AlarmReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CloudMessageUtility().createNotificationChannel(context)
            }
            val open = PendingIntent.getActivity(
                context, 0, Intent(context, HomeActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
            val notification = NotificationCompat.Builder(context, context.getString(R.string.notification_id))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.dialog_trial_title))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build()
            runCatching { NotificationManagerCompat.from(context).notify(REMINDER_ID, notification) }
        }
    }

    companion object {
        private const val REMINDER_ID = 1002
        private val FLASH_SALE_PRODUCTS =
            listOf("iap_one_week", "iap_one_year", "discount_year", BillingManager.LIFETIME_PRODUCT)
    }
}

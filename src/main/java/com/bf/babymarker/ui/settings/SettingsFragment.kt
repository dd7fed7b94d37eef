/*
 * Shows the settings screen and turns each event from SettingsViewModel's settingEvent stream into
 * an action: a rating dialog, a share or email chooser, a paywall on HomeActivity, or a URL opened
 * in a browser. The premium row's label and click target depend on isPre. isPre is set by a
 * fragment result, by a fresh OnBoardingViewModel.isVip() read on every onResume, and is reapplied
 * when the view is built. The flash-sale flag and end time are read once in the event coroutine,
 * before any event is collected, and decide which paywall the upgrade event opens.
 */
package com.bf.babymarker.ui.settings

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.dateTimeToIntervalSince1960
import com.bf.babymarker.common.extension.intervalToLocalDateTime
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.databinding.FragmentSettingsBinding
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.remote_data.RemoteModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = SettingsFragment()
    }

    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Filled in by the event coroutine before collection starts; until then these defaults make
     * the upgrade event open the main paywall.
     */
    var isFlashSaleEnable: Boolean = false
    var endTime: Long = 0L

    private val commonViewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Kept as a field so the click listener reads the latest value at click time, not the value
     * when the view was built.
     */
    private var isPre: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_settings, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release view
        // references.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Gives the layout's bound LiveData a lifecycle to observe, and executePendingBindings
        // applies the view model binding immediately rather than on the next frame.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        // Tied to the view lifecycle, so results under this key are only delivered while the view
        // exists; a missing IS_PURCHASED entry reads as false.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_FRAGMENT",
            viewLifecycleOwner
        ) { _, result ->
            isPre = result.getBoolean("IS_PURCHASED")
            if (isPre) {
                binding.tvPremiumSubscription.text = getString(R.string.my_subscription)
            } else {
                binding.tvPremiumSubscription.text = getString(R.string.upgrade_premium)
            }
        }
        // Runs with the view lifecycle and is cancelled in onDestroyView; since collect never
        // returns on its own, this coroutine does nothing else after it starts collecting.
        viewLifecycleOwner.lifecycleScope.launch {
            isFlashSaleEnable = RemoteModel.isFlashSaleEnable
            // first() suspends until saleEndTime emits, so no setting event is handled before the
            // sale end time is known.
            endTime = commonViewModel.saleEndTime.first().toLong()
            viewModel.settingEvent.collect {
                if (it is SettingEvent.HandleRateApp) {
                    val builder1: AlertDialog.Builder =
                        AlertDialog.Builder(context)
                    builder1.setTitle("Rate AI Baby Generator Face Maker")
                        .setMessage(
                            "If you enjoy using AI Baby Generator Face Maker, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!"
                        )
                    // Tries the store app's market scheme first; when no activity handles it, the
                    // resulting ActivityNotFoundException falls back to the web store page for the
                    // same package.
                    builder1.setPositiveButton("Rate App") { dialog, _ ->

                        val appPackageName: String =
                            requireContext().packageName
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$appPackageName&reviewId=0")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName&reviewId=0")
                                )
                            )
                        }
                    }
                    // Declining only shows a toast; the dialog closes by the builder's default
                    // behaviour.
                    builder1.setNegativeButton("No, thanks") { dialog, _ ->
                        Toast.makeText(requireContext(), "Thanks for your review", Toast.LENGTH_SHORT)
                            .show()
                    }
                    val dialog: AlertDialog = builder1.create()
                    dialog.show()
                } else if (it is SettingEvent.HandleShareApp) {
                    shareApp()
                } else if (it is SettingEvent.HandleSendFeedback) {
                    feedBack()
                } else if (it is SettingEvent.HandleGoPremiumUpgrade) {
                    val currentDateTime = LocalDateTime.now()
                    // The current time and endTime both go through intervalToLocalDateTime, so the
                    // comparison is between two LocalDateTime values. The flash sale is shown only
                    // while it is enabled and now is strictly before that end.
                    val currenTime = currentDateTime.dateTimeToIntervalSince1960()
                    if (isFlashSaleEnable && currenTime.intervalToLocalDateTime()
                            .isBefore(endTime.intervalToLocalDateTime())
                    ) {
                        (requireActivity() as HomeActivity).showFlashSale()
                    } else {
                        (requireActivity() as HomeActivity).showMainPaywall()
                    }
                } else if (it is SettingEvent.HandleSeeMySubscription) {
                    openURL("https://play.google.com/store/account/subscriptions")
                } else if (it is SettingEvent.HandleOpenTerms) {
                    openURL("https://legal.example/terms-of-service")
                } else if (it is SettingEvent.HandleOpenPrivacy) {
                    openURL("https://legal.example/privacy-policy")
                }
            }
        }

        // Not premium triggers the upgrade event, premium triggers the subscriptions event; both
        // come back through settingEvent.
        binding.llPremiumSubscription.setOnClickListener {
            if (!isPre)
                viewModel.handleGoPremiumUpgrade()
            else viewModel.handleSeeMySubscription()
        }
        // Reapplies the last known isPre when the view is recreated, before onResume refreshes it.
        if (isPre) {
            binding.tvPremiumSubscription.text = getString(R.string.my_subscription)
        } else {
            binding.tvPremiumSubscription.text = getString(R.string.upgrade_premium)
        }

        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Blocks the calling thread until isVip emits its first value, so the label below uses the
        // current premium state on every resume.
        runBlocking {
            isPre = commonViewModel.isVip().first()
        }
        if (isPre) {
            binding.tvPremiumSubscription.text = getString(R.string.my_subscription)
        } else {
            binding.tvPremiumSubscription.text = getString(R.string.upgrade_premium)
        }
    }

    /**
     * Offers a plain-text chooser whose text is the store link built from this app's package name.
     */
    fun shareApp() {
        val appPackageName: String = requireContext().applicationContext.packageName
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=$appPackageName"
        )
        startActivity(
            Intent.createChooser(
                sendIntent,
                "Share via"
            )
        )
    }

    /**
     * EXTRA_EMAIL takes an array of recipients. The message/rfc822 type limits the chooser to apps
     * that accept email; no subject or body is set.
     */
    fun feedBack() {
        val to = arrayOf("feedback@mail.example")
        val emailIntent = Intent(Intent.ACTION_SEND)

        emailIntent.putExtra(Intent.EXTRA_EMAIL, to)
        emailIntent.type = ("message/rfc822")
        startActivity(Intent.createChooser(emailIntent, "Birdsong Feedback"))
    }

    /**
     * Pins a Custom Tab to the first activity that can browse the URL. If none is found it falls
     * back to a plain VIEW intent. Any exception copies the URL to the clipboard instead.
     */
    fun openURL(url: String) {
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(true)
            val customTabsIntent = builder.build()
            val browsableIntent =
                Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
                    .setDataAndType(Uri.parse(url), "text/plain")
            var queryIntentActivities = requireContext().packageManager.queryIntentActivities(
                browsableIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // MATCH_DEFAULT_ONLY can miss browsers not registered for the default category, so the
            // query is repeated with MATCH_ALL before giving up.
            if (queryIntentActivities.isEmpty()) {
                queryIntentActivities = requireContext().packageManager.queryIntentActivities(
                    browsableIntent,
                    PackageManager.MATCH_ALL
                )
            }
            if (queryIntentActivities.isNotEmpty()) {
                // Without a package, launchUrl could resolve to any handler; setting it forces the
                // tab into the browser just found.
                customTabsIntent.intent.setPackage(
                    queryIntentActivities.get(0).activityInfo.packageName
                )
                customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
                return
            }
            // Reached only when both queries return nothing; if this also finds no handler, the
            // exception is caught below.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            // No way to open the link: copy it for the user instead
            (requireContext().getSystemService("clipboard") as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                    "URL",
                    url
                )
            )
            // The safe call skips the toast when the fragment is no longer attached.
            context?.toast("URL copied to clipboard")
        }
    }

}

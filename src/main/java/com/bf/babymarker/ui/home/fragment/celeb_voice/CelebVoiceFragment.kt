/*
 * Lets the user type a prompt, pick a voice style and request generated audio, then shows the
 * result or a paywall first. The style list and the bottom sheet both change the adapter's
 * selected style, and generateContent sends the prompt with that style only after a prompt check
 * and a free-quota check. The status observer turns each network state into a loading dialog, an
 * error toast or a VoiceResultModel. A non-premium user's result stays in `model` while a paywall
 * or ad shows. onResume then navigates to the result screen once DataMemory says the user is
 * premium or an ad has been watched.
 */
package com.bf.babymarker.ui.home.fragment.celeb_voice

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.initLoadingDialog
import com.bf.babymarker.common.extension.intervalToLocalDateTime
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.common.space_decorate.SpaceByItemDecoration
import com.bf.babymarker.data.result_model.VoiceResultModel
import com.bf.babymarker.databinding.FragmentHomeCelebvoiceBinding
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.view_model.CelebVoiceViewModel
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.PaywallType
import com.bf.babymarker.utils.config
import com.bf.babymarker.utils.remote_data.RemoteModel
import com.google.android.material.transition.MaterialContainerTransform
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Premium state is read from the shared DataMemory, so a purchase made on another screen also
 * unlocks this one.
 */
@AndroidEntryPoint(Fragment::class)
class CelebVoiceFragment : Hilt_CelebVoiceFragment() {

    /**
     * The cast throws if this fragment is hosted by any activity other than HomeActivity.
     */
    private val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    private val viewModel: CelebVoiceViewModel by viewModels()
    private val commonViewModel: OnBoardingViewModel by viewModels()

    private lateinit var binding: FragmentHomeCelebvoiceBinding
    private lateinit var adapter: VoiceAdapter
    /**
     * Holds a generated result until the user may see it; every path sets it to null before
     * navigating, so one result opens the result screen once.
     */
    private var model: VoiceResultModel? = null
    private var dialog: Dialog? = null
    private var isPremium: Boolean = false
    /**
     * freeCount, imageRender and endTime are refreshed on every generate tap, and showIAP uses the
     * endTime read there.
     */
    private var freeCount: Int = 0
    private var imageRender: Int = 0
    private var endTime: Long = 0

    private val isDataPremium: Boolean
        get() = DataMemory.isPremium

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition is postponed here and restarted by the pre-draw listener in
        // onViewCreated, so the container transform runs against a laid-out view.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
        }
        postponeEnterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeCelebvoiceBinding.inflate(
            inflater,
            container,
            false
        ).also {
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav argument indexes HomeViewModel.features directly, so a position outside that
        // list throws.
        val position = CelebVoiceFragmentArgs.fromBundle(requireArguments()).position
        binding.feature = HomeViewModel.features[position]

        binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself so the postponed transition starts only on the first
                // frame.
                binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                startPostponedEnterTransition()
                return true
            }
        })

        // The launcher is handed to the activity for its purchase flow. A result code of 1000 with
        // data re-runs generation, but only if DataMemory.isPremium is already true.
        homeActivity.setIapResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 1000 && it.data != null) {
                isPremium = it.data!!.getBooleanExtra("isPre", false)
                if (isDataPremium) {
                    generateContent()
                }
            }
        })
        setupUI()
        setupListener()

        if (savedInstanceState != null) {
            val prev = savedInstanceState.getString("prompt", "")
            // setText fires the TextWatcher, so the generate button's enabled state matches the
            // restored prompt.
            binding.tbDescription.setText(prev)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved before the view was ever inflated, and reading the binding then would
        // throw.
        if (!::binding.isInitialized) return
        val prev = binding.tbDescription.text.toString()
        outState.putString("prompt", prev)
    }

    private fun setupUI() {
        binding.toolbar.setNavigationOnClickListener {
            runCatching { findNavController().navigateUp() }
        }

        //Slide view
        val height = resources.displayMetrics.heightPixels / 3

        binding.appBarLayout.layoutParams.height = height

        // The adapter and the bottom sheet share viewModel.voices, so a pick in either refers to
        // the same list positions.
        adapter = VoiceAdapter(viewModel.voices)
        val padding = resources.getDimensionPixelSize(R.dimen.art_padding_horizontal)
        binding.voices.adapter = adapter
        binding.voices.setHasFixedSize(true)
        binding.voices.addItemDecoration(SpaceByItemDecoration(padding))

        binding.seeAll.setOnClickListener {
            VoiceDialogBottomSheet.getInstance(viewModel.voices, this::onVoiceSelect)
                .show(childFragmentManager, "voice_dialog")
        }

        binding.btnGenerate.setSafeOnClickListener {
            generateContent()
        }
        // Disabled at start because the prompt is empty; the TextWatcher enables it afterwards.
        binding.btnGenerate.isEnabled = false
        binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_disable))

        binding.tbDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                // Enabled only for 1 to 499 characters: an empty prompt or one of 500 characters
                // turns the button off again.
                if (length in 1..499) {
                    binding.btnGenerate.isEnabled = true
                    binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                } else {
                    binding.btnGenerate.isEnabled = false
                    binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_disable))
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Reloads the VIP flag into DataMemory, then releases a pending result if that flag is now
        // true, for example after a purchase on the paywall.
        viewLifecycleOwner.lifecycleScope.launch {
            DataMemory.isPremium = commonViewModel.isVip().first()
            model?.let {
                if (isDataPremium) {
                    val action =
                        CelebVoiceFragmentDirections.actionCelebVoiceFragmentToCelebVoiceResultFragment(
                            it
                        )
                    model = null
                    runCatching { findNavController().navigate(action) }
                }
            }
        }

        // compareAndSet consumes the flag, so the ad path runs once per flag set and does nothing
        // when there is no pending result.
        if (DataMemory.isContinueWithAds.compareAndSet(true, false)) {
            model?.let {
                val action =
                    CelebVoiceFragmentDirections.actionCelebVoiceFragmentToCelebVoiceResultFragment(
                        it
                    )
                model = null
                (requireActivity() as HomeActivity).setShowAdActivity {
                    // Navigation is held until the lifecycle is at least STARTED, because the ad
                    // callback can arrive while this screen is in the background.
                    lifecycleScope.launch {
                        lifecycle.withStarted {
                            runCatching { findNavController().navigate(action) }
                        }
                    }
                }
                // Without a consent helper no ad is shown and the result opens at once; otherwise
                // showAds runs and the callback above navigates.
                if (homeActivity.consentHelper == null) {
                    lifecycleScope.launch {
                        lifecycle.withStarted {
                            runCatching { findNavController().navigate(action) }
                        }
                    }
                    return
                }
                homeActivity.showAds()
            }
        }
    }

    private fun setupListener() {
        viewModel.status.observe(viewLifecycleOwner) { result ->
            if (result is NetworkResult.Success) {
                dialog?.dismiss()
                // A missing result becomes an empty string. A link without "http" is treated as a
                // path under config.voiceBase(), so "x.mp3" becomes that base plus "x.mp3".
                var resultLink: String = result.response.data?.result ?: ""
                if (!resultLink.contains("http")) {
                    resultLink = config.voiceBase() + resultLink
                }

                val feature = HomeViewModel.features[CelebVoiceFragmentArgs.fromBundle(requireArguments()).position]
                // The thumbnail comes from the first voice whose title equals the selected style;
                // first() throws if no title matches.
                model = VoiceResultModel(
                    viewModel.voices.filter { it.title == adapter.selectedStyle }
                        .first().thumbnail,
                    adapter.selectedStyle,
                    resultLink
                ).apply {
                    this.feature = feature.title
                }
                val action =
                    CelebVoiceFragmentDirections.actionCelebVoiceFragmentToCelebVoiceResultFragment(
                        model!!
                    )
                viewModel.setNoRequest()
                // A non-premium user keeps the result in `model` and sees a paywall; onResume
                // opens it later if they become premium.
                if (!isDataPremium) {
                    showIAP()
                } else {
                    model = null
                    runCatching { findNavController().navigate(action) }
                }
            } else if (result is NetworkResult.Error) {
                dialog?.dismiss()
                viewModel.setNoRequest()
                requireContext().toast("Failed to generate voice")
                FirebaseAnalytic.getEvent("generate_voice_failed")
            } else if (result is NetworkResult.Loading) {
                // Each Loading state creates a new dialog, and the Success and Error branches
                // dismiss only the most recent one.
                dialog = initLoadingDialog()
                dialog?.show()
            }
        }
    }

    private fun generateContent() {
        FirebaseAnalytic.getEvent("celeb_voice_tap_generate")
        lifecycleScope.launch {
            freeCount = RemoteModel.freeCount.voiceCount
            imageRender = commonViewModel.voiceRender.first()
            endTime = commonViewModel.saleEndTime.first()

            // With an empty prompt, no request is sent; the field gets focus and the soft keyboard
            // opens.
            if (binding.tbDescription.text.toString() == "" || binding.tbDescription.text == null) {
                requireContext().toast("Please fill up your prompt")
                binding.tbDescription.requestFocus()
                requireContext().getSystemService(InputMethodManager::class.java)!!
                    .showSoftInput(binding.tbDescription, InputMethodManager.SHOW_IMPLICIT)
                return@launch
            }

            // A non-premium user stops at the trial dialog once their uses reach the remote free
            // count: with freeCount 3, imageRender 3 blocks the request.
            if (!isDataPremium && imageRender >= freeCount) {
                homeActivity.trialDialog?.show()
                FirebaseAnalytic.getEvent("limited_pop_up_show")
                return@launch
            }

            // The prompt is trimmed here, so a prompt of only spaces passes the empty check and is
            // sent as an empty string.
            viewModel.queryVoice(binding.tbDescription.text.toString().trim(), adapter.selectedStyle)
        }
    }

    /**
     * Called by the bottom sheet with a list position; the list scrolls so the newly selected
     * style is visible.
     */
    fun onVoiceSelect(pos: Int) {
        adapter.changeSelectedStyle(pos)
        binding.voices.scrollToPosition(pos)
    }

    /**
     * The first call ever, which consumes isFirstUse, shows the flash sale if it is on and endTime
     * has not passed, and otherwise the main paywall. Later calls show the flash sale only when
     * payWallToShow is also FLASH_SALE. Each branch sets payWallToShow to the other paywall, so
     * during a sale they alternate: main paywall, then flash sale, then main again.
     */
    private fun showIAP() {
        val time = LocalDateTime.now()
        if (DataMemory.isFirstUse.compareAndSet(true, false)) {
            if (RemoteModel.isFlashSaleEnable && time.isBefore(endTime.intervalToLocalDateTime())) {
                DataMemory.payWallToShow.set(PaywallType.IAP)
                homeActivity.showFlashSale(true, true)
            } else {
                DataMemory.payWallToShow.set(PaywallType.FLASH_SALE)
                homeActivity.showMainPaywall(true, true)
            }
        } else {
            if (RemoteModel.isFlashSaleEnable
                && time.isBefore(endTime.intervalToLocalDateTime())
                && DataMemory.payWallToShow.get() == PaywallType.FLASH_SALE
            ) {
                DataMemory.payWallToShow.set(PaywallType.IAP)
                homeActivity.showFlashSale(false, true)
            } else {
                DataMemory.payWallToShow.set(PaywallType.FLASH_SALE)
                homeActivity.showMainPaywall(false, true)
            }
        }
    }
}

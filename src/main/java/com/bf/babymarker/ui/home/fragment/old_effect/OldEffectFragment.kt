/*
 * Screen where the user picks or shoots a photo, sets an age on a slider and submits both for an
 * aged-face result, which it then routes to the result screen directly, through a paywall or after
 * an ad. An image from the gallery or from CameraActivity goes through ImagePickerCropper, whose
 * CropImage event calls setUri and enables Generate. generateContent checks the free quota and
 * calls OldViewModel.queryAge, whose status LiveData drives the loading dialog and builds the
 * pending OldGenderResultModel. State is shared through DataMemory flags (isPremium, cropImage,
 * isContinueWithAds, isFirstUse, payWallToShow), and onResume consumes a pending model after a
 * purchase or an ad.
 */
package com.bf.babymarker.ui.home.fragment.old_effect

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.bf.babymarker.common.extension.onBackPress
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.data.result_model.OldGenderResultModel
import com.bf.babymarker.databinding.FragmentHomeOldeffectBinding
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.camera.CameraActivity
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.dialog.ImageDialog
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.home.fragment.view_model.OldViewModel
import com.bf.babymarker.ui.home.listener.ImageDialogListener
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.PaywallType
import com.bf.babymarker.utils.remote_data.RemoteModel
import com.bf.babymarker.utils.ui_utility.media.ImageEvent
import com.bf.babymarker.utils.ui_utility.media.ImagePickerCropper
import com.bf.base.utility.system.PermissionListener
import com.bf.base.utility.system.PermissionUtility
import com.bumptech.glide.Glide
import com.google.android.material.transition.MaterialContainerTransform
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Receives the gallery or camera choice from ImageDialog through ImageDialogListener; its
 * PermissionListener callbacks are left empty.
 */
@AndroidEntryPoint(Fragment::class)
class OldEffectFragment : Hilt_OldEffectFragment(), ImageDialogListener, PermissionListener {
    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: FragmentHomeOldeffectBinding
    /**
     * Replaced with a new dialog on every Loading status and dismissed on Success or Error.
     */
    private var dialog: Dialog? = null
    /**
     * The cast throws if the fragment is hosted by any activity other than HomeActivity.
     */
    private val homeActivity by lazy { requireActivity() as HomeActivity }
    private val viewModel: OldViewModel by viewModels()
    /**
     * Written only through setUri so the Generate button state follows it; being a fragment field,
     * it outlives a recreated view.
     */
    private var uri: Uri? = null
    private val permissionUtils by lazy {
        PermissionUtility.instance(
            requireActivity().activityResultRegistry,
            this,
            requireActivity()
        )
    }
    /**
     * Supplies the render count, sale end time and VIP flag; each is read once with first() rather
     * than observed.
     */
    private val commonViewModel: OnBoardingViewModel by viewModels()
    private var freeCount = 0
    /**
     * Sale end time from the last generateContent call, which is what showIAP compares against.
     */
    private var endTime = 0L
    private var isPremium = false
    /**
     * Result waiting for the user to buy or watch an ad; set to null once navigated, so the result
     * screen opens only once per result.
     */
    private var model: OldGenderResultModel? = null
    private var imageRender = 0

    /**
     * Enables Generate with a white background for a non-null image, otherwise disables it with
     * the disabled color.
     */
    private fun setUri(value: Uri?) {
        if (value != null) {
            binding.btnGenerate.isEnabled = true
            binding.btnGenerate.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } else {
            binding.btnGenerate.isEnabled = false
            binding.btnGenerate.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.btn_disable
                )
            )
        }
        uri = value
    }

    /**
     * Reads the shared flag that onResume refreshes from isVip.
     */
    private fun isPremium() = DataMemory.isPremium

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter transform for the shared element named in onViewCreated after the feature title.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = 300L
            scrimColor = Color.TRANSPARENT
            containerColor = Color.BLACK
        }
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets data-binding expressions follow the view lifecycle instead of the fragment's.
        binding = FragmentHomeOldeffectBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * Starts with Generate disabled and restores the image and button only when a uri is left from
     * before the view was recreated.
     */
    private fun setupUI() {
        binding.btnGenerate.isEnabled = false
        binding.btnGenerate.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.btn_disable
            )
        )
        uri?.let {
            Glide.with(requireContext()).load(it).into(binding.photoView)
            binding.btnGenerate.isEnabled = true
            binding.btnGenerate.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
        binding.toolbar.setNavigationOnClickListener {
            // Deletes the view model's file and clears the shared crop image so the next visit
            // shows no old photo; runCatching swallows navigation errors such as a repeated
            // navigateUp.
            runCatching {
                viewModel.deletePath()
                DataMemory.cropImage = null
                findNavController().navigateUp()
            }
        }
        requireActivity().onBackPress {
            runCatching {
                viewModel.deletePath()
                DataMemory.cropImage = null
                findNavController().navigateUp()
            }
        }

        val displayMetrics = resources.displayMetrics
        // The app bar takes a third of the screen height, e.g. 2400 px gives 800 px.
        binding.appbar.layoutParams.height = displayMetrics.heightPixels / 3

        binding.btnPhoto.setSafeOnClickListener {
            // Posting defers the dialog until the current click has finished being handled.
            binding.root.post {
                showImageDialog()
            }
        }
        binding.btnGenerate.setSafeOnClickListener {
            generateContent()
        }

        binding.sliderBar.setThumbCustomDrawable(R.drawable.slider_thumb)
    }

    /**
     * Blocks non-premium users whose render count has reached the remote free count: with
     * freeCount 3, imageRender 3 shows the trial dialog, while 2 proceeds.
     */
    private fun generateContent() {
        FirebaseAnalytic.getEvent("older_tap_generate")

        lifecycleScope.launch {
            freeCount = (RemoteModel.freeCount).oldCount
            imageRender = commonViewModel.oldRender.first()
            endTime = commonViewModel.saleEndTime.first()
            Log.d("OldEffectFragment", "generateContent: $freeCount | $imageRender")
            if (!isPremium() && imageRender >= freeCount) {
                homeActivity.trialDialog?.show()
                FirebaseAnalytic.getEvent("limited_pop_up_show")
            } else {
                uri?.let {
                    // The slider's float is truncated, so 45.7 becomes age 45; the age is set
                    // before the query that uses it.
                    viewModel.setAge(binding.sliderBar.value.toInt())
                    viewModel.queryAge(it)
                } ?: run {
                    requireContext().toast("Please choose your image")
                }
            }
        }
    }

    private fun setupListener() {
        viewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Success -> {
                    dialog?.dismiss()
                    val response = it.response
                    // The position argument indexes the same features list used in onViewCreated.
                    val feature =
                        HomeViewModel.features[OldEffectFragmentArgs.fromBundle(requireArguments()).position]
                    // An empty string stands in for a missing local path or result path.
                    model = OldGenderResultModel(
                        uri?.path ?: "",
                        response.data?.resultImagePath ?: ""
                    ).apply { this.feature = feature.title }
                    val action =
                        OldEffectFragmentDirections.actionOldEffectFragmentToResultFragment(
                            model!!,
                            true
                        )
                    // Resets the status so a new observer after view recreation is not handed the
                    // same Success again and does not navigate twice.
                    viewModel.setNoRequest()
                    // Premium users go to the result now; others keep the model for onResume while
                    // showIAP presents a paywall.
                    if (isPremium()) {
                        model = null
                        runCatching { findNavController().navigate(action) }
                    } else {
                        showIAP()
                    }
                }

                is NetworkResult.Error -> {
                    dialog?.dismiss()
                    // Only error code "10001" leaves the chosen photo on screen.
                    if (it.code != "10001") {
                        binding.photoView.setImageDrawable(null)
                    }
                    viewModel.setNoRequest()
                    requireContext().toast("Failed to generate image")

                    FirebaseAnalytic.getEvent("generate_old_failed")
                }

                is NetworkResult.Loading -> {
                    dialog = initLoadingDialog()
                    dialog?.show()
                }

                is NetworkResult.NoRequest -> {

                }
            }
        }
        // Only CropImage reacts, loading the cropped file from DataMemory and storing its uri;
        // picks and errors are ignored here.
        ImagePickerCropper.cropSharedFlow.observe(viewLifecycleOwner) {
            when (it) {
                ImageEvent.CropImage -> {
                    Glide.with(requireContext())
                        .load(DataMemory.cropImage)
                        .into(binding.photoView)
                    DataMemory.cropImage?.let { file -> setUri(Uri.fromFile(file)) }
                }

                ImageEvent.PickMedia -> {

                }

                is ImageEvent.Error -> {

                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Asks again on every start while storage read is not granted; the grant and rationale
        // callbacks do nothing.
        if (permissionUtils.isPermissionAllow(Manifest.permission.READ_EXTERNAL_STORAGE).isFailure) {
            permissionUtils.requestPermission(
                "storage_permission",
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // After a purchase, the refreshed VIP flag lets a pending result open without a paywall.
        lifecycleScope.launch {
            DataMemory.isPremium = commonViewModel.isVip().first()
            if (model != null && isPremium()) {
                val action =
                    OldEffectFragmentDirections.actionOldEffectFragmentToResultFragment(
                        model!!,
                        true
                    )
                model = null
                runCatching { findNavController().navigate(action) }
            }
        }
        // compareAndSet consumes the flag, so one ad choice leads to at most one navigation.
        if (DataMemory.isContinueWithAds.compareAndSet(true, false)) {
            if (model != null) {
                val action =
                    OldEffectFragmentDirections.actionOldEffectFragmentToResultFragment(
                        model!!,
                        true
                    )
                model = null
                // Registered before showAds so navigation happens when the ad closes; withStarted
                // waits until this fragment is STARTED again.
                homeActivity.setShowAdActivity {
                    lifecycleScope.launch {
                        lifecycle.withStarted {
                            runCatching { findNavController().navigate(action) }
                        }
                    }
                }
                // With no consent helper no ad is shown and the result opens at once.
                homeActivity.consentHelper?.let {
                    homeActivity.showAds()
                } ?: runCatching {
                    findNavController().navigate(action)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's file is also deleted when the fragment itself is destroyed, not only on
        // back.
        viewModel.deletePath()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A position outside the features list throws here.
        val position = OldEffectFragmentArgs.fromBundle(requireArguments()).position
        val feature = HomeViewModel.features[position]
        binding.feature = feature
        // Matches the shared-element name used for the enter transform.
        binding.root.transitionName = feature.title

        setupUI()
        setupListener()
    }

    /**
     * Alternates paywalls through payWallToShow while a sale is active: the first use shows the
     * flash sale and stores IAP, the next call sees IAP and shows the main paywall storing
     * FLASH_SALE, and the one after shows the flash sale again.
     */
    private fun showIAP() {
        val time = LocalDateTime.now()
        // compareAndSet makes the first-use branch, with isFromGenerate set, run once per
        // DataMemory lifetime.
        if (DataMemory.isFirstUse.compareAndSet(true, false)) {
            if (RemoteModel.isFlashSaleEnable && time.isBefore(endTime.intervalToLocalDateTime())) {
                DataMemory.payWallToShow.set(PaywallType.IAP)
                homeActivity.showFlashSale(isFromGenerate = true, isStartFromFlashSale = true)
            } else {
                DataMemory.payWallToShow.set(PaywallType.FLASH_SALE)
                homeActivity.showMainPaywall(isFromGenerate = true, isStartFromFlashSale = true)
            }
        } else {
            if (RemoteModel.isFlashSaleEnable && time.isBefore(endTime.intervalToLocalDateTime())
                && DataMemory.payWallToShow.get() == PaywallType.FLASH_SALE
            ) {
                DataMemory.payWallToShow.set(PaywallType.IAP)
                homeActivity.showFlashSale(isStartFromFlashSale = true)
            } else {
                DataMemory.payWallToShow.set(PaywallType.FLASH_SALE)
                homeActivity.showMainPaywall(isStartFromFlashSale = true)
            }
        }
    }

    private fun showImageDialog() {
        ImageDialog.getInstance(this).show(childFragmentManager, "IMAGE_DIALOG")
    }

    /**
     * The picked image comes back through cropSharedFlow rather than a return value.
     */
    override fun onSelectImage() {
        ImagePickerCropper.pickMedia()
    }

    /**
     * The camera result is handled by startCameraResultLauncher below.
     */
    override fun onSelectCamera() {
        val intent =
            Intent(requireContext(), CameraActivity::class.java)
        startCameraResultLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, which
     * activity result registration requires.
     */
    private val startCameraResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 1000 is handled; the "uri" extra carries a file path that is turned
            // into a file uri and sent to the cropper with the activity's cropUtils.
            if (it.resultCode == 1000) {
                val data = it.data
                val path = data?.getStringExtra("uri")
                Uri.fromFile(File(path))?.let { uri ->
                    ImagePickerCropper.handlePickedMedia(
                        requireContext(),
                        uri,
                        homeActivity.cropUtils
                    )
                }
            }
        }

    override fun permissionGranted(registerKey: String) {

    }

    override fun requiredShowDialog(registerKey: String) {

    }
}

/*
 * Lets the user pick or photograph a face image, choose a gender and request a gender-swapped
 * image through GenderViewModel, then opens the result screen. A picked photo goes through
 * ImagePickerCropper, and its crop event sets the uri that enables the generate button. The status
 * LiveData drives a loading dialog, error toasts and navigation. Non-premium users are capped by
 * comparing a stored render count with a remote free count. A successful non-premium result is
 * held in model while a paywall or ad runs, and onResume navigates with it later, using the shared
 * DataMemory flags as coordination state.
 */
package com.bf.babymarker.ui.home.fragment.gender_bender

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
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
import com.bf.babymarker.data.remote_model.gender_bender.GenderModel
import com.bf.babymarker.data.result_model.OldGenderResultModel
import com.bf.babymarker.databinding.FragmentHomeGenderbenderBinding
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.camera.CameraActivity
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.dialog.ImageDialog
import com.bf.babymarker.ui.home.fragment.view_model.GenderViewModel
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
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
 * Hilt entry point that also acts as the image-source dialog listener and the permission callback
 * target for PermissionUtility.
 */
@AndroidEntryPoint(Fragment::class)
class GenderBenderFragment : Hilt_GenderBenderFragment(), ImageDialogListener, PermissionListener {

    /**
     * Assigned in onCreateView, so any method touching binding must run after the view exists or
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeGenderbenderBinding
    private val viewModel: GenderViewModel by viewModels()
    /**
     * Holds the loading dialog created on each Loading status, and the next Success or Error
     * dismisses it.
     */
    private var dialog: Dialog? = null
    private fun getMainActivity() = requireActivity() as HomeActivity


    /**
     * The selected photo; it is written only through setUri from a crop event, and generateContent
     * shows a toast instead of querying while it is null.
     */
    private var uri: Uri? = null

    private var isPremium: Boolean = false
    /**
     * These three values are refreshed on every generateContent call; endTime is kept so showIAP
     * can check whether the flash sale window is still open.
     */
    private var freeCount: Int = 0
    private var imageRender: Int = 0
    private var endTime: Long = 0L
    private val commonViewModel: OnBoardingViewModel by viewModels()
    /**
     * Non-null means a generated result is waiting behind a paywall or ad; every navigation path
     * sets it to null first, so the result screen is opened once.
     */
    private var model: OldGenderResultModel? = null
    /**
     * Keeps the button state tied to the uri: null disables the button and greys it with
     * btn_disable, while any uri enables it with a white background.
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
        this.uri = value
    }

    /**
     * Reads the shared flag rather than the isPremium field; onResume refreshes that flag from
     * commonViewModel.isVip().
     */
    private fun isPremium(): Boolean {
        return DataMemory.isPremium
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. Only result code 1000 is handled: the "uri" extra is read as a
     * file path and passed to the cropper with the activity's cropUtils, and the cropped image
     * arrives later through the crop flow observed in setupListener.
     */
    private val startCameraResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == 1000) {
                val uri: Uri? =
                    Uri.fromFile(File(activityResult.data?.getStringExtra("uri")))
                uri?.apply {
                    ImagePickerCropper.handlePickedMedia(
                        requireContext(),
                        this,
                        getMainActivity().cropUtils
                    )
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent scrim keeps the underlying screen visible during the container
        // transform; onViewCreated sets transitionName to the feature title so it can pair with
        // the shared element.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeGenderbenderBinding.inflate(inflater, container, false)
        // Lets binding expressions observe LiveData on the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands HomeActivity a fresh purchase launcher on each view creation. When a purchase
        // returns code 1000 with data and the shared premium flag is set, generation runs again
        // immediately.
        getMainActivity().setIapResultLauncher(registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == 1000) {
                if (it.data != null) {
                    isPremium = it.data!!.getBooleanExtra("isPre", false)
                    if (isPremium()) {
                        generateContent()
                    }
                }
            }
        })
        // The navigation argument position indexes HomeViewModel.features, so it must be a valid
        // index; the same lookup is repeated when a result succeeds.
        val feature =
            HomeViewModel.features[GenderBenderFragmentArgs.fromBundle(requireArguments()).position]
        binding.viewModel = viewModel
        binding.feature = feature
        binding.root.transitionName = feature.title
        setupUI()
        setupListener()
    }

    /**
     * Lazy so requireActivity is first called in onStart, when the fragment is attached.
     */
    private val permissionUtils: PermissionUtility by lazy {
        PermissionUtility.instance(requireActivity().activityResultRegistry, this, requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the storage permission is requested again under the key
        // "storage_permission" whenever it is still not granted.
        if (permissionUtils.isPermissionAllow(Manifest.permission.READ_EXTERNAL_STORAGE).isFailure) {
            permissionUtils.requestPermission(
                "storage_permission",
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * The button starts disabled and is re-enabled only if uri survived from an earlier view of
     * this same fragment instance, in which case the photo is reloaded too.
     */
    private fun setupUI() {
        binding.btnGenerate.isEnabled = false
        binding.btnGenerate.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.btn_disable
            )
        )
        if (uri != null) {
            Glide.with(requireContext()).load(uri).into(binding.photoView)
            binding.btnGenerate.isEnabled = true
            binding.btnGenerate.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
        // Both the toolbar arrow and the system back button delete the view model's path and clear
        // DataMemory.cropImage, so a later visit does not reuse the old crop; any navigation error
        // is ignored.
        binding.toolbar.setNavigationOnClickListener(
            View.OnClickListener {
                try {
                    viewModel.deletePath()
                    DataMemory.cropImage = null
                    findNavController().navigateUp()
                } catch (_: Throwable) {
                }
            }
        )
        requireActivity().onBackPress {
            try {
                viewModel.deletePath()
                DataMemory.cropImage = null

                findNavController().navigateUp()
            } catch (_: Throwable) {

            }
        }
        binding.btnGenderMale.setOnClickListener {
            // Reassigning the binding variable makes the layout re-evaluate expressions that
            // depend on gender; true is set by the male button.
            viewModel.gender = true
            binding.viewModel = viewModel
        }
        binding.btnGenderFemale.setOnClickListener {
            viewModel.gender = false
            binding.viewModel = viewModel
        }
        // The app bar takes a third of the screen height; for example, 2400 px gives 800 px.
        binding.appbar.layoutParams.height = resources.displayMetrics.heightPixels / 3
        binding.btnPhoto.setSafeOnClickListener {
            requireActivity().runOnUiThread {

                showImageDialog()
            }
        }
        // The safe listener guards against repeated taps that would queue duplicate requests.
        binding.btnGenerate.setSafeOnClickListener {
            generateContent()
        }
    }

    /**
     * Reads the limit and counters in a coroutine because the render count and sale end come from
     * flows. For example, with freeCount 3, a render count of 3 shows the trial dialog and stops,
     * while 2 goes on to the query; premium users skip the check.
     */
    private fun generateContent() {
        FirebaseAnalytic.getEvent("gender_tap_generate")
        lifecycleScope.launch {
            freeCount = RemoteModel.freeCount.genderCount
            imageRender = commonViewModel.genderRender.first()
            endTime = commonViewModel.saleEndTime.first()
            if (!isPremium() && imageRender >= freeCount) {
                getMainActivity().trialDialog?.show()
                FirebaseAnalytic.getEvent("limited_pop_up_show")
                return@launch
            }
            if (uri != null) {
                // Issues the request; its outcome reaches the status observer in setupListener
                // rather than returning here.
                viewModel.queryGender(uri!!)
            } else {
                requireContext().toast("Please choose your image")
            }
        }
    }

    private fun setupListener() {
        // Success builds the result model and either navigates (premium) or keeps it and shows a
        // paywall. Error hides the dialog and toasts. Loading shows a new dialog.
        viewModel.status.observe(viewLifecycleOwner) { result ->
            if (result is NetworkResult.Success) {
                dialog?.dismiss()
                val genderModel: GenderModel? = result.response.data
                val feature =
                    HomeViewModel.features[GenderBenderFragmentArgs.fromBundle(
                        requireArguments()
                    ).position]
                // Falls back to empty strings when the uri path or the response image path is
                // missing, so the model is always built.
                model = OldGenderResultModel(
                    photoPath = uri?.path ?: "",
                    path = genderModel?.resultImagePath ?: ""
                )
                model?.feature = feature.title
                val action =
                    GenderBenderFragmentDirections.actionGenderBenderFragmentToResultFragment(
                        model!!,
                        false
                    )
                // Called on both Success and Error before navigation or the paywall.
                viewModel.setNoRequest()
                // Premium users navigate now. Others keep model so onResume can navigate after a
                // purchase, or after an ad when the continue-with-ads flag is set. Navigation
                // exceptions are logged as crash_navigation with their message.
                if (isPremium()) {
                    model = null
                    try {
                        findNavController().navigate(action)
                    } catch (e: Exception) {
                        val bundle = Bundle()
                        bundle.putString("content", e.message)
                        bundle.putString("content_type", "text")
                        FirebaseAnalytic.getEvent("crash_navigation", bundle)
                    }
                } else {
                    showIAP()
                }
            } else if (result is NetworkResult.Error) {
                dialog?.dismiss()
                // The photo is cleared for every error code except "10001", which leaves the
                // current image in place.
                if (result.code != "10001") {
                    binding.photoView.setImageDrawable(null)
                }
                viewModel.setNoRequest()
                requireContext().toast(result.message ?: "Failed to generate image")
                FirebaseAnalytic.getEvent("generate_gender_failed")
            } else if (result is NetworkResult.Loading) {
                dialog = initLoadingDialog()
                dialog?.show()
            }
        }

        // Of the crop events, only CropImage acts: the cropped file in DataMemory.cropImage is
        // shown and becomes the uri, which enables the generate button.
        ImagePickerCropper.getCropSharedFlow().observe(viewLifecycleOwner) { imageEvent ->
            when (imageEvent) {
                is ImageEvent.Error -> {
                }


                ImageEvent.PickMedia -> {

                }

                ImageEvent.CropImage -> {
                    Glide.with(requireContext()).load(DataMemory.cropImage)
                        .into(binding.photoView)

                    DataMemory.cropImage?.let { setUri(Uri.fromFile(it)) }
                }

                else -> {

                }
            }
        }
    }

    private fun showImageDialog() {
        val imgDialog = ImageDialog.getInstance(this)
        imgDialog.show(childFragmentManager, "IMAGE_DIALOG")
    }


    /**
     * The atomic compareAndSet lets only the first call after isFirstUse is set take the first
     * branch. Each branch stores the other paywall type, so later calls alternate. For example,
     * while the sale is open, the first call shows the flash sale and stores IAP; the next call
     * sees IAP and shows the main paywall, storing FLASH_SALE; the call after that shows the flash
     * sale again.
     */
    private fun showIAP() {
        val time = LocalDateTime.now()
        if (DataMemory.isFirstUse.compareAndSet(true, false)) {
            if (RemoteModel.isFlashSaleEnable && (time.isBefore(endTime.intervalToLocalDateTime()))) {
                DataMemory.payWallToShow.set(PaywallType.IAP)
                getMainActivity().showFlashSale(true, true)
            } else {
                DataMemory.payWallToShow.set(PaywallType.FLASH_SALE)
                getMainActivity().showMainPaywall(isFromGenerate = true, isStartFromFlashSale = true)
            }
        } else {
            if (RemoteModel.isFlashSaleEnable && (time.isBefore(endTime.intervalToLocalDateTime())) && DataMemory.payWallToShow
                    .get() == PaywallType.FLASH_SALE
            ) {
                DataMemory.payWallToShow.set(PaywallType.IAP)
                getMainActivity().showFlashSale(isStartFromFlashSale = true)
            } else {
                DataMemory.payWallToShow.set(PaywallType.FLASH_SALE)
                getMainActivity().showMainPaywall(isStartFromFlashSale = true)
            }
        }


    }

    /**
     * Also deletes the path when the fragment itself is destroyed, not only on back navigation.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.deletePath()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Refreshes the shared premium flag first so a purchase finished on a paywall screen
            // is seen before deciding to navigate with the held model.
            DataMemory.isPremium = commonViewModel.isVip().first()
            val tempModel = model
            if (tempModel != null) {
                if (isPremium()) {
                    model = null
                    try {
                        val action =
                            GenderBenderFragmentDirections.actionGenderBenderFragmentToResultFragment(
                                tempModel,
                                false
                            )
                        findNavController().navigate(action)
                    } catch (e: Exception) {
                        val bundle = Bundle()
                        bundle.putString("content", e.message)
                        bundle.putString("content_type", "text")
                        FirebaseAnalytic.getEvent("crash_navigation", bundle)
                    }
                }
            }
        }


        // compareAndSet consumes the continue-with-ads flag, so this branch runs at most once per
        // time the flag is set.
        val canShowInter = DataMemory.isContinueWithAds.compareAndSet(true, false)
        if (canShowInter) {
            if (model != null) {
                val action =
                    GenderBenderFragmentDirections.actionGenderBenderFragmentToResultFragment(
                        model!!, false
                    )
                // Cleared before the ad callback is registered, so the coroutine above and later
                // resumes do not navigate with the same result again.
                model = null
                // Navigate to the result once the ad is closed and the fragment is started again
                getMainActivity().setShowAdActivity() {
                    lifecycleScope.launch {
                        lifecycle.withStarted {
                            try {
                                findNavController().navigate(action)
                            } catch (e: Exception) {
                                val bundle = Bundle()
                                bundle.putString("content", e.message)
                                bundle.putString("content_type", "text")
                                FirebaseAnalytic.getEvent("crash_navigation", bundle)
                            }
                        }
                    }
                }
                // With no consent helper, the fragment navigates directly; otherwise the ad is
                // shown, and the callback registered above performs the navigation.
                if (getMainActivity().consentHelper == null) {
                    try {
                        findNavController().navigate(action)
                    } catch (e: Exception) {
                        val bundle = Bundle()
                        bundle.putString("content", e.message)
                        bundle.putString("content_type", "text")
                        FirebaseAnalytic.getEvent("crash_navigation", bundle)
                    }
                } else {
                    getMainActivity().showAds()
                }

            }
        }


    }

    override fun onSelectImage() {
        // The picked file reaches the crop flow observed in setupListener, like the camera path.
        ImagePickerCropper.pickMedia()
    }

    override fun onSelectCamera() {
        // Opens CameraActivity through the launcher above, which handles the returned file path.
        startCameraResultLauncher.launch(Intent(requireContext(), CameraActivity::class.java))

    }


    override fun permissionGranted(registerKey: String) {

    }

    override fun requiredShowDialog(registerKey: String) {

    }
}

/*
 * Lets the user choose or take a photo, sends it for a celebrity match, and then shows the result
 * screen directly or after a paywall or ad. A photo reaches the screen through
 * ImagePickerCropper's crop event, from either the gallery picker or the camera activity result,
 * and is stored in uri, whose setter enables the generate button. generateContent checks the free
 * render limit and then calls viewModel.queryCeleb. setupListener turns a successful status into a
 * CelebResultModel. For non-premium users that result is held in model, and onResume navigates
 * with it once VIP status is confirmed or the user chose to continue with ads, clearing it so it
 * is used only once.
 */
package com.bf.babymarker.ui.home.fragment.celebrity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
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
import com.bf.babymarker.data.result_model.CelebResultModel
import com.bf.babymarker.databinding.FragmentHomeCelebrityBinding
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.camera.CameraActivity
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.dialog.ImageDialog
import com.bf.babymarker.ui.home.fragment.view_model.CelebViewModel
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

@AndroidEntryPoint(DialogFragment::class)
class CelebrityFragment : Hilt_CelebrityFragment(), ImageDialogListener, PermissionListener {
    /**
     * Both activity references lazily cast the host, so the fragment must be hosted by
     * HomeActivity or the first use throws ClassCastException.
     */
    private val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    private val mainActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    private var dialog: Dialog? = null
    private val viewModel: CelebViewModel by viewModels()
    private val commonViewModel: OnBoardingViewModel by viewModels()
    private var imageRender = 0
    private var isPremium = false
    /**
     * Premium checks read the shared DataMemory flag; the isPremium field only records the
     * paywall's "isPre" extra and is not consulted by the checks.
     */
    private fun isPremium() = DataMemory.isPremium

    private lateinit var binding: FragmentHomeCelebrityBinding
    /**
     * The setter touches binding, so uri must not be assigned before onCreateView has inflated it;
     * a null value disables the button and greys it out again.
     */
    private var uri: Uri? = null
        get() = field
        set(value) {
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
            field = value
        }
    /**
     * Pending result kept while a paywall or ad is in front; it is set to null as soon as it is
     * used to navigate, so each result navigates at most once.
     */
    private var model: CelebResultModel? = null
    private var freeCount: Int = 0

    private var endTime: Long = 0
    /**
     * Registered at construction, as activity result launchers must be; result code 1000 carries a
     * file path under "uri", which is wrapped as a file Uri and passed to the cropper, whose
     * output arrives later through cropSharedFlow.
     */
    private val startCameraResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 1000) {
                val file = File(it.data?.getStringExtra("uri"))
                val uri = Uri.fromFile(file)
                uri?.let {
                    ImagePickerCropper.handlePickedMedia(requireContext(), it, mainActivity.cropUtils)
                }

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Container transform with a transparent scrim for the shared-element entry; it matches
        // the transitionName set from the feature title in onViewCreated.
        val transform = MaterialContainerTransform()
        transform.setScrimColor(Color.TRANSPARENT)
        sharedElementEnterTransition = transform
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeCelebrityBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val position = CelebrityFragmentArgs.fromBundle(requireArguments()).position
        // The position from the navigation arguments indexes HomeViewModel.features, and the same
        // lookup is repeated in the success handler.
        val feature = HomeViewModel.features[position]
        binding.feature = feature
        binding.root.transitionName = feature.title
        // The paywall result launcher is handed to the activity; on result code 1000 with data,
        // generation is retried only if the shared premium flag is now true.
        homeActivity.setIapResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 1000 && it.data != null) {
                isPremium = it.data!!.getBooleanExtra("isPre", false)
                if (isPremium()) {
                    generateContent()
                }
            }
        })
        setupUI()
        setupListener()
    }


    override fun requiredShowDialog(registerKey: String) {
    }

    override fun permissionGranted(registerKey: String) {
    }

    /**
     * Built lazily on the activity's result registry with this fragment as the listener.
     */
    private val permissionUtils by lazy { PermissionUtility.instance(requireActivity().activityResultRegistry,this,requireActivity())}

    override fun onStart() {
        // Runs on every start, so the storage permission is requested again under the key
        // "storage_permission" each time it is still not allowed.
        super.onStart()
        // read external
        if (permissionUtils.isPermissionAllow(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .isFailure
        )
            permissionUtils.requestPermission("storage_permission", android.Manifest.permission.READ_EXTERNAL_STORAGE)


    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.deletePath()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the shared VIP flag from the first value of isVip; if a pending result exists
        // and the user is now premium, it navigates and clears model, with runCatching swallowing
        // any navigation exception.
        viewLifecycleOwner.lifecycleScope.launch {
            DataMemory.isPremium = commonViewModel.isVip().first()
            model?.let {
                if (isPremium()) {
                    val action = CelebrityFragmentDirections.actionCelebrityFragmentToCelebResultFragment(it)
                    model = null
                    kotlin.runCatching {
                        findNavController().navigate(action)
                    }
                }
            }
        }
        // compareAndSet runs first, so the continue-with-ads flag is consumed even when no result
        // is pending.
        if (DataMemory.isContinueWithAds.compareAndSet(true, false) && model != null) {
            val action = CelebrityFragmentDirections.actionCelebrityFragmentToCelebResultFragment(model!!)
            model = null
            //show ads when user click continue with ads
            homeActivity.setShowAdActivity {
                lifecycleScope.launch {
                    lifecycle.withStarted {
                        try {
                            findNavController().navigate(action)
                        } catch (e: Exception) {
                            val event = Bundle().apply {
                                putString("content", e.message)
                                putString("content_type", "text")
                            }
                            FirebaseAnalytic.getEvent("crash_navigation",event)
                        }
                    }
                }
            }
            // Without a consent helper the screen navigates at once; otherwise showAds is called
            // and navigation is left to the callback registered above.
            if (homeActivity.consentHelper == null) {
                kotlin.runCatching {
                findNavController().navigate(action)
                }
            } else {
                homeActivity.showAds()
            }
        }
    }

    private fun setupUI() {
        // The button starts disabled; if uri is already set when the view is rebuilt, the image is
        // reloaded and the button enabled again.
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
        // The toolbar and back-press exits both delete the view model's path and clear the shared
        // crop image before navigating up.
        binding.toolbar.setNavigationOnClickListener {
            kotlin.runCatching {
                viewModel.deletePath()
                DataMemory.cropImage = null
                findNavController().navigateUp()
            }
        }
        onBackPress(requireActivity()) {
            kotlin.runCatching {
                viewModel.deletePath()
                DataMemory.cropImage = null
                findNavController().navigateUp()
            }
        }
        // The app bar takes a third of the screen height, for example 800 px on a 2400 px screen.
        binding.appbar.layoutParams.height = resources.displayMetrics.heightPixels / 3

        binding.btnPhoto.setSafeOnClickListener {
            // Posting defers the dialog until the current click handling has finished.
            binding.root.post { showImageDialog() }
        }

        binding.btnGenerate.setSafeOnClickListener {
            generateContent()
        }
    }

    private fun generateContent() {
        FirebaseAnalytic.getEvent("celeb_tap_generate")
        lifecycleScope.launch {
            // The limit comes from remote config, the render count and sale end time from the
            // first flow values; for example, with freeCount 3 and imageRender 3, a non-premium
            // user gets the trial dialog and no query is sent.
            freeCount = RemoteModel.freeCount.celebCount
            imageRender = commonViewModel.celebRender.first()
            endTime = commonViewModel.saleEndTime.first()
            if (!isPremium() && imageRender >= freeCount) {
                homeActivity.trialDialog?.show()
                FirebaseAnalytic.getEvent("limited_pop_up_show")
                return@launch
            }
            uri?.let {
                viewModel.queryCeleb(it)
            } ?: toast(requireContext(), "Please choose your image")
        }
    }

    private fun setupListener() {
        viewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Success -> {
                    dialog?.dismiss()
                    val celebModel = it.response.data
                    val position = CelebrityFragmentArgs.fromBundle(requireArguments()).position
                    val feature = HomeViewModel.features[position]
                    // The model pairs the local photo path with the response fields, falling back
                    // to empty strings and 0f when the response data is null.
                    model = CelebResultModel(
                        uri?.path ?: "",
                        celebModel?.image ?: "",
                        celebModel?.name ?: "",
                        celebModel?.prob ?: 0f
                    ).apply {
                        this.feature = feature.title
                    }
                    val action =
                        CelebrityFragmentDirections.actionCelebrityFragmentToCelebResultFragment(model!!)
                    // Resets the view model's request state after each terminal result.
                    viewModel.setNoRequest()
                    // Premium users go straight to the result; others keep model pending and see a
                    // paywall, with onResume completing the navigation.
                    if (isPremium()) {
                        model = null
                        kotlin.runCatching {
                            findNavController().navigate(action)
                        }
                    } else {
                        showIAP()
                    }
                }

                is NetworkResult.Error -> {
                    dialog?.dismiss()
                    // Error code "10001" keeps the preview; any other code clears it, while uri
                    // itself stays set so the button remains enabled.
                    if (it.code != "10001")
                        binding.photoView.setImageDrawable(null)
                    viewModel.setNoRequest()
                    toast(requireContext(), it.message ?: "Failed to generate image")
                    FirebaseAnalytic.getEvent("generate_celeb_failed")
                }

                is NetworkResult.Loading -> {
                    // Each Loading state creates a new loading dialog and keeps only the latest
                    // one in dialog for dismissal.
                    dialog = initLoadingDialog()
                    dialog?.show()
                }
                else -> {}
            }
        }

        ImagePickerCropper.cropSharedFlow.observe(viewLifecycleOwner) {
            if (it is ImageEvent.CropImage){
                // uri is updated only when a crop file exists, but the preview load runs in either
                // case.
                if (DataMemory.cropImage != null) {
                    uri = Uri.fromFile(DataMemory.cropImage)
                }
                Glide.with(requireContext()).asBitmap().load(DataMemory.cropImage).into(binding.photoView)
            }
        }
    }

    private fun showImageDialog() {
        kotlin.runCatching {
            ImageDialog.getInstance(this)
                .show(childFragmentManager, "IMAGE_DIALOG")
        }
    }

    private fun showIAP() {
        // A paywall type is stored after each display, which makes later calls alternate. On first
        // use with a live sale, the flash sale is shown and IAP is stored. The next call shows the
        // main paywall, because the stored type is not FLASH_SALE, and stores FLASH_SALE. The call
        // after that shows the flash sale again.
        val pre = LocalDateTime.now()

        // compareAndSet lets only the first call take the first-use branch.
        if (DataMemory.isFirstUse.compareAndSet(true, false)) {
            //Show flash sale paywall or main paywall
            if (RemoteModel.isFlashSaleEnable && pre.isBefore(endTime.intervalToLocalDateTime())) {
                DataMemory.payWallToShow.set(PaywallType.IAP)
                homeActivity.showFlashSale(true, true)
            } else {
                DataMemory.payWallToShow.set(PaywallType.FLASH_SALE)
                homeActivity.showMainPaywall(true, true)
            }
        } else {
            if (RemoteModel.isFlashSaleEnable && pre.isBefore(endTime.intervalToLocalDateTime()) && DataMemory.payWallToShow.get() == PaywallType.FLASH_SALE) {
                DataMemory.payWallToShow.set(PaywallType.IAP)
                homeActivity.showFlashSale(false, true)
            } else {
                DataMemory.payWallToShow.set(PaywallType.FLASH_SALE)
                homeActivity.showMainPaywall(false, true)
            }
        }
    }

    override fun onSelectImage() {
        // The gallery result is delivered through cropSharedFlow, the same path the camera result
        // takes.
        ImagePickerCropper.pickMedia()
    }

    override fun onSelectCamera() {
        // Opens the in-app camera; its result is handled by startCameraResultLauncher.
        val intent = Intent(requireContext(), CameraActivity::class.java)
        startCameraResultLauncher.launch(intent)
    }

}

/*
 * Lets the user choose a father photo and a mother photo, set how strongly each parent shows in
 * the result, and request a generated baby image. A photo comes from the gallery picker or from
 * CameraActivity and is cropped. It is sent through BabyViewModel.queryImage, and the outcome is
 * reported on preStatus. pickingDad records which slot the user tapped, so later crop events and
 * upload errors go to that slot. The fatherUri and motherUri setters turn the generate button on
 * or off. generateContent uses the premium and quota values loaded in onResume to show a paywall
 * or call queryBaby. A successful result is downloaded on a worker thread and passed to the result
 * screen.
 */
package com.bf.babymarker.ui.home.fragment.baby_predict

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.dateTimeToIntervalSince1960
import com.bf.babymarker.common.extension.intervalToLocalDateTime
import com.bf.babymarker.common.extension.onBackPress
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.data.result_model.BabyResultModel
import com.bf.babymarker.databinding.FragmentHomeBabypredictBinding
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.camera.CameraActivity
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.dialog.ImageDialog
import com.bf.babymarker.ui.home.fragment.view_model.BabyViewModel
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.home.listener.ImageDialogListener
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.PaywallType
import com.bf.babymarker.utils.config
import com.bf.babymarker.utils.download_content.DownloadContentTask
import com.bf.babymarker.utils.remote_data.RemoteModel
import com.bf.babymarker.utils.ui_utility.media.ImageEvent
import com.bf.babymarker.utils.ui_utility.media.ImagePickerCropper
import com.bf.base.utility.system.PermissionListener
import com.bf.base.utility.system.PermissionUtility
import com.bumptech.glide.Glide
import com.litao.slider.NiftySlider
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.time.LocalDateTime
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Acts as the slider listener, the image-source dialog listener and the permission listener for
 * this screen, so the callbacks at the end of the class are driven by those components.
 */
@AndroidEntryPoint(Fragment::class)
class BabyPredictFragment: Hilt_BabyPredictFragment(), NiftySlider.OnIntValueChangeListener, ImageDialogListener, PermissionListener {
    /**
     * Assigned in onCreateView; the URI setters and every observer touch it, so nothing may set
     * fatherUri or motherUri before the view exists.
     */
    private lateinit var binding : FragmentHomeBabypredictBinding
    /**
     * Only the most recently built loading dialog is kept; each Loading state creates a new one
     * and overwrites this reference.
     */
    private var dialog: Dialog? = null
    /**
     * The lazy cast throws ClassCastException if the host activity is not HomeActivity.
     */
    private val homeActivity : HomeActivity by lazy { requireActivity() as HomeActivity }
    private val viewModel : BabyViewModel by viewModels()
    private val commonViewModel: OnBoardingViewModel by viewModels()

    /**
     * Set by the two photo buttons before the source dialog opens and read when a crop event or an
     * upload error arrives.
     */
    private var pickingDad = true

    /**
     * Filled from the "isPre" extra of the purchase result.
     */
    private var isPremium = false
    /**
     * freeCount, imageRender, isFlashSaleEnable and endTime are loaded in onResume and read only
     * by generateContent.
     */
    private var freeCount = 0
    private var imageRender = 0
    private var isFlashSaleEnable = false
    private var endTime = 0L
    /**
     * Result code 1000 means CameraActivity returned a file path in the "uri" extra. That path
     * becomes a file Uri and goes to the cropper with the activity's cropUtils. The cropped result
     * then comes back through cropSharedFlow.
     */
    private val startCameraResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 1000) {

                val data = result.data

                val cameraUri = Uri.fromFile(File(data?.getStringExtra("uri")))
                cameraUri?.let {
                    ImagePickerCropper.handlePickedMedia(
                        requireContext(),
                        it,
                        homeActivity.cropUtils
                    )
                }
            }
        }

    /**
     * Read from DataMemory on every access, so it reflects the value written in onResume or
     * elsewhere.
     */
    private val isUserPremium: Boolean get() = DataMemory.isPremium

    /**
     * Lazy so that requireActivity is not called before the fragment is attached; it is first
     * built in onStart.
     */
    private val permissionUtils by lazy {
        PermissionUtility.instance(requireActivity().activityResultRegistry,
            this, activity = requireActivity())
    }

    /**
     * The check runs before field is assigned, so it tests the incoming value against the other
     * parent. Setting a non-null father while a mother is already set enables the white button.
     * Setting either one to null disables it and greys it out.
     */
    private var fatherUri: Uri? = null
        set(value) {
            if (value != null && motherUri != null){
                binding.btnGenerate.isEnabled = true
                binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                binding.btnGenerate.isEnabled = false
                binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_disable))
            }
            field = value
        }
    private var motherUri: Uri? = null
        set(value) {
            if (value != null && fatherUri != null){
                binding.btnGenerate.isEnabled = true
                binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                binding.btnGenerate.isEnabled = false
                binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_disable))
            }
            field = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBabypredictBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivity.setIapResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1000 && result.data != null) {
                val data = result.data!!
                isPremium = data.getBooleanExtra("isPre", false)
                if (isUserPremium) {
                generateContent()
                }
            }
        })

        // The navigation argument position picks the feature shown in the layout and later stored
        // in the result model.
        binding.feature = HomeViewModel.features[BabyPredictFragmentArgs.fromBundle(requireArguments()).position]
        setupUI()
        setupListener()
    }

    override fun onStart() {
        super.onStart()
        // Asks again on every start while storage read access is not granted; the permission
        // callbacks below take no action.
        if (permissionUtils.isPermissionAllow(Manifest.permission.READ_EXTERNAL_STORAGE).isFailure) {
            permissionUtils.requestPermission("storage_permission", Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * The URIs live on the fragment rather than the view. When the view is rebuilt, any previously
     * picked previews are reloaded here and the button is enabled if both parents are present.
     */
    private fun setupUI(){
        binding.btnGenerate.isEnabled = false
        binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_disable))
        fatherUri?.let {
            Glide.with(requireContext())
                .load(it).into(binding.imageViewDad)
        }

        motherUri?.let {
            Glide.with(requireContext())
                .load(it).into(binding.imageViewMom)
        }
        
        if (fatherUri != null && motherUri != null){
            binding.btnGenerate.isEnabled = true
            binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }

        // Clearing DataMemory.cropImage stops a leftover crop from being shown on the next visit;
        // runCatching swallows any navigation failure.
        binding.toolbar.setNavigationOnClickListener {
            runCatching {
                DataMemory.cropImage = null
                findNavController().navigateUp()
            }

        }
        requireActivity().onBackPress {
            runCatching {
                DataMemory.cropImage = null
                findNavController().navigateUp()
            }
        }

        // density is integer division, so 420 dpi gives 2. For example, a 1080 px wide screen
        // gives (1080 − 2·60) / 2 = 480 px for each square parent slot.
        val pxWidth = resources.displayMetrics.widthPixels
        val density = resources.displayMetrics.densityDpi / 160
        val btSize = (pxWidth - density * 60) / 2
        binding.btnPhotoDad.layoutParams.width = btSize
        binding.btnPhotoDad.layoutParams.height = btSize
        binding.imageViewDad.layoutParams.width = btSize
        binding.imageViewDad.layoutParams.height = btSize

        binding.btnPhotoMom.layoutParams.width = btSize
        binding.btnPhotoMom.layoutParams.height = btSize
        binding.imageViewMom.layoutParams.width = btSize
        binding.imageViewMom.layoutParams.height = btSize

        // The app bar takes a third of the screen height.
        binding.appbar.layoutParams.height = resources.displayMetrics.heightPixels / 3

        binding.sliderBar.apply {
            setThumbCustomDrawable(R.drawable.slider_thumb)
            setOnIntValueChangeListener(this@BabyPredictFragment)
        }
        // pickingDad must be set before the dialog opens because the crop event that follows uses
        // it to choose the slot.
        binding.btnPhotoMom.setSafeOnClickListener {
            pickingDad = false
            showDialog()
        }
        binding.btnPhotoDad.setSafeOnClickListener {
            pickingDad = true
            showDialog()
        }
        binding.btnGenerate.setSafeOnClickListener {
               generateContent()
        }
    }

    private fun setupListener() {
        // status follows queryBaby; preStatus below follows the per-parent uploads.
        viewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.NoRequest -> {}
                is NetworkResult.Loading -> {
                    dialog = initLoadingDialog()
                    dialog?.show()
                }

                is NetworkResult.Success -> {
                    dialog?.dismiss()
                    // A missing result path ends handling with a toast. A path containing "http"
                    // is used as is, and any other path is prefixed with config.babyBase().
                    val rel = it.response.data?.resultImagePath
                    if (rel == null) {
                        requireContext().toast("Failed to generate baby image")
                        return@observe
                    }
                    var url = ""
                    if (rel.contains("http")) {
                        url = rel
                    } else {
                        url = config.babyBase() + rel
                    }
                    val position = BabyPredictFragmentArgs.fromBundle(requireArguments()).position
                    val feature = HomeViewModel.features[position]
                    val context = requireContext()
                    // The download runs on a new single-thread executor so the main thread is not
                    // blocked. The image is requested at half the screen height.
                    DownloadContentTask(context).also { task ->
                        Executors.newSingleThreadExecutor().execute {
                            val res = task.downloadImage(url, resources.displayMetrics.heightPixels / 2)

                            // Requires fatherAlign and motherAlign from the two earlier queryImage
                            // uploads; if either is null, the !! throws on the worker thread.
                            val baseResultModel = BabyResultModel(
                                viewModel.fatherAlign!!.resultImagePath,
                                viewModel.motherAlign!!.resultImagePath,
                                res,
                                null
                            )
                            baseResultModel.feature = feature.title
                            // Posting returns to the UI thread for dialog and navigation work. The
                            // reset runs even when res is blank, in which case no navigation
                            // happens.
                            binding.root.post {
                                dialog?.dismiss()
                                viewModel.setNoRequest()
                                if(res.isNotBlank()) {
                                    // A navigation failure is logged and sent as a
                                    // "crash_navigation" analytics event with its message instead
                                    // of crashing.
                                    try {
                                        val action = BabyPredictFragmentDirections.actionBabyPredictFragmentToBabyResultFragment(baseResultModel)
                                        findNavController().navigate(action)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        val bundle = Bundle()
                                        bundle.putString("content", e.message)
                                        bundle.putString("content_type", "text")
                                        FirebaseAnalytic.getEvent("crash_navigation", bundle)
                                    }
                                }
                            }

                        }
                    }
                }

                is NetworkResult.Error -> {
                    dialog?.dismiss()
                    // Error code "500" gets a fixed message; other errors show the server message
                    // or a default.
                    if (it.code == "500")
                        requireContext().toast("Failed to save image")
                    else
                        requireContext().toast(it.message ?: "Failed to generate image")
                }
            }
        }
        // preStatus reports the result of each queryImage call made after a crop.
        viewModel.preStatus.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.NoRequest -> {}
                is NetworkResult.Loading -> {
                    dialog = initLoadingDialog()
                    dialog?.show()
                }

                is NetworkResult.Success -> {
                    dialog?.dismiss()
                    viewModel.setNoRequest()
                    requireContext().toast("Upload image successful")
                }

                is NetworkResult.Error -> {
                    dialog?.dismiss()
                    requireContext().toast(it.message ?: "Failed to upload image")
                    // pickingDad remembers which slot was last picked, so it chooses which
                    // preview and URI are cleared (code 10001 always clears the mom one); the
                    // generate button turns off until that parent is picked again.
                    if (pickingDad && it.code != "10001") {
                        fatherUri = null
                        binding.imageViewDad.setImageDrawable(null)
                    } else {
                        motherUri = null
                        binding.imageViewMom.setImageDrawable(null)
                    }
                    // Recorded whichever slot was cleared.
                    FirebaseAnalytic.getEvent("generate_baby_failed")
                }
            }
        }

        // show the cropped image and upload it
        ImagePickerCropper.cropSharedFlow.observe(viewLifecycleOwner) {
                if (it is ImageEvent.CropImage){
                    // The cropped path is read from DataMemory; if it is null, the event is
                    // ignored.
                    val croppedUri = DataMemory.cropImage ?: return@observe

                    //check callback is from button dad or mom (pickingDad == true is dad image)
                    if (pickingDad){
                        // Assigning through the setter also updates the generate button. Only the
                        // dad preview is center-cropped.
                        fatherUri = croppedUri.toUri()
                        Glide.with(requireContext())
                            .asBitmap()
                            .load(croppedUri)
                            .centerCrop()
                            .into(binding.imageViewDad)
                        viewModel.queryImage(fatherUri!!)
                    } else {
                        motherUri = croppedUri.toUri()
                        Glide.with(requireContext())
                            .asBitmap()
                            .load(croppedUri)
                            .into(binding.imageViewMom)
                        // The mother upload passes false as the second argument, while the dad
                        // call leaves it at its default.
                        viewModel.queryImage(motherUri!!, false)
                    }
                }
        }


    }


    override fun onResume() {
        super.onResume()
        // The values arrive asynchronously on the IO dispatcher. Before they land, freeCount and
        // imageRender are both 0, so a non-premium tap passes the 0 >= 0 test and shows a paywall.
        lifecycleScope.launch(Dispatchers.IO) {
            DataMemory.isPremium = commonViewModel.isVip().first()
            freeCount = RemoteModel.freeCount.babyCount
            imageRender = commonViewModel.babyRender.first()
            isFlashSaleEnable = RemoteModel.isFlashSaleEnable
            endTime = commonViewModel.saleEndTime.first()
        }
    }

    /**
     * Both photos must be chosen first. For a non-premium user with freeCount 3, imageRender 3
     * opens a paywall, while imageRender 2 calls queryBaby.
     */
    private fun generateContent() {
        FirebaseAnalytic.getEvent("baby_predict_tap_generate")
        // prevent user didn't upload image
        if(fatherUri == null || motherUri == null ) {
            requireContext().toast("Please choose image to continue")
            return
        }
        if (!isUserPremium && imageRender >= freeCount) {
            dialog?.dismiss()
            val date = LocalDateTime.now()
            // The current time is converted to an interval and back so it can be compared on the
            // same basis as the stored endTime; the sale counts only while it is enabled and now
            // is before endTime.
            val currentTime = dateTimeToIntervalSince1960(date)
            if (isFlashSaleEnable && intervalToLocalDateTime(currentTime).isBefore(
                    intervalToLocalDateTime(endTime)
                )
            ) {
                // While a sale is active, taps alternate: if FLASH_SALE was queued, the flash sale
                // shows and IAP is queued next; otherwise the main paywall shows and FLASH_SALE is
                // queued. Without a sale, the main paywall always shows.
                if (DataMemory.payWallToShow.get() == PaywallType.FLASH_SALE) {
                    DataMemory.payWallToShow.set(PaywallType.IAP)
                    (requireActivity() as HomeActivity).showFlashSale()
                } else {
                    DataMemory.payWallToShow.set(PaywallType.FLASH_SALE)
                    (requireActivity() as HomeActivity).showMainPaywall()
                }
            } else {
                DataMemory.payWallToShow.set(PaywallType.FLASH_SALE)
                (requireActivity() as HomeActivity).showMainPaywall()
            }
        } else
            viewModel.queryBaby()
    }

    /**
     * this dialog is the block UI while the program is generate image do processes in background
     */
    private fun initLoadingDialog(): Dialog {
        // Not cancelable by touch or back, so it closes only when a status handler dismisses it.
        return Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_loading_view)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    private fun showDialog(){
        // runCatching swallows a failed show, for example when the fragment state is already
        // saved. The dialog answers through onSelectImage or onSelectCamera.
        viewLifecycleOwner.lifecycleScope.launch {
            val dialog = ImageDialog.getInstance(this@BabyPredictFragment)
            runCatching {
                dialog.show(childFragmentManager, "IMAGE_DIALOG")
            }
        }
    }

    /**
     * function let user can calculate the percent of similarity.
     * value from slider to calculate the actual value for api baby request
     */
    override fun onValueChange(slider: NiftySlider, newValue: Int, fromUser: Boolean) {
      // Every branch ends with dad = 100 − newValue and mom = newValue; the < 50 branch leaves
      // value unchanged. For example, 30 gives dad 70 and mom 30, 50 gives 50 and 50, and 70 gives
      // dad 30 and mom 70. The dad percentage is sent as the influence.
      var value = newValue
        val dadPercent = if (value < 50) {
            value = 100 - (100 - value)
            100 - value
        } else if (value == 50) {
            value = 50
            50
        } else {
            100 - value
        }
        binding.tvDad.text = resources.getString(R.string.slider_percentage, dadPercent)
        binding.tvMom.text = resources.getString(R.string.slider_percentage, value)

        viewModel.setInfluence(dadPercent.toFloat())
    }

    /**
     * The picked image goes through the cropper and arrives on cropSharedFlow like a camera image.
     */
    override fun onSelectImage() {
        // Launch the photo picker and let the user choose images
        ImagePickerCropper.pickMedia()
    }

    override fun onSelectCamera() {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        // The captured file returns through startCameraResultLauncher.
        startCameraResultLauncher.launch(intent)
    }

    /**
     * Runs when the fragment itself is destroyed, not merely its view, so picked paths survive
     * view rebuilding.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.deletePath()
    }

    /**
     * Both permission callbacks are empty; being denied or granted storage access changes nothing
     * on this screen.
     */
    override fun requiredShowDialog(registerKey: String) {
    }

    override fun permissionGranted(registerKey: String) {
    }
}

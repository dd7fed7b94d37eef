/*
 * Lets the user pick a portrait, choose a gender and a job style, and request a generated career
 * image, then opens the result screen. A photo comes either from the gallery through
 * ImagePickerCropper or from CameraActivity, and in both cases the cropped file returns through
 * ImagePickerCropper.cropSharedFlow into DataMemory.cropImage. Setting uri from that file enables
 * the Generate button. generateContent first checks the free-use limit, then calls
 * CareerViewModel.fetch. The resulting eventFlow drives the loading dialog, the error toast, or
 * decoding the image into DataMemory.careerImage before navigating with the chosen job name.
 */
package com.bf.babymarker.ui.home.fragment.career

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
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.base64ToBitmap
import com.bf.babymarker.common.extension.cropBitmapHorizontally
import com.bf.babymarker.common.extension.initLoadingDialog
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.databinding.FragmentCareerBinding
import com.bf.babymarker.ui.camera.CameraActivity
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.dialog.ImageDialog
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.home.listener.ImageDialogListener
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.remote_data.RemoteModel
import com.bf.babymarker.utils.ui_utility.media.ImageEvent
import com.bf.babymarker.utils.ui_utility.media.ImagePickerCropper
import com.bf.babymarker.utils.ui_utility.ui_extention.HorizontalItemDecoration
import com.bf.base.utility.system.PermissionListener
import com.bf.base.utility.system.PermissionUtility
import com.bumptech.glide.Glide
import com.google.android.material.transition.MaterialContainerTransform
import com.intuit.sdp.R.dimen as sdp
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class CareerFragment : Hilt_CareerFragment(), PermissionListener, ImageDialogListener {
    private lateinit var binding: FragmentCareerBinding
    private lateinit var dialog: Dialog
    /**
     * Lazy because requireActivity() fails before the fragment is attached; the cast requires the
     * host to be a HomeActivity.
     */
    private val mainActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    private val viewModel by viewModels<CareerViewModel>()
    private val commonViewModel by viewModels<OnBoardingViewModel>()
    var jobs: Map<Int, String> = mutableMapOf()
    var adapter: CareerAdapter? = null
    /**
     * The setter touches binding, so uri may only be assigned after onCreateView has inflated the
     * view; a non-null value enables Generate and null disables it.
     */
    private var uri: Uri? = null
        set(value) {
            if (value != null) {
                binding.btnGenerate.isEnabled = true
                binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                binding.btnGenerate.isEnabled = false
                binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_disable))
            }
            field = value
        }
    private var freeCount: Int = 0
    private var imageRender: Int = 0
    private var isPremium: Boolean = false
        get() = DataMemory.isPremium
    private var endTime: Long = 0L
    /**
     * Lazy for the same reason as mainActivity: the activity's result registry is only reachable
     * once the fragment is attached.
     */
    private val permissionUtils by lazy {
        PermissionUtility.instance(requireActivity().activityResultRegistry, this, requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
        }
        // The enter transition stays postponed until the pre-draw listener registered in
        // onViewCreated starts it.
        postponeEnterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCareerBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val index = CareerFragmentArgs.fromBundle(requireArguments()).position
        val item = HomeViewModel.features[index]
        binding.apply {
            feature = item
            gender = GENDER.MALE
            // Shared-element transitions pair views by transition name, so this must equal the
            // name the source view used for the same feature.
            root.transitionName = item.title
        }
        binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first, so the postponed transition is started only
                // once rather than on every frame.
                binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                startPostponedEnterTransition()
                return true
            }
        })
        setupUI()
        setupListener()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the request is repeated each time the screen returns while the
        // permission is still not granted.
        if (permissionUtils.isPermissionAllow(Manifest.permission.READ_EXTERNAL_STORAGE)
                .isFailure
        ) {
            permissionUtils.requestPermission("storage_permission", Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun setupUI() {
        jobs = viewModel.maleJobs
        adapter = CareerAdapter(jobs)
        binding.btnGenerate.isEnabled = false
        binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_disable))
        // The fragment instance and its uri can outlive its view, for example after returning from
        // the back stack, so an existing photo is reloaded and Generate is re-enabled.
        uri?.let {
            Glide.with(requireContext()).load(it).into(binding.photoView)
            binding.btnGenerate.isEnabled = true
            binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        // The app bar takes a third of the screen height; on a 2400 px tall display it is 800 px.
        binding.appBarLayout.layoutParams.height = resources.displayMetrics.heightPixels / 3
        binding.recyclerView.apply {
            adapter = this@CareerFragment.adapter
            setHasFixedSize(true)
            val horizontalSpacingDpi = resources.getDimensionPixelSize(sdp._4sdp)
            addItemDecoration(HorizontalItemDecoration(horizontalSpacingDpi))
        }
    }

    private fun setupListener() {
        binding.btnGenerate.setOnClickListener {
            generateContent()
        }
        binding.toolbar.setNavigationOnClickListener {
            // Clears the shared crop so a later visit does not start from this screen's photo.
            DataMemory.cropImage = null
            runCatching {
                findNavController().navigateUp()
            }
        }
        binding.btnPhoto.setSafeOnClickListener {
            requireActivity().runOnUiThread {
                showImageDialog()
            }
        }
        binding.apply {
            btnGenderMale.setOnClickListener {
                gender = GENDER.MALE
                jobs = viewModel.maleJobs
                adapter?.changeJobs(jobs)
            }
            btnGenderFemale.setOnClickListener {
                gender = GENDER.FEMALE
                jobs = viewModel.femaleJobs
                adapter?.changeJobs(jobs)
            }
        }
        binding.seeAll.setOnClickListener {
            // The sheet receives the current gender's jobs and reports its pick to onDialogSelect,
            // which moves the adapter's selection.
            CareerDialogBottomSheet.getInstance(jobs, this::onDialogSelect).show(childFragmentManager, "voice_dialog")
        }
        ImagePickerCropper.cropSharedFlow.observe(viewLifecycleOwner) {
            when (it) {
                ImageEvent.CropImage -> {
                    Glide.with(requireContext()).load(DataMemory.cropImage).into(binding.photoView)
                    // uri and DataMemory.cropImage are set together here; generateContent tests
                    // uri but sends cropImage.
                    DataMemory.cropImage?.let { f -> uri = Uri.fromFile(f) }
                }

                is ImageEvent.Error -> {}
                ImageEvent.PickMedia -> {}
                else -> {}
            }
        }
        // Collected in the view lifecycle's scope, so collection stops when the view is destroyed
        // and restarts with the new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect {
                when (it) {
                    CareerEvent.None -> {
                    }

                    is CareerEvent.Error -> {
                        if (::dialog.isInitialized) dialog.dismiss()
                        Log.e("Career", it.message)
                        requireContext().toast("Failed to generate image")
                    }

                    CareerEvent.Loading -> {
                        // Each Loading event creates a new dialog and keeps only the newest one in
                        // the field.
                        dialog = initLoadingDialog()
                        dialog.show()
                    }

                    is CareerEvent.Success -> {
                        Log.d("Career", "Success")
                        dialog.dismiss()
                        viewModel.reset()
                        // The adapter's selected key serves both as the key into jobs here and as
                        // a drawable resource id in generateContent, so the job maps must be keyed
                        // by drawable ids.
                        val jobKey = adapter?.selectedStyle ?: 0
                        // A missing label for the selected key falls back to "Chef" so the result
                        // screen always receives a job name.
                        val job = jobs[jobKey] ?: "Chef"
                        val pad = resources.getDimensionPixelSize(sdp._20sdp)
                        // The returned base64 string is decoded to a bitmap and cropped
                        // horizontally with a 20sdp pad before the result screen reads it from
                        // DataMemory.
                        DataMemory.careerImage = it.data.base64ToBitmap().cropBitmapHorizontally(pad)
                        findNavController().navigate(CareerFragmentDirections.actionCareerFragmentToCareerResultFragment(job))
                    }
                }
            }
        }
    }

    private fun generateContent() {
        FirebaseAnalytic.getEvent("career_tap_generate")
        // Runs in the fragment's scope rather than the view's. The order is the limit check, then
        // the photo check, then the loading event, then the fetch.
        lifecycleScope.launch {
            freeCount = RemoteModel.freeCount.careerCount
            imageRender = commonViewModel.careerRender.first()
            endTime = commonViewModel.saleEndTime.first()
            // Non-premium users are blocked once renders reach the remote free count; with
            // careerCount 3 and careerRender 3 the trial dialog shows and nothing is fetched.
            if (!isPremium && imageRender >= freeCount) {
                mainActivity.trialDialog?.show()
                FirebaseAnalytic.getEvent("limited_pop_up_show")
            } else {
                if (uri == null) {
                    requireContext().toast("Please choose your image")
                    return@launch
                }

                viewModel.loading()
                val careerAdapter = adapter ?: return@launch
                // The selected style id is resolved as a drawable, which is sent to the view model
                // together with the cropped photo file.
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    careerAdapter.selectedStyle
                ) ?: return@launch
                viewModel.fetch(DataMemory.cropImage!!, drawable)
            }
        }
    }

    private fun showImageDialog() {
        ImageDialog.getInstance(this).show(childFragmentManager, "IMAGE_DIALOG")
    }

    override fun onSelectImage() {
        ImagePickerCropper.pickMedia()
    }

    override fun onSelectCamera() {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        startCameraResultLauncher.launch(intent)
    }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API rejects
     * registration after the fragment has started.
     */
    private val startCameraResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1000) {
                val resultIntent = result.data
                val pickedUri = Uri.fromFile(File(resultIntent?.getStringExtra("uri")))
                pickedUri?.let {
                    ImagePickerCropper.handlePickedMedia(requireContext(), it, mainActivity.cropUtils)
                }
            }
        }

    override fun permissionGranted(registerKey: String) {

    }

    override fun requiredShowDialog(registerKey: String) {

    }

    /**
     * Called back by CareerDialogBottomSheet with the key of the job chosen there.
     */
    fun onDialogSelect(key: Int) {
        adapter?.changeSelectedStyle(key)
    }
}

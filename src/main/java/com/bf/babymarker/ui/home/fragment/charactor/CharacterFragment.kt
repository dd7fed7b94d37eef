package com.bf.babymarker.ui.home.fragment.charactor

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

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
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
import com.bf.babymarker.databinding.FragmentCharactorBinding
import com.bf.babymarker.ui.camera.CameraActivity
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.dialog.ImageDialog
import com.bf.babymarker.ui.home.fragment.dialog.TrialDialog
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.home.listener.ImageDialogListener
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.remote_data.RemoteModel
import com.bf.babymarker.utils.ui_utility.media.ImageEvent
import com.bf.babymarker.utils.ui_utility.media.ImagePickerCropper
import com.bf.base.utility.system.PermissionListener
import com.bf.base.utility.system.PermissionUtility
import com.bumptech.glide.Glide
import com.google.android.material.transition.MaterialContainerTransform

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Fragment responsible for capturing/selecting a photo and initiating
 * the character AI generation flow.
 *
 * Key responsibilities:
 *  - Handles image selection from gallery or camera
 *  - Manages storage permissions via [PermissionUtility]
 *  - Validates premium/trial limits before generation
 *  - Initiates AI generation through [CharacterViewModel]
 *  - Navigates to result screen on success
 *
 * Extends [Hilt_CharacterFragment] for Dagger-Hilt dependency injection.
 * Implements [PermissionListener] for storage permission callbacks and
 * [ImageDialogListener] for gallery/camera picker callbacks.
 */
@AndroidEntryPoint(Fragment::class)
class CharacterFragment : Hilt_CharacterFragment(), PermissionListener, ImageDialogListener {
    /** Layout binding; assigned in onCreateView. */
    private lateinit var binding: FragmentCharactorBinding

    /** Loading dialog shown while a request runs; created by [initLoadingDialog]. */
    private lateinit var dialog: Dialog

    /** The host activity, which owns the crop helper and the trial dialog. */
    private val mainActivity: HomeActivity by lazy { requireActivity() as HomeActivity }

    /** Selected image URI for generation; null when nothing is selected yet. */
    private var uri: Uri? = null

    /** Generation ViewModel. */
    private val viewModel: CharacterViewModel by viewModels()

    /** Fragment-scoped onboarding ViewModel providing render count and sale end time. */
    private val commonViewModel: OnBoardingViewModel by viewModels()

    /** Lazily initialized permission helper. */
    private val permissionUtils: PermissionUtility by lazy {
        // Lazy creation delays requireActivity() until first use in onStart, because the activity
        // is not attached when the fields are initialized.
        PermissionUtility.instance(
            requireActivity().activityResultRegistry,
            this,
            requireActivity(),
        )
    }

    /** Premium subscription flag, read from [DataMemory]. */
    private var isPremium: Boolean = false
        get() = DataMemory.isPremium

    /** Remote config: max free generations allowed before paywall. */
    private var freeCount: Int = 0

    /** Current per-user render count loaded from [OnBoardingViewModel.charRender]. */
    private var imageRender: Int = 0

    /** Sale end time loaded from [OnBoardingViewModel.saleEndTime]. */
    private var endTime: Long = 0L

    /**
     * Launcher that routes to the in-app [CameraActivity] and retrieves the
     * captured photo via the "uri" file-path extra.
     */
    private val startCameraResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1000) {
                // Only a result code of 1000 from CameraActivity reaches this point; the captured
                // photo's file path arrives as the "uri" string extra and is wrapped as a file
                // Uri.
                val photoUri = Uri.fromFile(File(result.data?.getStringExtra("uri")))
                photoUri?.let {
                    // The captured photo is not selected directly; it goes to the cropper first,
                    // and the selection happens only once the crop event arrives in setupListener.
                    ImagePickerCropper.handlePickedMedia(
                        requireContext(),
                        it,
                        mainActivity.cropUtils
                    )
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Material container transform as the shared-element enter transition, without a scrim.
        sharedElementEnterTransition =
            MaterialContainerTransform().apply {
                scrimColor = Color.TRANSPARENT
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCharactorBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation argument is an index into HomeViewModel.features; an index outside that
        // list throws.
        val position = CharacterFragmentArgs.fromBundle(requireArguments()).position
        val feature = HomeViewModel.features[position]
        binding.feature = feature
        // The transition name must match the one on the source view for the shared-element
        // container transform to run.
        binding.root.transitionName = feature.title

        setupUI()
        setupListener()
    }

    override fun onStart() {
        super.onStart()
        // Request storage read permission when it is not granted yet.
        val readPermissionResult =
            permissionUtils
                .isPermissionAllow(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
        // A failure result means the permission is not yet granted; the request is keyed
        // "storage_permission", and that key is passed back in the callbacks.
        if (readPermissionResult.isFailure) {
            permissionUtils.requestPermission(
                "storage_permission",
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }
    }

    /**
     * Toggle the generate button's enabled state and background tint based on
     * whether a valid image URI is selected. Also stores the URI in [uri].
     *
     * @param value the newly selected image URI, or null when nothing is chosen.
     */
    private fun setUri(value: Uri?) {
        if (value != null) {
            binding.btnGenerate.isEnabled = true
            binding.btnGenerate.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white,
                ),
            )
        } else {
            binding.btnGenerate.isEnabled = false
            binding.btnGenerate.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.btn_disable,
                ),
            )
        }
        uri = value
    }

    /**
     * Applies initial UI configuration: disables the Generate button until an image is selected,
     * repopulates a previously selected image if available, sets up toolbar navigation
     * and image pick/generate click listeners.
     */
    private fun setupUI() {
        binding.btnGenerate.isEnabled = false
        binding.btnGenerate.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.btn_disable,
            ),
        )

        // The uri field outlives the view, so when the view is recreated, for example on returning
        // from the result screen, the previous selection is shown again and Generate stays
        // enabled.
        if (uri != null) {
            Glide
                .with(requireContext())
                .load(uri)
                .into(binding.photoView)

            binding.btnGenerate.isEnabled = true
            binding.btnGenerate.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white,
                ),
            )
        }

        binding.toolbar.setNavigationOnClickListener {
            // Clearing the shared crop image on back navigation keeps a stale crop from appearing
            // the next time this flow is entered.
            DataMemory.cropImage = null
            // Navigation errors, such as those from a repeated tap after leaving this destination,
            // are swallowed so the back action cannot crash.
            runCatching {
                findNavController().navigateUp()
            }
        }

        // The app bar height is set to one third of the screen height; for a 2400 px tall display
        // that is 800 px.
        binding.appbar.layoutParams.height = resources.displayMetrics.heightPixels / 3

        binding.btnPhoto.setSafeOnClickListener {
            requireActivity().runOnUiThread {
                showImageDialog()
            }
        }

        binding.btnGenerate.setSafeOnClickListener {
            generateContent()
        }
    }

    /**
     * Wires up Glide loading after a crop result, the generate button click,
     * and collects [CharacterViewModel.eventFlow] to react to Success/Error/Loading states.
     */
    private fun setupListener() {
        ImagePickerCropper.cropSharedFlow.observe(viewLifecycleOwner, { event ->
            when (event) {
                ImageEvent.CropImage -> {
                    Glide
                        .with(requireContext())
                        .load(DataMemory.cropImage)
                        .into(binding.photoView)
                    // The Uri is built from the cropped image value, and the Generate button is
                    // enabled only when that value is non-null.
                    DataMemory.cropImage?.let {
                        setUri(it.toUri())
                    }
                }

                ImageEvent.PickMedia -> {
                }

                is ImageEvent.Error -> {
                }
            }
        })

        // This replaces the safe click listener set in setupUI, because a view keeps only one
        // click listener.
        binding.btnGenerate.setOnClickListener {
            generateContent()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is CharacterEvent.Error -> {
                        // This dismisses the dialog created by the Loading branch; a view created
                        // after the failure, as after a rotation, has none.
                        if (::dialog.isInitialized) dialog.dismiss()
                        Log.e("Character", event.message)
                        requireContext().toast("Failed to generate image")
                    }

                    CharacterEvent.Loading -> {
                        dialog = initLoadingDialog()
                        dialog.show()
                    }

                    is CharacterEvent.Success -> {
                        // Handle successful response
                        Log.d("Career", "Success")
                        dialog.dismiss()
                        // Resetting the ViewModel before navigating keeps this Success event from
                        // being handled again when the view is recreated on return.
                        viewModel.reset()
                        // The decoded result is trimmed horizontally by a 20sdp pixel amount and
                        // stored in DataMemory, where the result screen reads it.
                        val dimensionPixelSize = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._20sdp)
                        DataMemory.characterImage =
                            cropBitmapHorizontally(
                                base64ToBitmap(event.data),
                                dimensionPixelSize,
                            )
                        findNavController().navigate(
                            CharacterFragmentDirections.actionCharacterFragmentToCharacterResultFragment(),
                        )
                    }

                    CharacterEvent.None -> {
                        // Nothing to do for the initial state
                    }
                }
            }
        }
    }

    /**
     * Kicks off the AI generation flow after validating quota and input.
     *
     * Quota logic:
     *  - Non-premium users get [freeCount] total free renders before paywall.
     *  - If [imageRender] ≥ [freeCount] → shows [TrialDialog].
     *  - If an image is selected → shows loading and fetches the AI result.
     *  - If no image selected → shows a toast asking user to pick one.
     */
    private fun generateContent() {
        FirebaseAnalytic.getEvent("character_tap_generate")
        lifecycleScope.launch {
            // Quota values are reloaded on every tap, taking the first value emitted by each flow,
            // so the check uses current counts rather than values cached when the view was
            // created.
            freeCount = RemoteModel.freeCount.charCount
            imageRender = commonViewModel.charRender.first()
            endTime = commonViewModel.saleEndTime.first()
            // The quota check runs before the image check, so a non-premium user at or over the
            // limit sees the trial dialog even with no image chosen. With freeCount = 3, a user
            // with imageRender = 3 is blocked while one with 2 may generate. If freeCount is 0,
            // every non-premium tap is blocked.
            if (!isPremium && imageRender >= freeCount) {
                mainActivity.trialDialog?.show()
                FirebaseAnalytic.getEvent("limited_pop_up_show")
            } else {
                if (uri != null) {
                    // Emitting Loading first makes the collector create and show the loading
                    // dialog, which the Success and Error branches later dismiss.
                    viewModel.loading()
                    // The request sends DataMemory.cropImage, not uri; both are set together by
                    // the crop event, so the null check on uri is relied on to guarantee cropImage
                    // is present.
                    viewModel.fetch(requireContext(), DataMemory.cropImage!!)
                } else {
                    requireContext().toast("Please choose your image")
                }
            }
        }
    }

    /**
     * Opens the gallery/camera bottom-sheet via [ImageDialog] so the user can pick a source.
     */
    private fun showImageDialog() {
        ImageDialog.getInstance(this).show(childFragmentManager, "IMAGE_DIALOG")
    }

    /**
     * Launches the system gallery picker through [ImagePickerCropper].
     */
    override fun onSelectImage() {
        ImagePickerCropper.pickMedia()
    }

    /**
     * Launches the in-app [CameraActivity] via [startCameraResultLauncher].
     * On successful capture the file URI is forwarded to [ImagePickerCropper.handlePickedMedia]
     * for cropping before it becomes the selected image.
     */
    override fun onSelectCamera() {
        startCameraResultLauncher.launch(
            Intent(
                requireContext(),
                CameraActivity::class.java,
            ),
        )
    }

    /** Called when storage permission is granted; no immediate action is needed here. */
    override fun permissionGranted(registerKey: String) {
    }

    /** Called when a storage permission dialog must be shown to the user. */
    override fun requiredShowDialog(registerKey: String) {
    }
}

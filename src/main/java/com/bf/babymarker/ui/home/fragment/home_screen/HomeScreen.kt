/*
 * Runs the home screen: it sizes a header image, a feature list and a continue button, keeps the
 * premium and event buttons in step with the premium flag, and routes taps to feature screens,
 * settings or paywalls shown by HomeActivity. Premium state lives in DataMemory.isPremium and is
 * rewritten from several places: a fragment result, an IAP activity result, HomeActivity's
 * isPremium LiveData and the view model's isVip flow. onResume drives a two-stage flow: its first
 * run may show a loading dialog and then a paywall, and a later run may ask for notification,
 * alarm and storage permissions. Feature taps reach onSelectCustomItem from FeatureAdapter and
 * navigate with a shared-element transition.
 */
package com.bf.babymarker.ui.home.fragment.home_screen

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.dateTimeToIntervalSince1960
import com.bf.babymarker.common.extension.intervalToLocalDateTime
import com.bf.babymarker.common.extension.navigateSafe
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toPx
import com.bf.babymarker.common.space_decorate.SpaceByItemDecoration
import com.bf.babymarker.databinding.FragmentHomeScreenBinding
import com.bf.babymarker.databinding.ListItemFeatureBinding
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.remote_data.RemoteModel
import com.bf.babymarker.utils.service.CloudMessageUtility
import com.bf.babymarker.utils.service.FirebaseCloudService
import com.bumptech.glide.Glide
import com.google.android.material.transition.MaterialElevationScale
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HomeScreen : Hilt_HomeScreen(), ItemClickListener {
    /**
     * Fragment-scoped view model whose saleEndTime, countOpenApp and isVip flows are read once
     * each with first().
     */
    private val commonViewModel: OnBoardingViewModel by viewModels()
    /**
     * Flash-sale end, in the interval scale of dateTimeToIntervalSince1960; it is compared after
     * converting back with intervalToLocalDateTime, and stays 0 until a coroutine loads it.
     */
    private var endTime: Long = 0
    private var isSaleEnable = false
    private lateinit var binding: FragmentHomeScreenBinding
    /**
     * Getter, so every visibility expression reads the current DataMemory value right after any
     * write to DataMemory.isPremium.
     */
    private val isPre get() = DataMemory.isPremium
    /**
     * Number of app opens from the view model; below 2, onResume picks the main paywall over the
     * flash sale.
     */
    private var countOpenApp = 0
    /**
     * False until the first onResume of this fragment instance; that run takes the paywall branch
     * and later runs take the permission branch.
     */
    private var firstLaunchPremiumActive = false
    private val cloudMessageUtility = CloudMessageUtility()
    private var adapter: FeatureAdapter? = null
    private var isPreFromIap = false
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; granting sets up the notification channel, the channel id,
     * the topic subscription and a token request.
     */
    private val notificationRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                FirebaseAnalytic.getEvent("bf_permission_tap_allow")
            } else {
                FirebaseAnalytic.getEvent("bf_permission_tap_dont_allow")
            }
            if (it) {
                cloudMessageUtility.createNotificationChannel(requireContext())
                FirebaseCloudService.channelId =
                    getString(R.string.notification_id)
                cloudMessageUtility.topicSubscribe("babymaker")
                cloudMessageUtility.getToken()
            }
        }

    /**
     * Shared launcher for the alarm and storage prompts; nothing is done with their result.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The enter transition waits until the parent's first pre-draw in onViewCreated, so shared
        // elements animate after the layout exists.
        postponeEnterTransition()

        binding = FragmentHomeScreenBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // A result under this key carries the purchase flag; it is stored globally and both top
        // buttons are refreshed at once.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_FRAGMENT", viewLifecycleOwner
        ) { _, bundle ->
            DataMemory.isPremium = bundle.getBoolean("IS_PURCHASED")

            // Visibility rule used throughout: btnPremium shows only when not premium and event
            // IAP is off, btnEvent only when not premium and event IAP is on, so at most one shows
            // and neither shows for premium users.
            binding.topPage.btnPremium.visibility =
                if (!isPre && !RemoteModel.enableEventIap) View.VISIBLE else View.GONE
            binding.topPage.btnEvent.visibility =
                if (isPre || !RemoteModel.enableEventIap) View.GONE else View.VISIBLE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens in onViewCreated, still before the fragment starts, so the launcher
        // can be handed to HomeActivity.
        initializeIapResultLauncher()

        // Header image takes 60% of screen height, e.g. 2400 px gives 1440 px.
        binding.imageView.layoutParams.height =
            (resources.displayMetrics.heightPixels * 0.6).toInt()

        val parent = view.parent as? ViewGroup
        parent?.doOnPreDraw {
            startPostponedEnterTransition()
        }

        setupUI()
        setupListener()
    }


    /**
     * HomeActivity keeps this launcher; a result code of 1000 with data is treated as a purchase
     * outcome and refreshes the buttons from DataMemory.isPremium.
     */
    private fun initializeIapResultLauncher() {
        (requireActivity() as HomeActivity).setIapResultLauncher(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 1000) {
                    result.data?.let { data ->
                        isPreFromIap = data.getBooleanExtra("isPre", false)
                        binding.topPage.btnPremium.visibility =
                            if (!isPre && !RemoteModel.enableEventIap) View.VISIBLE else View.GONE
                        binding.topPage.btnEvent.visibility =
                            if (isPre || !RemoteModel.enableEventIap) View.GONE else View.VISIBLE
                    }
                }
            })
    }

    private fun setupUI() {
        // These reads run on the IO dispatcher and finish later, so the synchronous setup below
        // runs with the fields' earlier values, and endTime may still be 0 when the buttons are
        // first tapped.
        lifecycleScope.launch(Dispatchers.IO) {
            endTime = commonViewModel.saleEndTime.first()
            isSaleEnable = RemoteModel.isFlashSaleEnable
            countOpenApp = commonViewModel.countOpenApp.first()
            DataMemory.isPremium = commonViewModel.isVip().first()
        }

        // Load background image based on event configuration
        if (RemoteModel.enableEventIap) {
            Glide.with(requireContext()).load(R.drawable.bg_home_event).into(binding.imageView)
        }

        // Order matters only in that setupLayoutParams runs last, so its visibility values win
        // over setupTopPageVisibility.
        setupRecyclerView()
        setupBottomSheet()
        setupClickListeners()
        setupTopPageVisibility()
        setupLayoutParams()
    }

    private fun setupRecyclerView() {
        binding.collectionView.setHasFixedSize(true)
        val space = resources.getDimensionPixelSize(R.dimen.feature_padding_horizontal)
        binding.collectionView.addItemDecoration(SpaceByItemDecoration(space))
        // The adapter gets the shared static feature list; feature indexes passed to destinations
        // refer to this same list.
        val customItemList = HomeViewModel.features
        adapter = FeatureAdapter(customItemList, this, requireActivity())
        binding.collectionView.adapter = adapter
    }

    private fun setupBottomSheet() {
        setSafeOnClickListener(binding.btnContinue) {
            FirebaseAnalytic.getEvent("home_tap_baby_predict")
            // The destination gets the index of the feature titled "Baby Predict" in
            // HomeViewModel.features.
            val action = HomeScreenDirections.actionHomeScreenToBabyPredictFragment(
                HomeViewModel.features.indexOfFirst { it.title == "Baby Predict" })
            findNavController().navigateSafe(action)
        }

        val screenHeight = resources.displayMetrics.heightPixels
        val dpiScreenHeight = resources.displayMetrics.densityDpi
        // densityDpi * 20 / 160 is 20 dp in pixels; e.g. 2400 px tall at 480 dpi gives 800 - 60 =
        // 740 px.
        binding.collectionView.layoutParams.height = screenHeight / 3 - (dpiScreenHeight * 20 / 160)
    }

    private fun setupTopPageVisibility() {
        binding.topPage.btnPremium.visibility =
            if (!isPre && !RemoteModel.enableEventIap) View.VISIBLE else View.GONE
        binding.topPage.btnEvent.visibility =
            if (!isPre && RemoteModel.enableEventIap) View.VISIBLE else View.GONE
    }

    private fun setupLayoutParams() {
        val params = binding.topPage.btnEvent.layoutParams
        // The height is taken from the already reduced width, e.g. width 500 becomes 100 and
        // height becomes 10.
        params.width = (params.width * 0.2).toInt()
        params.height = (params.width * 0.1).toInt()

        binding.topPage.btnPremium.visibility =
            if (!isPre && !RemoteModel.enableEventIap) View.VISIBLE else View.GONE
        binding.topPage.btnEvent.visibility =
            if (isPre || !RemoteModel.enableEventIap) View.GONE else View.VISIBLE
    }

    private fun setupClickListeners() {
        setSafeOnClickListener(binding.topPage.btnPremium) {
            FirebaseAnalytic.getEvent("home_tap_pro")
            // Now is converted to the interval scale and back so it is compared against endTime on
            // the same footing; the flash sale opens only while enabled and before its end.
            val now = dateTimeToIntervalSince1960(LocalDateTime.now())
            if (isSaleEnable && now.intervalToLocalDateTime()
                    .isBefore(endTime.intervalToLocalDateTime())
            ) {
                (requireActivity() as HomeActivity).showFlashSale()
            } else {
                (requireActivity() as HomeActivity).showMainPaywall()
            }
        }

        setSafeOnClickListener(binding.topPage.btnEvent) {
            FirebaseAnalytic.getEvent("home_tap_pro")
            val now = dateTimeToIntervalSince1960(LocalDateTime.now())
            if (isSaleEnable && now.intervalToLocalDateTime()
                    .isBefore(endTime.intervalToLocalDateTime())
            ) {
                (requireActivity() as HomeActivity).showFlashSale()
            } else {
                (requireActivity() as HomeActivity).showMainPaywall()
            }
        }

        setSafeOnClickListener(binding.topPage.btnMenu) {
            val action = HomeScreenDirections.actionHomeScreenToSettingsFragment()
            findNavController().navigateSafe(action)
            FirebaseAnalytic.getEvent("home_tap_menu_settings")
        }

        val screenWidth = resources.displayMetrics.widthPixels
        val halfScreenWidth = screenWidth / 2
        // Each of the two views gets half the screen width less toPx(15), e.g. 1080 px wide gives
        // 540 minus that amount.
        binding.btnContinue.layoutParams.width =
            halfScreenWidth - toPx(requireContext(), 15).toInt()
        binding.tvMainFeature.layoutParams.width =
            halfScreenWidth - toPx(requireContext(), 15).toInt()
    }

    private fun setupListener() {
        (requireActivity() as HomeActivity).isPremium.observe(viewLifecycleOwner) {
            DataMemory.isPremium = it
            binding.topPage.btnPremium.visibility =
                if (!isPre && !RemoteModel.enableEventIap) View.VISIBLE else View.GONE
            binding.topPage.btnEvent.visibility =
                if (isPre || !RemoteModel.enableEventIap) View.GONE else View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        // onSelectCustomItem sets these for its shared-element navigation; clearing them here
        // keeps other navigations, such as settings or paywalls, from reusing them.
        exitTransition = null
        reenterTransition = null

        binding.topPage.btnPremium.visibility =
            if (!isPre && !RemoteModel.enableEventIap) View.VISIBLE else View.GONE
        binding.topPage.btnEvent.visibility =
            if (isPre || !RemoteModel.enableEventIap) View.GONE else View.VISIBLE


        // Reloads premium status and sale end on each resume before choosing between the paywall
        // branch and the permission branch.
        viewLifecycleOwner.lifecycleScope.launch {
            DataMemory.isPremium = commonViewModel.isVip().first()
            endTime = commonViewModel.saleEndTime.first()
            if (firstLaunchPremiumActive) {
                // Prompts run only when this compareAndSet moves DataMemory.isFirstLaunch from
                // true to false, so they are asked at most once while that flag stays false.
                if (DataMemory.isFirstLaunch.compareAndSet(true, false)) {
                    // The notification prompt is only launched on API 33 and above when the
                    // permission is not yet granted, and logs its own show event.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ) {
                        FirebaseAnalytic.getEvent("bf_permission_show")
                        notificationRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.SCHEDULE_EXACT_ALARM
                        ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ) {
                        permissionRequest.launch(Manifest.permission.SCHEDULE_EXACT_ALARM)
                    }
                    // Storage checks carry no SDK condition, so they are evaluated on every API
                    // level.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionRequest.launch(WRITE_EXTERNAL_STORAGE)
                    }

                    if (ContextCompat.checkSelfPermission(
                            requireContext(), READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionRequest.launch(READ_EXTERNAL_STORAGE)
                    }
                }
            } else {
                // Set before the premium check, so premium users also move to the permission
                // branch on their next resume.
                firstLaunchPremiumActive = true
                if (isPre) return@launch
                // Computed before the dialog delay, so a sale ending during the 1500 ms still
                // counts as active.
                val isShowFlashSale =
                    endTime.intervalToLocalDateTime().isAfter(LocalDateTime.now()) && RemoteModel.isFlashSaleEnable

                // The loading dialog blocks input for 1500 ms before the paywall. Any exception
                // from showing or dismissing it is swallowed, so the paywall logic still runs;
                // a cancelled wait dismisses the dialog and ends here.
                runCatching {
                    with(initLoadingDialog()) {
                        show()
                        try {
                            delay(1500)
                        } finally {
                            dismiss()
                        }
                    }
                }.onFailure { if (it is CancellationException) throw it }

                // Example: countOpenApp 1 always gets the main paywall; countOpenApp 3 with the
                // sale on and endTime ahead gets the flash sale, otherwise the main paywall.
                if (countOpenApp < 2) (requireActivity() as HomeActivity).showMainPaywall()
                else {
                    if (isShowFlashSale) (requireActivity() as HomeActivity).showFlashSale()
                    else {
                        (requireActivity() as HomeActivity).showMainPaywall()
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh, non-cancelable dialog with a transparent window, so only its layout is
     * visible and neither back nor outside taps close it.
     */
    private fun initLoadingDialog(): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_loading_view)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onSelectCustomItem(destination: Int, itemBinding: ListItemFeatureBinding) {
        // The tapped item's image and its transition name form the shared element, matched by name
        // in the destination.
        val transitionName = itemBinding.image.transitionName
        val transitionExtras =
            FragmentNavigatorExtras(itemBinding.image to transitionName)

        // An unknown destination id returns before the exit and reenter transitions are set.
        val index = HomeViewModel.features.indexOfFirst { it.destination == destination }
        if (index == -1) return
        exitTransition = MaterialElevationScale(false)
        reenterTransition = MaterialElevationScale(true)

        // Each branch passes the feature index to its direction; only the first five log an
        // analytics event.
        when (destination) {
            R.id.babyPredictFragment -> {
                FirebaseAnalytic.getEvent("home_tap_baby_predict")
                val action = HomeScreenDirections.actionHomeScreenToBabyPredictFragment(index)
                findNavController().navigateSafe(action, transitionExtras)
            }

            R.id.oldEffectFragment -> {
                FirebaseAnalytic.getEvent("home_tap_older")
                val action = HomeScreenDirections.actionHomeScreenToOldEffectFragment(index)
                findNavController().navigateSafe(action, transitionExtras)
            }

            R.id.celebrityFragment -> {
                FirebaseAnalytic.getEvent("home_tap_celebrity")
                val action = HomeScreenDirections.actionHomeScreenToCelebrityFragment(index)
                findNavController().navigateSafe(action, transitionExtras)
            }

            R.id.genderBenderFragment -> {
                FirebaseAnalytic.getEvent("home_tap_gender_bender")
                val action =
                    HomeScreenDirections.actionHomeScreenToGenderBenderFragment(index)
                findNavController().navigateSafe(action, transitionExtras)
            }

            R.id.celebVoiceFragment -> {
                FirebaseAnalytic.getEvent("home_tap_celeb_voice")
                val action = HomeScreenDirections.actionHomeScreenToCelebVoiceFragment(index)
                findNavController().navigateSafe(action, transitionExtras)
            }

            R.id.careerFragment -> {
                val action = HomeScreenDirections.actionHomeScreenToCareerFragment(index)
                findNavController().navigateSafe(action, transitionExtras)
            }

            R.id.characterFragment -> {
                val action = HomeScreenDirections.actionHomeScreenToCharacterFragment(index)
                findNavController().navigateSafe(action, transitionExtras)
            }

            R.id.aiArtFragment -> {
                val action = HomeScreenDirections.actionHomeScreenToAiArtFragment(index)
                findNavController().navigateSafe(action, transitionExtras)
            }
        }
    }
}

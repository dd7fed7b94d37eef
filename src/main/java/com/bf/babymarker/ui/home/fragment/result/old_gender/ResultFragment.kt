/*
 * Shows the outcome of an aging or gender-swap edit, chosen by args.isFromOld, as three selectable
 * item previews above a container that holds one full-size item fragment at a time. On view
 * creation the model from navigation args feeds the previews and the container. Choosing an item
 * stores its position in ResultViewModel1, refreshes the item bindings and swaps the matching
 * child fragment in. Save and share both turn the container's current contents into a bitmap. The
 * app-open count from OnBoardingViewModel can trigger a one-time in-app review request.
 */
package com.bf.babymarker.ui.home.fragment.result.old_gender

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bf.babymarker.R
import com.bf.babymarker.ui.base.BaseFragment
import com.bf.babymarker.common.extension.toBitmap
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.data.result_model.OldGenderResultModel
import com.bf.babymarker.databinding.FragmentResult1Binding
import com.bf.babymarker.ui.home.fragment.result.old_gender.item.FirstItemFragment
import com.bf.babymarker.ui.home.fragment.result.old_gender.item.SecondItemFragment
import com.bf.babymarker.ui.home.fragment.result.old_gender.item.ThirdItemFragment
import com.bf.babymarker.ui.home.fragment.result.view_model.ResultViewModel1
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.file_manger.FileManger
import com.bf.babymarker.utils.in_app_reviews.InAppReview
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ResultFragment : Hilt_ResultFragment() {
    /**
     * Assigned in onCreateView; every later method depends on it, so none may run before the view
     * exists.
     */
    private lateinit var binding: FragmentResult1Binding
    private val viewModel: ResultViewModel1 by viewModels()
    internal val commonViewModel by viewModels<OnBoardingViewModel>()
    /**
     * Filled from args in onViewCreated before setupUI, which reads resultImage and originImage
     * from it through transition.
     */
    private lateinit var model: OldGenderResultModel
    internal val args by navArgs<ResultFragmentArgs>()

    private var countOpenApp = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResult1Binding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupUI and setupListener, since transition and the Glide loads both
        // read the model.
        model = args.model
        binding.model = model

        setupUI()
        setupListener()

        // The render flag and analytics event follow the same branch as the save, share and menu
        // handlers below.
        if (args.isFromOld) {
            commonViewModel.setOldImageRender()
            FirebaseAnalytic.getEvent("older_results_show")
        } else {
            commonViewModel.setGenderImageRender()
            FirebaseAnalytic.getEvent("gender_results_show")
        }


        lifecycleScope.launch {
            // Takes only the first emitted value, so later count changes do not re-run the review
            // check.
            countOpenApp = commonViewModel.countOpenApp.first()
            // Ask for a review on every fifth app launch, once
            val rateTimes = (countOpenApp - 1).mod(5)
            if (rateTimes == 0) {
                if (!DataMemory.isRate) {
                    // Set before the review flow starts, so further passes skip it for as long as
                    // DataMemory.isRate stays true.
                    DataMemory.isRate = true
                    InAppReview.launchReviewFlow(requireActivity())
                }
            }
        }
    }

    private fun setupListener() {
        // Binds the item layouts to the view model before any click happens.
        requestLayout()

        binding.item1.root.setOnClickListener {
            viewModel.selected = 1
            requestLayout()
            transition(1)
        }
        binding.item2.root.setOnClickListener {
            viewModel.selected = 2
            requestLayout()
            transition(2)
        }
        binding.item3.root.setOnClickListener {
            viewModel.selected = 3
            requestLayout()
            transition(3)
        }

        // Half the screen height in pixels, e.g. 2400 px gives a 1200 px container, applied to the
        // layout params made at inflation.
        binding.container.layoutParams.height = resources.displayMetrics.heightPixels / 2
    }


    private fun transition(pos: Int) {
        // Uses this fragment's child manager, so the item's parent is this ResultFragment. Each call
        // replaces whatever is already in the container. A position other than 1, 2 or 3 builds a
        // transaction that is never committed.
        val transaction = childFragmentManager.beginTransaction()
        when (pos) {
            1 -> {
                transaction.replace(
                    binding.container.id,
                    FirstItemFragment.instance(
                        model.resultImage
                    ),
                    null
                ).commit()
            }

            2 -> {
                transaction.replace(
                    binding.container.id,
                    SecondItemFragment.instance(
                        model.resultImage,
                        model.originImage
                    ),
                    null
                ).commit()
            }

            3 -> {
                transaction.replace(
                    binding.container.id,
                    ThirdItemFragment.instance(
                        model.resultImage,
                        model.originImage
                    ),
                    null
                ).commit()
            }
        }
    }
    private fun setupUI() {
        // viewModel.selected lives in the ViewModel, so after a configuration change the same item
        // fragment is put back in the container.
        transition(viewModel.selected)
        // TopAppBar
        binding.topAppBar.setNavigationOnClickListener { runCatching { findNavController().navigateUp() } }
        binding.topAppBar.setOnMenuItemClickListener {
            val destinationId =
                if (args.isFromOld) R.id.oldEffectFragment else R.id.genderBenderFragment
            // Passing true for inclusive pops the source editor screen as well, returning to
            // whatever lies below it.
            runCatching { findNavController().popBackStack(destinationId, true) }
            true
        }


        try {
            // requireNotNull throws IllegalArgumentException on null, which the catch below turns
            // into navBackWithError.
            val model = requireNotNull(binding.model)
            Glide.with(requireContext())
                .load(model.resultImage)
                .error(R.drawable.ic_error)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        onImageDone.invoke()
                        binding.spinKit.visibility = View.GONE
                        // Returning true marks the failure as handled, so Glide does not place the
                        // ic_error drawable into item1's image itself.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any,
                        target: Target<Drawable?>?, dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.spinKit.visibility = View.GONE
                        // Returning false lets Glide set the loaded drawable into the target and
                        // run the cross-fade.
                        return false
                    }
                })
                .into(binding.item1.image)

            // The remaining loads have no listener; only item1's load hides the spinner.
            Glide.with(requireContext())
                .load(model.resultImage)
                .error(R.drawable.ic_error)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.item2.image)

            Glide.with(requireContext())
                .load(model.resultImage)
                .error(R.drawable.ic_error)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.item3.resultImage)

            Glide.with(requireContext())
                .load(model.originImage)
                .centerCrop()
                .into(binding.item2.smallImage)

            Glide.with(requireContext())
                .load(model.originImage)
                .centerCrop()
                .into(binding.item3.originImage)

        } catch (e: IllegalArgumentException) {
            // Runs during onViewCreated, before the fragment is started, so the actual navigation
            // is deferred inside navBackWithError.
            navBackWithError()
        }

        binding.btnSave.setOnClickListener {
            if (args.isFromOld) {
                FirebaseAnalytic.getEvent("older_results_tap_save")
            } else {
                FirebaseAnalytic.getEvent("gender_results_tap_save")
            }
            setShareContent {
                // The bitmap is taken from the container, so the saved image is whichever item
                // fragment is shown there now.
                val bitmap = binding.container.toBitmap()
                FileManger.saveBitmapToShare(bitmap, requireContext())
            }
            onShareImage()
        }

        binding.btnShare.setOnClickListener {
            if (args.isFromOld) {
                FirebaseAnalytic.getEvent("older_results_tap_share")
            } else {
                FirebaseAnalytic.getEvent("gender_results_tap_share")
            }
            setShareContent {
                val bitmap = binding.container.toBitmap()
                // Here the helper is called with true, and its return value is used as the URI to
                // share.
                val cacheUri = FileManger.saveBitmapToShare(bitmap, requireContext(), true)

                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, cacheUri)
                    type = "image/jpeg"
                    // Lets the app picked in the chooser read the URI without holding its own
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                startActivity(Intent.createChooser(shareIntent, null))
            }
            onShareImage()
        }
    }

    /**
     * withStarted suspends until the lifecycle is at least STARTED, so the flag, toast and
     * navigateUp happen only once the fragment is visible. The render flag is set to -1 for
     * whichever flow this screen came from.
     */
    fun navBackWithError() {
        lifecycleScope.launch {
            lifecycle.withStarted {
                if (args.isFromOld) {
                    commonViewModel.setOldImageRender(-1)
                } else {
                    commonViewModel.setGenderImageRender(-1)
                }
                context?.toast("Failed to load image")
                runCatching { findNavController().navigateUp() }
            }
        }
    }

    /**
     * Reassigns the same ResultViewModel1 to all three item bindings so they are bound again with
     * its current selected value; it is called once at setup and again after every selection
     * change.
     */
    private fun requestLayout() {
        binding.item1.viewModel = viewModel
        binding.item2.viewModel = viewModel
        binding.item3.viewModel = viewModel
    }

    companion object {
        const val REQUEST_FRAGMENT = "REQUEST_FRAGMENT"
    }
}

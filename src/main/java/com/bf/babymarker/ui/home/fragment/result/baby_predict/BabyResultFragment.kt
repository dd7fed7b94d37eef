/*
 * Shows a baby prediction result taken from the navigation arguments, with the picked entry drawn
 * in a half-screen container. setupUI has the view model build a background list from the model,
 * shows entry 0, and then swaps in a new child item fragment each time the RecyclerView adapter
 * reports a selected position. On view creation it logs an analytics event and reads the app-open
 * count from the onboarding view model to decide whether to launch the in-app review flow. Save
 * and share both render the container to a bitmap through FileManger; share also sends the
 * returned uri through an ACTION_SEND chooser.
 */
package com.bf.babymarker.ui.home.fragment.result.baby_predict

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.toBitmap
import com.bf.babymarker.common.space_decorate.SpaceByItemDecoration
import com.bf.babymarker.data.result_model.BabyResultModel
import com.bf.babymarker.databinding.FragmentResult5Binding
import com.bf.babymarker.ui.base.BaseFragment
import com.bf.babymarker.ui.home.fragment.result.baby_predict.item.FirstItemFragment
import com.bf.babymarker.ui.home.fragment.result.baby_predict.item.SecondItemFragment
import com.bf.babymarker.ui.home.fragment.result.view_model.BabyResultViewModel
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.file_manger.FileManger
import com.bf.babymarker.utils.in_app_reviews.InAppReview
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt injects into this fragment through Hilt_BabyResultFragment, and the annotation names
 * BaseFragment as its base.
 */
@AndroidEntryPoint(BaseFragment::class)
class BabyResultFragment : Hilt_BabyResultFragment() {
    /**
     * binding
     */
    private lateinit var binding: FragmentResult5Binding

    /**
     * view model
     */
    private val viewModel: BabyResultViewModel by viewModels()

    /**
     * args
     */
    private val args: BabyResultFragmentArgs by navArgs()

    /**
     * common view model
     */
    private val commonViewModel: OnBoardingViewModel by viewModels()

    /**
     * Holds the last value read from commonViewModel.countOpenApp and is used only for the review
     * check in onViewCreated.
     */
    private var countOpenApp = 0

    /**
     * Assigned in setupUI from the navigation args, so reading it before setupUI has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: BabyResultModel

    /**
     * onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentResult5Binding.inflate(inflater, container, false)
        // Binds data-binding observation to the view lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytic.getEvent("baby_predict_results_show")
        // ask for a review on every fifth app open, once
        lifecycleScope.launch {
            // first() suspends until the flow emits once and then stops collecting. The check
            // below passes for counts 1, 6, 11 and so on, since (n - 1) % 5 is 0. A count of 5
            // gives 4 and fails. A count of 0 gives -1 in Kotlin and also fails.
            countOpenApp = commonViewModel.countOpenApp.first()
            if ((countOpenApp -1) % 5 == 0 && !DataMemory.isRate) {
                // The flag is set before the review flow starts, so a later pass over this check
                // skips the review while DataMemory still holds true.
                DataMemory.isRate = true
                InAppReview.launchReviewFlow(requireActivity())
            }
        }
        // setup ui
        setupUI()
        commonViewModel.setBabyImageRender()
    }

    /**
     * on destroy view
     */
    override fun onDestroyView() {
        super.onDestroyView()
        FirebaseAnalytic.getEvent("baby_predict_results_tap_back")
    }

    /**
     * function set up ui
     */
    private fun setupUI() {
        // Throws IllegalArgumentException if the navigation argument model is null.
        model = requireNotNull(args.model)
        // Fills viewModel.background. Both transition and the adapter below read that list with
        // !!, so this call must come first.
        viewModel.createList(model)

        binding.model = model
        // Starts on entry 0, which transition shows with FirstItemFragment.
        transition(0)

        // The adapter gets its own mutable copy of the background list.
        val adapter = RecycleAdapter(
            viewModel.background!!.toMutableList(),
            requireActivity()
        )

        // Every position the adapter emits replaces the item fragment shown in the container.
        adapter.position.observe(viewLifecycleOwner) {
            transition(it)
        }

        // top app bar click
        binding.topAppBar.setNavigationOnClickListener {
            // Any exception from navigateUp is caught and dropped, so the screen simply stays as
            // it is.
            runCatching {
                findNavController().navigateUp()
            }
        }

        binding.topAppBar.setOnMenuItemClickListener {
            runCatching {
                // Because inclusive is true, babyPredictFragment is popped along with everything
                // above it. Returning true marks the menu click as handled.
                findNavController().popBackStack(R.id.babyPredictFragment, true)
            }
            return@setOnMenuItemClickListener true
        }

        val wmHeight = resources.displayMetrics.heightPixels
        // Half the screen height in pixels; for example, a 2400 px display gives a 1200 px
        // container.
        binding.container.layoutParams.height = wmHeight / 2

        // set up recycle view
        binding.recycleView.setHasFixedSize(true)
        val spacing = resources.getDimensionPixelSize(R.dimen.art_padding_horizontal)
        // Adds the art_padding_horizontal dimension as spacing between RecyclerView items.
        binding.recycleView.addItemDecoration(SpaceByItemDecoration(spacing))
        binding.recycleView.adapter = adapter

        // tap save image
        binding.btnSave.setOnClickListener {
            // log
            FirebaseAnalytic.getEvent("baby_predict_results_tap_save")
            // The block draws the container, which holds the item fragment currently shown, into a
            // bitmap and saves it. The value returned by saveBitmapToShare is not used here.
            setShareContent {
                val bitmap =
                    (binding.container).toBitmap()
                FileManger.saveBitmapToShare((bitmap), requireContext())
            }
            // Runs after setShareContent returns, for both save and share.
            onShareImage()
        }

        // tap share image
        binding.btnShare.setOnClickListener {
            // log
            FirebaseAnalytic.getEvent("baby_predict_results_tap_share")
            // share data
            setShareContent {
                val bitmap =
                    (binding.container).toBitmap()
                // Passing isShare = true makes saveBitmapToShare return the uri that is sent as
                // EXTRA_STREAM below.
                val uri = FileManger.saveBitmapToShare((bitmap), requireContext(), isShare = true)
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "image/jpeg"
                    // Lets the receiving app read the content uri without holding a storage
                    // permission of its own.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // A null title gives the system chooser its default heading.
                startActivity(
                    Intent.createChooser(
                        shareIntent, null
                    )
                )
            }
            onShareImage()
        }
    }

    /**
     * transition data model
     */
    private fun transition(position: Int) {
        // Position 0 shows FirstItemFragment and positions 1 to 10 show SecondItemFragment, each
        // with background[position]; any other position does nothing. For example, position 3
        // shows SecondItemFragment.instance(background[3]). A position inside 0 to 10 but past the
        // end of the list throws IndexOutOfBoundsException.
        when (position) {
            // The child fragment manager is used with this fragment's container id; replace
            // drops whatever item fragment was shown before.
            0 -> childFragmentManager.beginTransaction()
                .replace(
                    binding.container.id,
                    FirstItemFragment.instance(viewModel.background!![position]),
                    null
                )
                .commit()

            // Cases 1 through 10 differ only in which background entry they pass to
            // SecondItemFragment.
            1 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id,
                        SecondItemFragment.instance(viewModel.background!![position]),
                        null
                    )
                    .commit()
            }

            2 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id,
                        SecondItemFragment.instance(viewModel.background!![position]),
                        null
                    )
                    .commit()
            }

            3 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id,
                        SecondItemFragment.instance(viewModel.background!![position]),
                        null
                    )
                    .commit()
            }

            4 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id,
                        SecondItemFragment.instance(viewModel.background!![position]),
                        null
                    )
                    .commit()
            }

            5 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id,
                        SecondItemFragment.instance(viewModel.background!![position]),
                        null
                    )
                    .commit()
            }

            6 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id,
                        SecondItemFragment.instance(viewModel.background!![position]),
                        null
                    )
                    .commit()
            }

            7 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id,
                        SecondItemFragment.instance(viewModel.background!![position]),
                        null
                    )
                    .commit()
            }
            8 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id,
                        SecondItemFragment.instance(viewModel.background!![position]),
                        null
                    )
                    .commit()
            }
            9 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id,
                        SecondItemFragment.instance(viewModel.background!![position]),
                        null
                    )
                    .commit()
            }

            10 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id,
                        SecondItemFragment.instance(viewModel.background!![position]),
                        null
                    )
                    .commit()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * A constant string key kept on the companion object.
         */
        const val REQUEST_FRAGMENT = "REQUEST_FRAGMENT"
    }
}

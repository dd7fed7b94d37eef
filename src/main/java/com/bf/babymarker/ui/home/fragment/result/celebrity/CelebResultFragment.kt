/*
 * Shows a celebrity result, passed in through navigation arguments, as three selectable styles.
 * Each style renders the same result and origin images into its own preview, and a half-screen
 * container below hosts a child fragment for the chosen style. The selection lives in
 * ResultViewModel1, so transition(viewModel.selected) restores it whenever the view is rebuilt.
 * Save and share draw the container to a bitmap through FileManger. Back and menu navigate up, and
 * the menu first posts a fragment result for the screen below. Delayed main-thread callbacks from
 * image loading are cleared in onDestroyView.
 */
package com.bf.babymarker.ui.home.fragment.result.celebrity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bf.babymarker.R
import com.bf.babymarker.ui.base.BaseFragment
import com.bf.babymarker.common.extension.toBitmap
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.data.result_model.CelebResultModel
import com.bf.babymarker.databinding.FragmentResult2Binding
import com.bf.babymarker.ui.home.fragment.result.celebrity.item.FirstItemFragment
import com.bf.babymarker.ui.home.fragment.result.celebrity.item.SecondItemFragment
import com.bf.babymarker.ui.home.fragment.result.celebrity.item.ThirdItemFragment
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
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class CelebResultFragment : Hilt_CelebResultFragment() {

    /**
     * Assigned in onCreateView, so every listener and handler callback that reads it relies on the
     * view having been created first.
     */
    private lateinit var binding: FragmentResult2Binding
    /**
     * Scoped to this fragment through viewModels(), so selected outlives view recreation for as
     * long as the fragment lives.
     */
    private val viewModel: ResultViewModel1 by viewModels()
    private val args: CelebResultFragmentArgs by navArgs()
    /**
     * Copied from the arguments in onCreateView; transition reads it to build child fragments, so
     * transition must not run earlier.
     */
    private lateinit var model: CelebResultModel
    private var countOpenApp: Int = 0
    /**
     * viewModels() scopes this instance to this fragment's own ViewModelStore, not to the
     * activity.
     */
    val commonViewModel: OnBoardingViewModel by viewModels()
    /**
     * Bound to the main looper, so posted callbacks may touch views; onDestroyView clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentResult2Binding.inflate(inflater, container, false)
        // Ties the layout's bindings to the view lifecycle, so they stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        model = args.model
        binding.model = model
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytic.getEvent("celeb_results_show")
        setupUI()
        setupListener()
        lifecycleScope.launch {
            // first() takes a single value from the flow and suspends until one arrives. Because
            // mod keeps the divisor's sign, count 0 gives (-1).mod(5) = 4 and no prompt, count 6
            // gives 0 and prompts, and count 3 gives 2 and does not.
            countOpenApp =
                commonViewModel.countOpenApp.first()
            // Ask for a review on every fifth app launch, starting with the first, until rated
            if ((countOpenApp - 1).mod(5) == 0 && !DataMemory.isRate) {
                // Set before the review flow starts, so the check above sees the flag already true
                // on any later run.
                DataMemory.isRate = true
                InAppReview.launchReviewFlow(requireActivity())
            }
        }
    }

    private fun setupListener() {
        // Each click sets selected and then assigns the same viewModel again to all three item
        // bindings. Reassigning the variable makes their expressions read selected once more,
        // which is how the highlighted item follows the click.
        binding.item1.viewModel = viewModel
        binding.item2.viewModel = viewModel
        binding.item3.viewModel = viewModel

        binding.item1.root.setOnClickListener {
            viewModel.selected = 1
            binding.item1.viewModel = viewModel
            binding.item2.viewModel = viewModel
            binding.item3.viewModel = viewModel
            transition(1)
        }
        binding.item2.root.setOnClickListener {
            viewModel.selected = 2
            binding.item1.viewModel = viewModel
            binding.item2.viewModel = viewModel
            binding.item3.viewModel = viewModel
            transition(2)
        }
        binding.item3.root.setOnClickListener {
            viewModel.selected = 3
            binding.item1.viewModel = viewModel
            binding.item2.viewModel = viewModel
            binding.item3.viewModel = viewModel
            transition(3)
        }

        binding.container.apply {
            val layoutParams = binding.container.layoutParams
            // Takes half the screen height, e.g. 2400 px gives 1200 px. It is set during
            // onViewCreated, before the first layout pass, so no requestLayout is needed.
            layoutParams.height = this@CelebResultFragment.resources.displayMetrics.heightPixels / 2
        }


    }

    private fun transition(position: Int) {
        // Any position other than 1, 2 or 3 changes nothing, and the container keeps what it had.
        // commit() is asynchronous, so the swap happens on a later main-thread pass.
        when (position) {
            1 -> {
                // The style is this screen's child, so it can reach this screen on a failed load;
                // each call replaces whatever the container holds.
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id, FirstItemFragment.instance(model), null
                    ).commit()
            }
            2 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id, SecondItemFragment.instance(model), null
                    ).commit()
            }
            3 -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.container.id, ThirdItemFragment.instance(model), null
                    ).commit()
            }
        }
    }

    private fun setupUI() {
        // Fills the container from the stored selection, both on first show and when the view is
        // rebuilt.
        transition(viewModel.selected)
        binding.topAppBar.setNavigationOnClickListener {
            try {
                // Navigation failures are caught and sent as a crash_navigation event carrying the
                // exception message instead of crashing.
                findNavController().navigateUp()
            } catch (e: Exception) {
                e.printStackTrace()
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.CONTENT, e.message)
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
                }
                FirebaseAnalytic.getEvent("crash_navigation", bundle)
            }
        }

        binding.topAppBar.setOnMenuItemClickListener {
            // Tells a listener registered on the parent fragment manager under REQUEST_FRAGMENT
            // that the user asked to go home.
            parentFragmentManager.setFragmentResult(
                REQUEST_FRAGMENT,
                bundleOf("REQUEST_TO_HOME" to true)
            )
            lifecycleScope.launch {
                // withStarted suspends until the lifecycle is at least STARTED, so navigateUp
                // never runs while the fragment is stopped.
                lifecycle.withStarted {
                    try {
                        findNavController().navigateUp()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val bundle = Bundle().apply {
                            putString(FirebaseAnalytics.Param.CONTENT, e.message)
                            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
                        }
                        FirebaseAnalytic.getEvent("crash_navigation", bundle)
                    }
                }
            }

            // Returning true marks the menu click as consumed.
            true
        }
        try {
            // Throws IllegalArgumentException when the binding has no model; the catch below then
            // leaves the screen through navBackWithError.
            val model = requireNotNull(binding.model)
            requireContext().let {
                // Only this request has a listener, and it sets no error drawable. On failure the
                // error icon is loaded by hand after a one-second delay, and the spinner is hidden
                // in both outcomes.
                Glide.with(it)
                    .load(model.resultImage)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            handler.postDelayed({
                                onImageDone()
                                Glide.with(requireContext())
                                    .load(R.drawable.ic_error)
                                    .into(binding.item1.image)
                                binding.spinKit.visibility = View.GONE
                            }, 1000)
                            // Returning false lets Glide also pass the failure on to the target as
                            // usual.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Posting keeps the view change on the main thread, so a success hides
                            // the spinner at once, while a failure hides it only after the delay.
                            handler.post {
                                binding.spinKit.visibility = View.GONE
                            }
                            return false
                        }

                    })
                    .into(binding.item1.image)
                // These previews use fallback for a null resultImage and error for a failed load
                // instead of a listener, so they never affect the spinner.
                Glide.with(it)
                    .load(model.resultImage)
                    .fallback(R.drawable.celebrity_background)
                    .error(R.drawable.ic_error)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.item2.image)
                Glide.with(it)
                    .load(model.resultImage)
                    .fallback(R.drawable.celebrity_background)
                    .error(R.drawable.ic_error)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.item3.resultImage)
                // The origin image has no fallback or error drawable, so a failed load leaves
                // these views without an image from this request.
                Glide.with(it)
                    .load(model.originImage)
                    .centerCrop()
                    .into(binding.item2.smallImage)
                Glide.with(it)
                    .load(model.originImage)
                    .centerCrop()
                    .into(binding.item3.originImage)
            }
        } catch (e: IllegalArgumentException) {
            navBackWithError()
        }

        // The bitmap is drawn from the container, so the saved picture is whichever style fragment
        // is showing at tap time.
        binding.btnSave.setOnClickListener {
            FirebaseAnalytic.getEvent("celeb_results_tap_save")
            setShareContent {
                FileManger.saveBitmapToShare(
                    binding.container.toBitmap(),
                    requireContext()
                )
            }
            onShareImage()
        }
        binding.btnShare.setOnClickListener {
            FirebaseAnalytic.getEvent("celeb_results_tap_share")
            setShareContent {
                // The extra true argument gives a URI that is attached to an ACTION_SEND JPEG
                // intent. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open it, and the
                // chooser is given no title.
                val contentUri = FileManger.saveBitmapToShare(
                    binding.container.toBitmap(),
                    requireContext(), true
                )
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                shareIntent.type = "image/jpeg"
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(shareIntent, null))
            }
            onShareImage()
        }

        // Called with no argument here, while navBackWithError passes -1 on the failure path.
        commonViewModel.setCelebImageRender()
    }

    /**
     * Waits until STARTED, reports -1, and shows a toast only if a context is still attached.
     * Unlike the menu and back actions, its navigateUp is not wrapped in a try.
     */
    fun navBackWithError() {
        lifecycleScope.launch {
            lifecycle.withStarted {
                commonViewModel.setCelebImageRender(-1)
                context?.toast("Failed to load image")
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback, including the delayed failure one, so none
        // runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * Key for the fragment result posted from the menu; a listener must register under the
         * same string to receive it.
         */
        const val REQUEST_FRAGMENT = "REQUEST_FRAGMENT"
    }
}

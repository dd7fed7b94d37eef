package com.bf.babymarker.ui.home.fragment.result.baby_predict.item

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.data.result_model.BabyResultModel
import com.bf.babymarker.databinding.ResultItemBaby1Binding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A simple [Fragment] subclass.
 * Use the [FirstItemFragment.instance] factory method to
 * create an instance of this fragment.
 */
class FirstItemFragment : Fragment() {

    private lateinit var binding: ResultItemBaby1Binding

    /**
     * Set by instance() in the arguments, so a fragment the system creates again keeps it.
     */
    private val model get() = arguments?.getSerializable("model") as BabyResultModel?

    private lateinit var handler: Handler

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ResultItemBaby1Binding.inflate(inflater, container, false)
        handler = Handler(Looper.getMainLooper())
        return binding.root
    }

    private fun setupUI() {
        // Clears the selection flag on the shared model every time the view is built, before it is
        // bound.
        model?.isSelected = false
        binding.model = model
        try {
            // Throws IllegalArgumentException when no model was passed in, which sends control to
            // the catch block below.
            val babyModel = requireNotNull(model)
            Glide.with(requireContext())
                .load(babyModel.babyImage)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Waits one second before hiding the spinner and showing the error
                        // drawable; the pending task is dropped when the view is destroyed.
                        handler.postDelayed({
                            binding.spinKit.visibility = View.GONE
                            Glide.with(requireContext())
                                .load(R.drawable.ic_error)
                                .into(binding.babyImage)
                        }, 1000)

                        // Returning false lets Glide still run its own failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Glide may call this off the main thread, so the spinner is hidden on the
                        // UI thread; nothing is left to do if another frame replaced the fragment.
                        activity?.runOnUiThread { binding.spinKit.visibility = View.GONE }
                        return false
                    }

                })
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.babyImage)
            Glide.with(requireContext())
                .load(babyModel.fatherImage)
                .circleCrop()
                .into(binding.fatherImage)
            Glide.with(requireContext())
                .load(babyModel.motherImage)
                .circleCrop()
                .into(binding.motherImage)
        } catch (e: IllegalArgumentException) {
            // Only reached when model is null, so the fallbacks below always resolve to the error
            // drawable.
            requireContext().toast("Failed to load your image")
            Glide.with(requireContext())
                .load(R.drawable.ic_error)
                .into(binding.babyImage)
            Glide.with(requireContext())
                .load(model?.fatherImage ?: R.drawable.ic_error)
                .circleCrop()
                .into(binding.fatherImage)
            Glide.with(requireContext())
                .load(model?.motherImage ?: R.drawable.ic_error)
                .circleCrop()
                .into(binding.motherImage)
        }

        val display = resources.displayMetrics
        binding.fatherImage.layoutParams.apply {
            // Parent images are square, a fifth of the screen width after 40 pixels are taken off;
            // on a 1080-pixel-wide screen, (1080 - 40) / 5 = 208.
            width = (display.widthPixels - 40) / 5
            height = (display.widthPixels - 40) / 5
        }
        binding.motherImage.layoutParams.apply {
            width = (display.widthPixels - 40) / 5
            height = (display.widthPixels - 40) / 5
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding and handler are already set.
        setupUI()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment showing the given result.
         * @param model The baby result to show.
         * @return A new instance of fragment FirstItemFragment.
         */
        fun instance(model: BabyResultModel) =
            FirstItemFragment().apply { arguments = bundleOf("model" to model) }
    }
}

package com.bf.babymarker.ui.home.fragment.result.baby_predict.item

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.data.result_model.BabyResultModel
import com.bf.babymarker.databinding.ResultItemBaby2Binding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A simple [Fragment] subclass.
 * Use the [SecondItemFragment.instance] factory method to
 * create an instance of this fragment.
 */
class SecondItemFragment : Fragment() {

    private lateinit var binding: ResultItemBaby2Binding

    /**
     * Set through instance() in the arguments, so a fragment the system creates again keeps it.
     */
    private val model get() = arguments?.getSerializable("model") as BabyResultModel?

    private lateinit var handler: Handler

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ResultItemBaby2Binding.inflate(inflater, container, false)
        handler = Handler(Looper.getMainLooper())
        return binding.root
    }

    private fun setupUI() {
        binding.model = model
        try {
            // A null model throws IllegalArgumentException here and jumps to the catch block.
            val babyModel = requireNotNull(model)
            binding.apply {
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
                            // Hides the spinner and shows the error drawable a second after
                            // failure; the pending task is dropped when the view is destroyed.
                            handler.postDelayed({
                                binding.spinKit.visibility = View.GONE
                                Glide.with(requireContext())
                                    .load(R.drawable.ic_error)
                                    .into(binding.babyImage)
                            }, 1000)

                            // Returning false leaves Glide's own failure handling on the target in
                            // place.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // This callback may arrive off the main thread, so the spinner change
                            // is posted to the UI thread, if the fragment is still attached.
                            activity?.runOnUiThread { binding.spinKit.visibility = View.GONE }
                            return false
                        }

                    })
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.babyImage)
                // Inside binding.apply, fatherImage and motherImage refer to the binding's views.
                Glide.with(requireContext())
                    .asBitmap()
                    .load(babyModel.fatherImage).circleCrop()
                    .into(fatherImage)
                Glide.with(requireContext())
                    .asBitmap()
                    .load(babyModel.motherImage).circleCrop()
                    .into(motherImage)
            }
        } catch (e: IllegalArgumentException) {
            // Only reached when model is null; the null loads below show the error drawable.
            requireContext().toast("Failed to load image")
            Glide.with(requireContext())
                .asBitmap()
                .error(R.drawable.ic_error)
                .load(model?.fatherImage).circleCrop()
                .into(binding.fatherImage)
            Glide.with(requireContext())
                .asBitmap()
                .error(R.drawable.ic_error)
                .load(model?.motherImage).circleCrop()
                .into(binding.motherImage)
            Glide.with(requireContext())
                .load(R.drawable.ic_error)
                .into(binding.babyImage)
        }

        // Runs after the try/catch whatever the outcome; it is skipped when model is null and
        // throws if its border is null.
        model?.let {
            binding.babyImage.foreground =
                ResourcesCompat.getDrawable(resources, it.border!!, null)
        }

        val display = resources.displayMetrics

        binding.fatherImage.layoutParams.apply {
            // Parent images are squares sized (widthPixels - 40) / 5; a 720-pixel-wide screen
            // gives 136.
            height = (display.widthPixels - 40) / 5
            width = (display.widthPixels - 40) / 5
        }

        binding.motherImage.layoutParams.apply {
            height = (display.widthPixels - 40) / 5
            width = (display.widthPixels - 40) / 5
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
         * @return A new instance of fragment SecondItemFragment.
         */
        fun instance(model: BabyResultModel) =
            SecondItemFragment().apply { arguments = bundleOf("model" to model) }
    }
}

/*
 * Shows a celebrity match with two pictures: the result image in the main view and the original
 * image as a small square thumbnail. It also writes the match percentage into the celeb_result_2
 * text. instance stores the model in the fragment arguments, and setupUI reads it back after
 * onViewCreated and uses it for both Glide loads. Only a failure of the result image sends the
 * parent CelebResultFragment back with an error, because the thumbnail load has no listener and no
 * error drawable.
 */
package com.bf.babymarker.ui.home.fragment.result.celebrity.item

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bf.babymarker.R
import com.bf.babymarker.data.result_model.CelebResultModel
import com.bf.babymarker.databinding.ResultItemCeleb2Binding
import com.bf.babymarker.ui.home.fragment.result.celebrity.CelebResultFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SecondItemFragment : Fragment() {

    /**
     * Recomputed on each read, so each Glide call and the text below read the arguments again. A
     * missing argument, or one that is not a CelebResultModel, throws here.
     */
    private val model get() = requireArguments().getSerializable("model") as CelebResultModel
    private lateinit var binding: ResultItemCeleb2Binding

    companion object {

        /**
         * Keeps the model in the arguments, so a fragment the system creates again shows the
         * same match.
         */
        fun instance(model: CelebResultModel): SecondItemFragment {
            val f = SecondItemFragment()
            f.arguments = bundleOf("model" to model)
            return f
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultItemCeleb2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assumes binding was already set by onCreateView, which holds because only onViewCreated
     * calls this method.
     */
    private fun setupUI() {
        binding.model = model
        Glide
                .with(requireContext())
                .load(model.resultImage)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean {
                        // Any exception from finding or casting the parent is caught, so the
                        // listener returns normally even when this fragment is hosted somewhere
                        // else.
                        try {
                            (requireParentFragment() as CelebResultFragment).navBackWithError()
                        } catch (e: Exception) {

                        }

                        // With false, Glide still applies the error drawable set below.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        // False lets Glide set the drawable and play the 500 ms cross-fade.
                        return false
                    }

                })
                .error(R.drawable.ic_error)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.image)

        Glide
                .with(requireContext())
                .load(model.originImage)
                .centerCrop()
                .into(binding.smallImage)

        // The thumbnail becomes a square one tenth of the screen height in pixels: a screen 1920
        // px tall gives a thumbnail of 192 by 192.
        val height = resources.displayMetrics.heightPixels
        binding.smallImage.layoutParams.width = height / 10
        binding.smallImage.layoutParams.height = height / 10

        val percentage = model.prob.toInt().toString()
        binding.tbPercentage.text = resources.getString(R.string.celeb_result_2, percentage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }
}

/*
 * Shows one result page with two images: the resultImage URL goes into the main image with centre
 * crop, a 500 ms crossfade and an error drawable, and the originImage URL goes into a small
 * thumbnail sized from the screen height. Both URLs come from the arguments written by instance,
 * so the fragment must be created through that factory. onCreateView inflates the binding, and
 * onViewCreated then calls setupUI, which needs that binding to exist. If the main image fails to
 * load, the parent ResultFragment is asked to navigate back with an error.
 */
package com.bf.babymarker.ui.home.fragment.result.old_gender.item

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bf.babymarker.R
import com.bf.babymarker.databinding.ResultItem2Binding
import com.bf.babymarker.ui.home.fragment.result.old_gender.ResultFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SecondItemFragment : Fragment() {

    private var _binding: ResultItem2Binding? = null
    /**
     * Non-null view binding accessor that is valid only between onCreateView and onDestroy; it
     * throws NullPointerException whenever _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Kept in the arguments, so a fragment the system creates again shows the same images.
     */
    private val resultImage get() = requireArguments().getString("resultImage").orEmpty()
    private val originImage get() = requireArguments().getString("originImage").orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ResultItem2Binding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so the fragment keeps no views after destruction; any later access
        // through binding throws.
        _binding = null
    }

    private fun setupUI() {
        Glide.with(requireContext()).load(resultImage).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // The parent is the ResultFragment whose child manager added this item.
                try {
                    (requireParentFragment() as ResultFragment).navBackWithError()
                }catch (e: Exception){
                }
                // Returning false lets Glide go on to show the ic_error drawable that is set with
                // error below.
                return false
            }
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
               // Returning false lets Glide put the drawable into the target itself, using the
               // crossfade transition.
               return false
            }
        })
            .error(R.drawable.ic_error)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(binding.image)
        Glide.with(requireContext()).load(originImage)
            .centerCrop()
            .into(binding.smallImage)
        // The thumbnail is square with side height / 10, so a 2400 px tall screen gives 240 × 240
        // px.
        val height = resources.displayMetrics.heightPixels
        val layoutParam = binding.smallImage.layoutParams
        layoutParam.width = height / 10
        layoutParam.height = height / 10
    }

    companion object {
        /**
         * Factory that stores both image URLs in a new instance's arguments.
         */
        fun instance(resultImage: String, originImage: String) = SecondItemFragment().apply {
            arguments = bundleOf("resultImage" to resultImage, "originImage" to originImage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set _binding, which setupUI reads through binding.
        setupUI()
    }
}

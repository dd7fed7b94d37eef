/*
 * Shows two images, the origin image and the result image, each loaded by Glide into its own view.
 * Both URLs come from the arguments that instance() sets. The binding lives from onCreateView
 * until onDestroy, and onViewCreated starts both loads independently. Only the result load has a
 * listener and an error drawable: its failure calls navBackWithError on the parent if that parent
 * is a ResultFragment.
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
import com.bf.babymarker.databinding.ResultItem3Binding
import com.bf.babymarker.ui.home.fragment.result.old_gender.ResultFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Shows the origin image and the result image side by side, before and after; both URLs are set
 * through instance() before the fragment is attached.
 */
class ThirdItemFragment : Fragment() {

    private var _binding: ResultItem3Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, because _binding is null outside that
     * span.
     */
    private val binding get() = _binding!!
    /**
     * Both getters read the arguments on each access; requireArguments throws when instance() was
     * not used, and a missing key becomes an empty string.
     */
    private val resultImage get() = requireArguments().getString("resultImage").orEmpty()
    private val originImage get() = requireArguments().getString("originImage").orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        _binding = ResultItem3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding stops the destroyed fragment keeping the inflated views alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No listener, error drawable or transition here, so if the origin image fails to load,
        // nothing is reported to the parent.
        Glide.with(requireContext()).load(originImage)
            .centerCrop()
            .into(binding.originImage)
        // Only a failure of the result image sends the parent ResultFragment back with an error.
        Glide.with(requireContext()).load(resultImage).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // If there is no parent, or the parent is not a ResultFragment, the exception is
                // caught and only the error drawable remains visible.
                try {
                    (requireParentFragment() as ResultFragment).navBackWithError()
                } catch (e: Exception) {
                }
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false hands the drawable to Glide, which sets it with the 500 ms
                // cross-fade.
                return false
            }
        })
            .error(R.drawable.ic_error)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(binding.resultImage)
    }

    companion object {
        /**
         * The result URL comes first and the origin URL second, so callers must not swap the two
         * strings.
         */
        fun instance(resultImage: String, originImage: String) = ThirdItemFragment().apply {
            arguments = bundleOf("resultImage" to resultImage, "originImage" to originImage)
        }
    }
}

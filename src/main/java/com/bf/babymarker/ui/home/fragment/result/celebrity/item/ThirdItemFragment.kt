/*
 * Shows a celebrity match with the result picture and the original picture in two image views,
 * plus the match percentage in the celeb_result_1 text. instance stores the model in the
 * arguments, and onCreateView inflates the binding. onViewCreated then runs setupUI, which binds
 * the model, starts both Glide loads and formats the percentage. A failed result picture makes the
 * parent CelebResultFragment go back with an error, while the original picture loads with
 * centerCrop only and has no failure handling.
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
import com.bf.babymarker.databinding.ResultItemCeleb3Binding
import com.bf.babymarker.ui.home.fragment.result.celebrity.CelebResultFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ThirdItemFragment : Fragment() {

    /**
     * Each access reads and casts the argument again, and throws if instance was bypassed or the
     * stored value is another type.
     */
    private val model get() = requireArguments().getSerializable("model") as CelebResultModel
    private lateinit var binding: ResultItemCeleb3Binding
    private var attemps: Int = 0

    companion object {

        /**
         * Keeps the model in the arguments, so a fragment the system creates again shows the
         * same match.
         */
        fun instance(model: CelebResultModel): ThirdItemFragment {
            val f = ThirdItemFragment()
            f.arguments = bundleOf("model" to model)
            return f
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultItemCeleb3Binding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupUI() {
        // Sets the layout's data-binding variable so that expressions in the layout can read the
        // model's fields.
        binding.model = model
        // The result picture is scaled to fill resultImage, with the overflow cropped, and fades
        // in over 500 ms.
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
                        // The fragment navigates back only when its parent is a
                        // CelebResultFragment; otherwise the thrown exception is caught and
                        // ignored.
                        try {
                            (requireParentFragment() as CelebResultFragment).navBackWithError()
                        } catch (e: Exception) {

                        }

                        // Glide keeps handling the failure and shows ic_error in resultImage.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                })
                .error(R.drawable.ic_error)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.resultImage)

        Glide
                .with(requireContext())
                .load(model.originImage)
                .centerCrop()
                .into(binding.originImage)

        // Truncates toward zero for a fractional prob, so 99.9 shows as 99, not 100.
        val percentage = model.prob.toInt().toString()
        binding.tvPercentage.text = resources.getString(R.string.celeb_result_1, percentage)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }
}

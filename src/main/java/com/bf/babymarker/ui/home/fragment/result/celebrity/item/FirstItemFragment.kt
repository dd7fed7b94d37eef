/*
 * Shows one celebrity match by loading the result picture into the layout's image view and writing
 * the match percentage into a text line. A host creates the fragment through instance, which puts
 * the model into the arguments. onCreateView inflates the view, and onViewCreated then runs
 * setupUI, which reads that model back and fills the bound views. If the picture fails to load,
 * the fragment asks its parent CelebResultFragment to go back with an error.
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
import com.bf.babymarker.databinding.ResultItemCeleb1Binding
import com.bf.babymarker.ui.home.fragment.result.celebrity.CelebResultFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class FirstItemFragment : Fragment() {

    private lateinit var binding: ResultItemCeleb1Binding

    /**
     * Reads the model from the arguments on every access instead of caching it. requireArguments
     * throws when no arguments were set, so the fragment must come from instance.
     */
    private val model get() = requireArguments().getSerializable("model") as CelebResultModel

    companion object {

        // Keeps the model in the arguments, so a fragment the system creates again shows the
        // same match.
        fun instance(model: CelebResultModel): FirstItemFragment {
            val f = FirstItemFragment()
            f.arguments = bundleOf("model" to model)
            return f
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ResultItemCeleb1Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Must run only after onCreateView has assigned binding, because reading the lateinit property
     * earlier throws.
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
                        // requireParentFragment throws when this fragment is not a child of
                        // another one, and the cast throws when the parent is a different type.
                        // The catch takes both, so the failure still reaches the return below.
                        try {
                            (requireParentFragment() as CelebResultFragment).navBackWithError()
                        } catch (e: Exception) {

                        }

                        // Returning false lets Glide go on to show the ic_error drawable in the
                        // image view.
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
                .into(binding.image)

        // For a fractional prob such as 87.6, toInt truncates it to 87 before it is formatted into
        // the string.
        val percentage = model.prob.toInt().toString()
        binding.tvPercentage.text = resources.getString(R.string.celeb_result_1, percentage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }

}

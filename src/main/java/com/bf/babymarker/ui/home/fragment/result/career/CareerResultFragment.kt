/*
 * Shows a generated career image in three thumbnail layouts plus a larger preview, and lets the
 * user pick a layout, save the image or share it. All images come from DataMemory.careerImage and
 * DataMemory.cropImage, which must be non-null when the view is created because every load uses
 * !!. Tapping a thumbnail sets viewModel.selected, rebinds the view model to all three items and
 * inflates the matching layout into binding.frame through showPreview. The back and close buttons
 * clear the shared DataMemory images before leaving.
 */
package com.bf.babymarker.ui.home.fragment.result.career

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.databinding.FragmentCareerResultBinding
import com.bf.babymarker.ui.base.BaseFragment
import com.bf.babymarker.ui.home.fragment.result.view_model.ResultViewModel1
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.file_manger.FileManger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CareerResultFragment : Hilt_CareerResultFragment() {

    /**
     * Set in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentCareerResultBinding

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and are not
     * shared with the activity or with other fragments.
     */
    private val viewModel: ResultViewModel1 by viewModels()
    private val commonViewModel: OnBoardingViewModel by viewModels()
    private val args: CareerResultFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCareerResultBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commonViewModel.increaseCareerRender()
        binding.name.setText(args.job)
        // The default of 2 matches item1 and the result_item_2 preview shown at the end of
        // onViewCreated.
        viewModel.selected = 2
        binding.item1.image.scaleType = ImageView.ScaleType.FIT_XY
        binding.item2.image.scaleType = ImageView.ScaleType.FIT_XY
        binding.item3.resultImage.scaleType = ImageView.ScaleType.CENTER_CROP
        // Make every item square once the first item has been measured
        binding.root.post(Runnable {
            binding.item1.parentLayout.layoutParams.height = binding.item1.parentLayout.width
            binding.item2.parentLayout.layoutParams.height = binding.item1.parentLayout.width
            binding.item3.parentLayout.layoutParams.height = binding.item1.parentLayout.width
            binding.item1.root.layoutParams.height = binding.item1.parentLayout.width
            binding.item2.root.layoutParams.height = binding.item1.parentLayout.width
            binding.item3.root.layoutParams.height = binding.item1.parentLayout.width
            binding.item1.invalidateAll()
            binding.item2.invalidateAll()
            binding.item3.invalidateAll()
        })
        binding.item1.viewModel = viewModel
        binding.item2.viewModel = viewModel
        binding.item3.viewModel = viewModel
        // The item-to-value mapping is not in order: item1 gives 2 and result_item_2, item2 gives
        // 1 and result_item_1, and item3 gives 3 and result_item_3.
        binding.item1.root.setOnClickListener {
            viewModel.selected = 2
            requestLayout()
            showPreview(R.layout.result_item_2)
        }
        binding.item2.root.setOnClickListener {
            viewModel.selected = 1
            requestLayout()
            showPreview(R.layout.result_item_1)
        }
        binding.item3.root.setOnClickListener {
            viewModel.selected = 3
            requestLayout()
            showPreview(R.layout.result_item_3)
        }

        // Only item1's main image uses this listener, and the spinner is hidden whether the load
        // succeeds or fails.
        val listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                binding.spinKit.visibility = View.GONE
                // Returning true marks the failure as handled, so Glide does not pass it to the
                // target and item1 does not show the ic_error drawable.
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                binding.spinKit.visibility = View.GONE
                // Returning false lets Glide put the drawable into the ImageView as usual.
                return false
            }
        }

        // item1 and item3 show both the career image and the cropped original, while item2 shows
        // only the career image.
        loadImage(binding.item1.image, DataMemory.careerImage!!, listener)
        loadImage(binding.item2.image, DataMemory.careerImage!!)
        loadImage(binding.item3.resultImage, DataMemory.careerImage!!)
        loadImage(binding.item1.smallImage, DataMemory.cropImage!!)
        loadImage(binding.item3.originImage, DataMemory.cropImage!!)
        // Back clears only careerImage and keeps cropImage, and runCatching swallows any exception
        // thrown by navigateUp.
        binding.topAppBar.setNavigationOnClickListener {
            DataMemory.careerImage = null
            runCatching {
                findNavController().navigateUp()
            }
        }

        binding.icClose.setOnClickListener {
            runCatching {
                DataMemory.careerImage = null
                DataMemory.cropImage = null
                // Pops everything up to and including careerFragment. Because this runs inside
                // runCatching, a failure after the images are cleared is silently ignored.
                findNavController().popBackStack(R.id.careerFragment, true)
            }
        }

        // The callback given to setShareContent saves careerImage under the name "DreamCareer" and
        // then shows a toast, and onShareImage is called right after setShareContent.
        binding.save.setOnClickListener {
            setShareContent(callback = {
                FileManger.saveImageWithGlide(requireContext(),
                    DataMemory.careerImage!!,
                    "DreamCareer",
                    callback = {
                        requireContext().toast("Image saved")
                    })
            })
            onShareImage()
        }
        // Same save step as above, but this callback sends the value it receives as EXTRA_STREAM
        // with a read-permission grant so the receiving app can open it.
        binding.share.setOnClickListener {
            setShareContent(callback = {
                FileManger.saveImageWithGlide(requireContext(),
                    DataMemory.careerImage!!,
                    "DreamCareer",
                    callback = {
                        val intent = Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, it);
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, null));
                        requireContext().toast("Image saved")
                    })
            })
            onShareImage()
        }

        showPreview(R.layout.result_item_2)

    }

    /**
     * Takes the image as Any so it accepts whatever Glide's load accepts. disallowHardwareConfig
     * keeps the bitmaps in a software configuration.
     */
    private fun loadImage(
        imageView: ImageView,
        image: Any,
        listener: RequestListener<Drawable>? = null
    ) {
        Glide.with(requireContext())
            .load(image)
            .listener(listener)
            .error(R.drawable.ic_error)
            .disallowHardwareConfig()
            .into(imageView)
    }


    /**
     * This does not call View.requestLayout. Assigning the view model again makes each item
     * binding re-evaluate its expressions against the new selected value.
     */
    private fun requestLayout() {
        binding.item1.viewModel = viewModel
        binding.item2.viewModel = viewModel
        binding.item3.viewModel = viewModel
    }

    /**
     * The frame holds one preview at a time: it is emptied first, then the new view is inflated
     * without attaching and added at the end. Each branch clears the padding and sets a filling
     * scale type, and the !! on findViewById throws if the layout lacks one of the expected ids.
     */
    private fun showPreview(@LayoutRes layout: Int) {
        val frame = binding.frame
        frame.removeAllViews()
        val view = layoutInflater.inflate(layout, frame, false)
        if (layout == R.layout.result_item_1) {
            val image = view.findViewById<ImageView>(R.id.image)!!
            image.setPadding(0, 0, 0, 0)
            image.scaleType = ImageView.ScaleType.FIT_XY
            loadImage(image, DataMemory.careerImage!!)
        } else if (layout == R.layout.result_item_2) {
            val image = view.findViewById<ImageView>(R.id.image)!!
            val smallImage = view.findViewById<ImageView>(R.id.smallImage)!!
            image.setPadding(0, 0, 0, 0)
            image.scaleType = ImageView.ScaleType.FIT_XY
            loadImage(image, DataMemory.careerImage!!)
            loadImage(smallImage, DataMemory.cropImage!!)
        } else if (layout == R.layout.result_item_3) {
            val originImage = view.findViewById<ImageView>(R.id.originImage)!!
            val resultImage = view.findViewById<ImageView>(R.id.resultImage)!!
            val container = view.findViewById<LinearLayout>(R.id.container)!!
            container.setPadding(0, 0, 0, 0)
            resultImage.scaleType = ImageView.ScaleType.CENTER_CROP
            originImage.scaleType = ImageView.ScaleType.CENTER_CROP
            loadImage(originImage, DataMemory.cropImage!!)
            loadImage(resultImage, DataMemory.careerImage!!)
        }
        // A layout id that matches no branch is still added, but none of its images are loaded.
        frame.addView(view)
    }
}

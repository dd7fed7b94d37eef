/*
 * Shows a generated character image next to the cropped source image in three thumbnail layouts,
 * plus a larger preview of the tapped one. Both images are read from DataMemory and must be
 * non-null when the view is created. Every ImageView is filled through loadImage with Glide.
 * Tapping a thumbnail sets viewModel.selected, rebinds the view model to all three item bindings
 * and rebuilds binding.frame with a new preview layout. Save and share pass the character image to
 * FileManger.saveImageWithGlide inside setShareContent, and the close and back actions clear the
 * DataMemory images they no longer need.
 */
package com.bf.babymarker.ui.home.fragment.result.character

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.databinding.FragmentCharacterResultBinding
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
class CharacterResultFragment : Hilt_CharacterResultFragment() {
    private lateinit var binding: FragmentCharacterResultBinding
    /**
     * Both view models come from viewModels(), so each is scoped to this fragment and not shared
     * with the activity or other fragments.
     */
    private val viewModel: ResultViewModel1 by viewModels()
    private val commonViewModel: OnBoardingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCharacterResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so recreating the view, for example when returning from the
        // back stack, calls it again.
        commonViewModel.increaseCharRender()
        // Selection 2 matches the result_item_2 preview shown at the end of onViewCreated and the
        // item1 click handler.
        viewModel.selected = 2
        // Posting delays this until after the first layout pass; before that, parentLayout.width
        // is still 0 and every item would get a height of 0. All three items use item1's width, so
        // each becomes a square of that size.
        binding.root.post {
            binding.item1.parentLayout.layoutParams.height = binding.item1.parentLayout.width
            binding.item2.parentLayout.layoutParams.height = binding.item1.parentLayout.width
            binding.item3.parentLayout.layoutParams.height = binding.item1.parentLayout.width

            binding.item1.image.scaleType = ImageView.ScaleType.FIT_XY
            binding.item2.image.scaleType = ImageView.ScaleType.FIT_XY
            binding.item3.resultImage.scaleType = ImageView.ScaleType.CENTER_CROP

            binding.item1.root.layoutParams.height = binding.item1.parentLayout.width
            binding.item2.root.layoutParams.height = binding.item1.parentLayout.width
            binding.item3.root.layoutParams.height = binding.item1.parentLayout.width

            binding.item1.smallImage.layoutParams.also {
                it.width = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._20sdp)
                it.height = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._20sdp)
            }
            // Layout params were changed in place, so the item bindings are invalidated to have
            // them redrawn with the new sizes.
            binding.item1.invalidateAll()
            binding.item2.invalidateAll()
            binding.item3.invalidateAll()
        }
        binding.item1.setViewModel(viewModel)
        binding.item2.setViewModel(viewModel)
        binding.item3.setViewModel(viewModel)

        // Thumbnails map to selections as item1 to 2 and result_item_2, item2 to 1 and
        // result_item_1, item3 to 3 and result_item_3, so each selected value pairs with the
        // preview of the same number.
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
        // Only item1's main image gets this listener, so the spinner hides as soon as that one
        // load ends. Returning true on failure tells Glide the failure is handled, so the ic_error
        // drawable is not applied to that view. Returning false on success lets Glide set the
        // drawable as usual.
        val listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                binding.spinKit.visibility = View.GONE
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                binding.spinKit.visibility = View.GONE
                return false
            }
        }
        // The !! operators throw a NullPointerException if either DataMemory image was not set
        // before this screen opened.
        loadImage(binding.item1.image, DataMemory.characterImage!!, listener)
        loadImage(binding.item2.image, DataMemory.characterImage!!)
        loadImage(binding.item3.resultImage, DataMemory.characterImage!!)
        loadImage(binding.item1.smallImage, DataMemory.cropImage!!)
        loadImage(binding.item3.originImage, DataMemory.cropImage!!)
        binding.topAppBar.setNavigationOnClickListener {
            // Back clears only the character image and keeps cropImage. runCatching swallows any
            // exception from finding the NavController or navigating.
            DataMemory.characterImage = null
            // Handle navigation icon press
            runCatching {
                findNavController().navigateUp()
            }
        }
        binding.icClose.setOnClickListener {
            runCatching {
                DataMemory.characterImage = null
                DataMemory.cropImage = null
                // With inclusive set to true, characterFragment itself is also removed from the
                // back stack, after both shared images are cleared.
                findNavController().popBackStack(R.id.characterFragment, true)
            }
        }

        // The save runs inside the block given to setShareContent, and onShareImage is called
        // right after in the same click.
        binding.save.setOnClickListener {
            setShareContent {
                FileManger.saveImageWithGlide(
                    requireContext(),
                    DataMemory.characterImage!!,
                    "CharacterDimension"
                ) {
                    requireContext().toast("Image saved")
                }
            }
            onShareImage()
        }
        binding.share.setOnClickListener {
            setShareContent {
                FileManger.saveImageWithGlide(
                    requireContext(),
                    DataMemory.characterImage!!,
                    "CharacterDimension"
                ) { uri ->
                    // Create a share intent
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type = "image/jpeg"
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    startActivity(Intent.createChooser(shareIntent, null))
                    requireContext().toast("Image saved")
                }
            }
            onShareImage()
        }

        showPreview(R.layout.result_item_2)
    }

    /**
     * The image is typed Any, so any model Glide accepts can be passed. Hardware bitmaps are
     * disallowed, so decoded bitmaps stay in normal memory where their pixels can be read.
     */
    private fun loadImage(
        imageView: ImageView,
        image: Any,
        listener: RequestListener<Drawable>? = null,
    ) {
        Glide.with(requireContext()).load(image)
            .listener(listener).error(R.drawable.ic_error)
            .disallowHardwareConfig().into(imageView)
    }

    /**
     * Despite its name, this requests no layout. It sets the view model on each item binding again
     * so they pick up the new selected value.
     */
    private fun requestLayout() {
        binding.item1.setViewModel(viewModel)
        binding.item2.setViewModel(viewModel)
        binding.item3.setViewModel(viewModel)
    }

    private fun showPreview(layoutResId: Int) {
        val container = binding.frame
        // Clearing first keeps a single preview in the frame. The layout is inflated with
        // attachToRoot false and added only after its images have been loaded. A layout id not
        // listed below is still added, but with no images loaded.
        container.removeAllViews()
        val layoutView = layoutInflater.inflate(layoutResId, container, false)
        when (layoutResId) {
            R.layout.result_item_1 -> {
                val image = layoutView.findViewById<ImageView>(R.id.image)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                loadImage(image, DataMemory.characterImage!!)
            }

            R.layout.result_item_2 -> {
                val image = layoutView.findViewById<ImageView>(R.id.image)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                val smallImage = layoutView.findViewById<ImageView>(R.id.smallImage)
                loadImage(image, DataMemory.characterImage!!)
                loadImage(smallImage, DataMemory.cropImage!!)
            }

            R.layout.result_item_3 -> {
                val originImage = layoutView.findViewById<ImageView>(R.id.originImage)
                val resultImage = layoutView.findViewById<ImageView>(R.id.resultImage)
                originImage.scaleType = ImageView.ScaleType.CENTER_CROP
                resultImage.scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(originImage, DataMemory.cropImage!!)
                loadImage(resultImage, DataMemory.characterImage!!)
            }
        }
        container.addView(layoutView)
    }

}

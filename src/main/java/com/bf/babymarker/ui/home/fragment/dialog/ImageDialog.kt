/*
 * Shows a bottom sheet with three buttons. Camera and library each pass the choice to the listener
 * given to getInstance and then close the sheet, while cancel only closes it. The layout is
 * inflated through data binding in onCreateView, and setupUI attaches the clicks in onViewCreated,
 * after binding has been assigned.
 */
package com.bf.babymarker.ui.home.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bf.babymarker.R
import com.bf.babymarker.databinding.DialogImageOptionBinding
import com.bf.babymarker.ui.home.listener.ImageDialogListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ImageDialog : BottomSheetDialogFragment() {

    private var listener: ImageDialogListener? = null
    private lateinit var binding: DialogImageOptionBinding

    companion object {
        const val TAG = "IMAGE_DIALOG"
        /**
         * The listener is set on the new instance, not stored in arguments. If it is null, the
         * calls in setupUI skip the callback and only dismiss.
         */
        fun getInstance(listener: ImageDialogListener): ImageDialog {
            val fragment = ImageDialog()
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves it to the fragment to add the view to the sheet's
        // container.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_image_option, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()

    }


    private fun setupUI() {
        binding.btnCamera.setOnClickListener {
            listener?.onSelectCamera()
            dismiss()
        }
        binding.btnLibrary.setOnClickListener {
            listener?.onSelectImage()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

}

package com.bf.babymarker.ui.home.fragment.career

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.bf.babymarker.R
import com.bf.babymarker.databinding.DialogMoreStyleBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CareerDialogBottomSheet : BottomSheetDialogFragment() {

    private lateinit var adapter: GridJobAdapter
    /**
     * Set through getInstance in the arguments; a sheet the system creates again lists the same
     * jobs and hands the pick to the screen it belongs to.
     */
    @Suppress("UNCHECKED_CAST")
    private val list get() = requireArguments().getSerializable("list") as Map<Int, String>
    private var onDone: (Int) -> Unit = { (requireParentFragment() as CareerFragment).onDialogSelect(it) }

    private lateinit var binding: DialogMoreStyleBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Not focusable, so the dialog window does not take input focus.
        dialog.window?.setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
        setStyle(STYLE_NO_TITLE, R.style.Theme_NoWiredStrapInNavigationBar)
        setWhiteNavigationBar(dialog)
        return dialog
    }

    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window: Window = dialog.window ?: return
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        val dimDrawable = GradientDrawable()
        // black layer inset by the screen height so it only covers the navigation bar area
        val navigationBarDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.BLACK)
        }
        val layerDrawable = LayerDrawable(arrayOf<Drawable>(dimDrawable, navigationBarDrawable))
        // Inset equal to screen height pushes the black layer below the visible area except the
        // navigation bar region.
        layerDrawable.setLayerInsetTop(1, metrics.heightPixels)
        window.setBackgroundDrawable(layerDrawable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMoreStyleBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        binding.container.setBackgroundColor(Color.BLACK)
        binding.toolbar.setBackgroundColor(Color.BLACK)
        binding.navigation.setOnClickListener { dismiss() }

        binding.bottomSheetRcview.setHasFixedSize(true)
        adapter =
            GridJobAdapter(list, ::onSelected)
        binding.bottomSheetRcview.adapter = adapter
        binding.bottomSheetRcview.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    private fun onSelected(key: Int) {
        // Dismiss runs first, then the callback gets the selected key.
        dismiss()
        onDone(key)
    }

    companion object {
        const val TAG = "voice_dialog"
        /**
         * Not used by this class; results are delivered via onDone.
         */
        const val REQUEST_KEY = "voice_request"

        fun getInstance(
            list: Map<Int, String>,
            function: (Int) -> Unit
        ): CareerDialogBottomSheet {
            val bottomSheet = CareerDialogBottomSheet()
            bottomSheet.arguments = bundleOf("list" to list)
            bottomSheet.onDone = function
            return bottomSheet
        }
    }
}

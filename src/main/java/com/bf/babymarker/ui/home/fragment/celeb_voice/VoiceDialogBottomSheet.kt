/*
 * Shows voices in a three-column grid inside a bottom sheet, passes the tapped position to a
 * callback and then closes. getInstance puts the list into the fragment arguments and sets the
 * callback, and the list is read back from the arguments when the views are built. The sheet is
 * its own grid listener, so a tap goes from GridVoiceAdapter to onItemSelect, then to onSelected,
 * then to dismiss.
 */
package com.bf.babymarker.ui.home.fragment.celeb_voice

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.bf.babymarker.R
import com.bf.babymarker.data.model.Voices
import com.bf.babymarker.databinding.DialogMoreStyleBinding
import com.bf.babymarker.ui.home.fragment.ai_art.onSelectItemListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VoiceDialogBottomSheet : BottomSheetDialogFragment(), onSelectItemListener {

    /**
     * Set through getInstance in the arguments; a sheet the system creates again lists the same
     * voices and hands the pick to the screen it belongs to.
     */
    @Suppress("UNCHECKED_CAST")
    private val list get() = requireArguments().getSerializable("list") as List<Voices>
    /**
     * getInstance replaces this default. The default casts the parent fragment to
     * CelebVoiceFragment, so the sheet has to be shown as that fragment's child.
     */
    private var onSelected: (Int) -> Unit = { (requireParentFragment() as CelebVoiceFragment).onVoiceSelect(it) }
    private lateinit var binding: DialogMoreStyleBinding
    private lateinit var adapter: GridVoiceAdapter

    companion object {
        const val REQUEST_KEY = "voice_request"
        const val TAG = "voice_dialog"

        fun getInstance(list: List<Voices>, onSelected: ((Int) -> Unit)): VoiceDialogBottomSheet {
            return VoiceDialogBottomSheet().apply {
                // Stored under the "list" key that the list getter reads back.
                arguments = bundleOf("list" to list)
                this.onSelected = onSelected
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Stops the sheet's window from taking input focus.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        setWhiteNavigationBar(dialog)
        setStyle(STYLE_NO_TITLE, R.style.Theme_NoWiredStrapInNavigationBar)
        return dialog
    }

    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            // Screen height in pixels, used below as the top inset of the colored layer.
            val dm = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(dm)
            // Base layer with no color set, so it draws nothing over the rest of the window.
            val drawable = GradientDrawable()

            // Colored layer inset by the screen height, so it only shows behind the navigation bar
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setColor(Color.parseColor("#242426"))
            val layers = arrayOf(drawable, shape)
            val winBd = LayerDrawable(layers)
            winBd.setLayerInsetTop(1, dm.heightPixels)
            window.setBackgroundDrawable(winBd)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogMoreStyleBinding.inflate(inflater, container, false)

        // Reads the arguments through list, so a sheet created without arguments fails here.
        setupUI()

        return binding.root
    }

    private fun setupUI() {
        binding.navigation.setOnClickListener {
            dismiss()
        }

        binding.bottomSheetRcview.setHasFixedSize(true)
        // Passing this sheet as the listener routes cell taps to onItemSelect.
        adapter = GridVoiceAdapter(list, this)
        binding.bottomSheetRcview.adapter = adapter

        // Three columns per row.
        binding.bottomSheetRcview.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    override fun onItemSelect(index: Int) {
        // The callback runs before dismiss, while the sheet is still attached. The index refers to
        // the list from the arguments.
        onSelected(index)
        dismiss()
    }


}

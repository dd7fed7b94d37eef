package com.bf.babymarker.ui.home.fragment.ai_art

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.bf.babymarker.data.model.Arts
import com.bf.babymarker.databinding.DialogMoreStyleBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The list is kept in the arguments, so a sheet the system creates again lists the same styles.
 */
class DialogBottomSheet : BottomSheetDialogFragment(),
    onSelectItemListener {

    @Suppress("UNCHECKED_CAST")
    private val list get() = requireArguments().getSerializable("list") as List<Arts>

    private var _binding: DialogMoreStyleBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it elsewhere throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: GridArtAdapter

    companion object {
        const val TAG = "ART_DIALOG"
        const val REQUEST_KEY = "art_request"

        fun getInstance(list: List<Arts>): DialogBottomSheet {
            return DialogBottomSheet().apply { arguments = bundleOf("list" to list) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy, so the view binding lives as long as the fragment instance.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMoreStyleBinding.inflate(inflater, container, false)

        setupUI()

        return binding.root
    }

    private fun setupUI() {
        binding.navigation.setOnClickListener { dismiss() }

        binding.bottomSheetRcview.setHasFixedSize(true)
        // This sheet is the click listener; taps arrive in onItemSelect.
        adapter = GridArtAdapter(list, listener = this)
        binding.bottomSheetRcview.adapter = adapter
        // Three columns per row.
        binding.bottomSheetRcview.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    override fun onItemSelect(position: Int) {
        // Result goes to parentFragmentManager under REQUEST_KEY with the tapped index under
        // "new"; the receiver must listen on that same manager.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf("new" to position))
        // Sheet closes after posting, so only one selection is reported per opening.
        dismiss()
    }
}

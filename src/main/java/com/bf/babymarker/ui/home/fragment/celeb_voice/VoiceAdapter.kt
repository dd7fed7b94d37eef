/*
 * Lists voices and moves a selected mark to whichever row is clicked. A click replaces entries
 * with copies whose selected flag is changed, instead of changing them in place, and redraws only
 * the two affected rows. selectedStyle reads the current choice back as a title.
 */
package com.bf.babymarker.ui.home.fragment.celeb_voice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.data.model.Voices
import com.bf.babymarker.databinding.ListItemVoiceBinding

class VoiceAdapter(private var voices: MutableList<Voices>) :

    RecyclerView.Adapter<VoiceAdapter.VoiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceViewHolder {
        val binding =
            ListItemVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoiceViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return voices.size
    }

    /**
     * Title of the first voice marked selected, or an empty string when none is marked.
     */
    val selectedStyle: String get() {
        val selectedStyle =
            voices.filter { it.selected }
        return if (selectedStyle.isEmpty()) "" else selectedStyle[0].title
    }

    fun changeSelectedStyle(position: Int) {
        // Only the first marked entry is cleared. If the clicked row is already the selected one,
        // both writes hit the same index and it ends up selected.
        val selectedIndex = voices.indexOfFirst { it.selected }
        voices[selectedIndex] =
            voices[selectedIndex].copy(selected = false)
        voices[position] = voices[position].copy(selected = true)

        // Rebinds the old and new rows so both redraw their selection state.
        notifyItemChanged(selectedIndex)
        notifyItemChanged(position)
    }

    inner class VoiceViewHolder(private val binding: ListItemVoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = voices[position]
            binding.voice = item
            val text = item.title.substringAfter("_").lowercase()
            binding.title.text = text[0].toString().uppercase() + text.drop(1)
            binding.root.setOnClickListener {
                // Selection happens inside the adapter; no listener outside it is told.
                changeSelectedStyle(position)
            }
        }

    }


}

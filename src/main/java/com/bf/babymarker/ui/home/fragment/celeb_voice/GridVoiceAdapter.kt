/*
 * Shows voices as grid cells and reports a tapped cell's position to a selection listener. Each
 * cell binds its voice to the layout and shows a cleaned-up form of the voice title. The reported
 * position indexes the same list the adapter was built with, so the listener can look the voice up
 * there.
 */
package com.bf.babymarker.ui.home.fragment.celeb_voice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.data.model.Voices
import com.bf.babymarker.databinding.ListVoiceGridBinding
import com.bf.babymarker.ui.home.fragment.ai_art.onSelectItemListener

class GridVoiceAdapter(private val voices: List<Voices>, private val listener: onSelectItemListener) :

    RecyclerView.Adapter<GridVoiceAdapter.GridVoiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridVoiceViewHolder {
        val binding =
            ListVoiceGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridVoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridVoiceViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return voices.size
    }

    inner class GridVoiceViewHolder(private val binding: ListVoiceGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.voice = voices[position]
            // Keeps the text after the first underscore (or the whole title if there is none) and
            // then capitalises only its first letter, so "voice_JOHN" becomes "John".
            val text = voices[position].title.substringAfter("_").lowercase()
            binding.title.text = text[0].toString().uppercase() + text.drop(1)
            binding.root.setOnClickListener {
                // Reports the position captured when the cell was bound.
                listener.onItemSelect(position)
            }
        }

    }


}

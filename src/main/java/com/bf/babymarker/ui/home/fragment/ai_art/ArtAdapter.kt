package com.bf.babymarker.ui.home.fragment.ai_art

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.data.model.Arts
import com.bf.babymarker.databinding.ListItemArtBinding

/**
 * Holds exactly one selected item; changeSelectedStyle assumes one entry already has selected set.
 */
class ArtAdapter(private var arts: MutableList<Arts>) : RecyclerView.Adapter<ArtAdapter.ArtViewHolder>() {

    inner class ArtViewHolder(private val binding: ListItemArtBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The captured position is the bound slot; clicks use it directly, not the adapter
            // position at click time.
            binding.art = arts[position]
            binding.root.setOnClickListener {
                changeSelectedStyle(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtViewHolder {
        return ArtViewHolder(
            ListItemArtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ArtViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = arts.size

    val selectedStyle: String get() {
        val postionListSelected = arts.filter { it.selected }
        // An empty string means no item is selected.
        if (postionListSelected.isEmpty()) return ""
        else return postionListSelected[0].title

    }

    fun changeSelectedStyle(position: Int) {
        // If nothing is selected, indexOfFirst returns -1 and the next line throws.
        val oldPos = arts.indexOfFirst { it.selected }
        // Arts is replaced via copy rather than changed in place, so the list slot itself holds
        // the new value.
        arts[oldPos] = arts[oldPos].copy(selected = false)
        arts[position] = arts[position].copy(selected = true)
        // Both rows are refreshed: old loses its highlight, new gains it; same index twice is
        // harmless.
        notifyItemChanged(oldPos)
        notifyItemChanged(position)
    }
}

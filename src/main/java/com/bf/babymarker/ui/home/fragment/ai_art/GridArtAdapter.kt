package com.bf.babymarker.ui.home.fragment.ai_art

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.data.model.Arts
import com.bf.babymarker.databinding.ListArtGridBinding

/**
 * Stateless grid: it shows no selection, it only reports taps to the listener.
 */
class GridArtAdapter(
    private val arts: List<Arts>,
    private val listener: onSelectItemListener
) : RecyclerView.Adapter<GridArtAdapter.GridArtViewHolder>() {

    inner class GridArtViewHolder(private val binding: ListArtGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.art = arts[position]
            binding.root.setOnClickListener {
                // Reports the bound position, an index into arts.
                listener.onItemSelect(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridArtViewHolder {
        return GridArtViewHolder(
            ListArtGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GridArtViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return arts.size
    }


}

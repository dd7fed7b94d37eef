/*
 * Shows a map of drawable resource ids to labels as a grid of image and name cells. Each position
 * is matched to the map's key at that index in iteration order. The image is loaded from that id
 * with Glide, and a click passes the key to onSelect.
 */
package com.bf.babymarker.ui.home.fragment.career

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.databinding.ItemCareerGridBinding
import com.bumptech.glide.Glide

class GridJobAdapter(
    private val jobs: Map<Int, String>,
    private val onSelect: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<GridJobAdapter.GridJobViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridJobViewHolder =
        GridJobViewHolder(
            ItemCareerGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: GridJobViewHolder, position: Int) {
        holder.bind(jobs.keys.elementAt(position))
    }

    override fun getItemCount(): Int = jobs.size

    inner class GridJobViewHolder(private val binding: ItemCareerGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(key: Int) {
            Glide.with(binding.root.context).load(key).into(binding.image)
            binding.name.text = jobs[key]

            // The listener is set on every bind so a recycled cell reports its current key; with
            // no onSelect, clicks do nothing.
            binding.root.setOnClickListener {
                onSelect?.invoke(key)
            }
        }
    }
}

package com.bf.babymarker.ui.home.fragment.career

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.R
import com.bf.babymarker.databinding.ItemCareerBinding
import com.bumptech.glide.Glide

/**
 * Map keys are drawable resource ids loaded with Glide; values are display names. Row order
 * follows the map's iteration order.
 */
class CareerAdapter(
    private var jobs: Map<Int, String>,
    private val onSelected: ((String) -> Unit)? = null
) :
    RecyclerView.Adapter<CareerAdapter.CareerViewHolder>() {

    /**
     * Index into jobs.keys, not a key. Starts at 0, so the first entry is selected by default.
     */
    private var selectedPos = 0

    inner class CareerViewHolder(private val binding: ItemCareerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(key: Int) {
            Glide.with(binding.root.context).load(key).into(binding.image)
            binding.name.text = jobs[key]
            // Throws if jobs is empty or selectedPos is past the end after changeJobs.
            if (jobs.keys.elementAt(selectedPos) == key) {
                binding.container.foreground =
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.select_art
                    )
            } else {
                binding.container.foreground = null
            }
            binding.root.setOnClickListener {
                changeSelectedStyle(key)
                // Set at once so the tapped row highlights before the rebind from
                // notifyItemChanged.
                binding.container.foreground = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.select_art
                )
                // toString turns a missing name into the text "null".
                onSelected?.invoke(jobs[key].toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareerViewHolder {

        return CareerViewHolder(
            ItemCareerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CareerViewHolder, position: Int) {
        holder.bind(jobs.keys.elementAt(position))
    }

    override fun getItemCount(): Int {
        return jobs.size
    }

    val selectedStyle: Int get() {
        // Returns the selected key (a drawable id), not its index; throws on an empty map.
        return jobs.keys.elementAt(selectedPos)
    }

    fun changeJobs(jobs: Map<Int, String>) {
        this.jobs = jobs
        // selectedPos is kept, so it now refers to the same index in the new map.
        notifyDataSetChanged()
    }

    fun changeSelectedStyle(key: Int) {
        val oldPos = selectedPos
        val position = jobs.keys.indexOfFirst { it == key }
        // An unknown key falls back to the first entry, yet only oldPos is refreshed in that case.
        selectedPos = if (position != -1) position else 0
        if (oldPos != -1)
            notifyItemChanged(oldPos)
        if (position != -1)
            notifyItemChanged(position)
    }
}

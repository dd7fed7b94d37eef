/*
 * Binds each Feature to a row of the home list and reports taps to the ItemClickListener. Rows are
 * inflated with data binding. Each bind sets the feature variable, the shared-element transition
 * name, the "new" badge and the click handler, then flushes the binding at once.
 */
package com.bf.babymarker.ui.home.fragment.home_screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.data.model.Feature
import com.bf.babymarker.databinding.ListItemFeatureBinding

/**
 * The home screen's feature rows. A row's image takes the feature title as its transition name, the
 * name the feature screen gives its own root.
 */
class FeatureAdapter(
    private val items: List<Feature>,
    private val listener: ItemClickListener,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {

    class FeatureViewHolder(val binding: ListItemFeatureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val binding = ListItemFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Lets expressions in the row layout observe LiveData for as long as the activity lives.
         */
        binding.lifecycleOwner = activity
        return FeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val feature = items[position]
        with(holder.binding) {
            this.feature = feature
            // Transition names must be unique in the view hierarchy, so features need distinct
            // titles for the right image to animate.
            image.transitionName = feature.title
            news.visibility = if (feature.isNew) View.VISIBLE else View.GONE
            root.setSafeOnClickListener { listener.onSelectCustomItem(feature.destination, this) }
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // briefly shows the previous feature while scrolling.
            executePendingBindings()
        }
    }

    override fun getItemCount(): Int = items.size
}

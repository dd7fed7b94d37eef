/*
 * FeatureAdapter calls onSelectCustomItem from each row's click handler, passing
 * Feature.destination and the tapped row's binding.
 */
package com.bf.babymarker.ui.home.fragment.home_screen

import com.bf.babymarker.databinding.ListItemFeatureBinding

/**
 * Receives a tap on a home feature row: its navigation destination and the row's binding, whose
 * image is the shared element of the transition.
 */
interface ItemClickListener {
    fun onSelectCustomItem(destination: Int, itemBinding: ListItemFeatureBinding)
}

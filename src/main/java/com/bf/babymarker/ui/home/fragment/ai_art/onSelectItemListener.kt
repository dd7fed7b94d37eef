package com.bf.babymarker.ui.home.fragment.ai_art

/**
 * Callback from GridArtAdapter with the index of the tapped grid item.
 */
interface onSelectItemListener {
    fun onItemSelect(position: Int)
}

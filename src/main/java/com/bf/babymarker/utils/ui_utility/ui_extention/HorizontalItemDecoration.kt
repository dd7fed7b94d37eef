/*
 * Gives every item equal left and right margins, so neighbours sit 2 × spacingPx apart and the two
 * ends get spacingPx.
 */
package com.bf.babymarker.utils.ui_utility.ui_extention

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [spacingPx] pixels on each side of every item of a horizontal list. */
class HorizontalItemDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacingPx
        outRect.right = spacingPx
    }
}

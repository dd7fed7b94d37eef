/*
 * Adds spacing before every item but the first, so gaps appear only between items and never before
 * the first or after the last.
 */
package com.bf.babymarker.common.space_decorate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Puts [space] pixels between neighbouring items of a horizontal or vertical list. */
class SpaceByItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            // Any layout manager that is not linear, or none at all, gets horizontal spacing; with
            // space 16 in a vertical list, items 1 and up get a 16-pixel top inset.
            if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL) {
                outRect.top = space
            } else {
                outRect.left = space
            }
        }
    }
}

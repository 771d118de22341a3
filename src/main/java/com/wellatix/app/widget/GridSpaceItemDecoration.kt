package com.wellatix.app.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid of spanCount columns: rowSpace above every row but the first,
 * colSpace between columns, nothing at the outer edges.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpace: Int,
    private val colSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Every cell gives up the same width, so the columns stay equally wide
        outRect.left = column * colSpace / spanCount
        outRect.right = colSpace - (column + 1) * colSpace / spanCount
        if (position >= spanCount) {
            outRect.top = rowSpace
        }
    }
}

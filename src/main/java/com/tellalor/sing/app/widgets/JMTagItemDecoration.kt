package com.tellalor.sing.app.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The spacing of a tag cloud (tags wrapping in rows): horizontalSpace px after each tag and
 * verticalSpace px above and below each, so two rows are 2 x verticalSpace apart. With includeEdge
 * the horizontal space is split on both sides of each tag instead.
 */
class JMTagItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (includeEdge) {
            outRect.left = horizontalSpace / 2
            outRect.right = horizontalSpace - horizontalSpace / 2
        } else {
            outRect.left = 0
            outRect.right = horizontalSpace
        }
        outRect.top = verticalSpace
        outRect.bottom = verticalSpace
    }
}

/*
 * StaggeredGridLayoutManager that catches any Throwable raised while laying out children or
 * scrolling vertically, logs it and carries on. A failed layout pass is abandoned, and a failed
 * scroll reports zero pixels consumed. Unlike the linear wrapper, Errors are caught too.
 */
package com.dravivo.multiadapter.extension

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.log.Logger

class StaggeredGridLayoutManagerWrapper : StaggeredGridLayoutManager {
    /**
     * This four-argument form is the one RecyclerView uses when the layout manager is named in XML
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int):
            super(context, attrs, defStyleAttr, defStyleRes)
    constructor(spanCount: Int, orientation: Int): super(spanCount, orientation)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
            Logger.errorWithException(
                TAG, "onLayoutChildren error", e
            )
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        try {
            return super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Throwable) {
            Logger.errorWithException(TAG, "scrollVerticallyBy error", e)
        }
        // Zero tells RecyclerView that nothing was scrolled.
        return 0
    }

    companion object{
        private const val TAG = "StaggeredGridLayoutManagerWrapper"
    }
}

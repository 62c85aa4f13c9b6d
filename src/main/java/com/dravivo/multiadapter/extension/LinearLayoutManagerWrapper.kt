/*
 * LinearLayoutManager that logs an Exception thrown while laying out children or scrolling
 * vertically instead of letting it crash. A failed layout pass is simply abandoned, and a failed
 * scroll reports zero pixels moved. Errors, which are not Exceptions, still propagate. Callers can
 * also force the predictive item animation setting.
 */
package com.dravivo.multiadapter.extension

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger

open class LinearLayoutManagerWrapper : LinearLayoutManager {
    /**
     * Null defers to the superclass answer; true or false overrides it.
     */
    var canSupportsPredictiveItemAnimations: Boolean? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean):
            super(context, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            Logger.errorWithException(TAG, "onLayoutChildren error", e)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        try {
            return super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Exception) {
            Logger.errorWithException(TAG, "scrollVerticallyBy error", e)
        }
        // Reached only after a caught failure, telling RecyclerView that no distance was consumed.
        return 0
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return canSupportsPredictiveItemAnimations?:super.supportsPredictiveItemAnimations()
    }

    companion object{
        private const val TAG = "LinearLayoutManagerWrapper"
    }
}

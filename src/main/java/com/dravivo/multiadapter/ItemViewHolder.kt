/*
 * ViewHolder that caches child views by id in a SparseArray, so findViewById runs only once for
 * each id that is found.
 */
package com.dravivo.multiadapter

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * @file: ItemViewHolder
 * @description: 缓存子 View 的 ViewHolder
 */
open class ItemViewHolder<DATA>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    fun <T : View> getView(@IdRes id: Int): T {
        // Throws IllegalStateException when no child has the id; getViewOrNull returns null
        // instead.
        return getViewOrNull(id) ?: error("No view found with id $id")
    }

    fun <T: View> getViewOrNull(@IdRes id: Int): T? {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            // Missing ids are not cached, so they are searched again on each call.
            if (view != null) {
                views.put(id, view)
            }
        }
        // The safe cast gives null instead of throwing when the view is not a T.
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }
}

/*
 * A ViewHolder that stores each child found by id in a SparseArray, so repeated lookups on a
 * recycled row skip walking the view tree again.
 */
package com.tellalor.sing.app.widgets.recyclerview.base

import android.content.Context
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class JMBaseViewHolder(private val context: Context, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val viewSparseArray: SparseArray<View> = SparseArray<View>()

    // Caches looked-up child views by id
    fun <T : View> findViewById(id: Int): T {
        var view = viewSparseArray[id]
        if (view == null) {
            view = itemView.findViewById(id)
            viewSparseArray.put(id, view)
        }
        // The returned type is chosen by the call site, e.g. holder.findViewById<TextView>(id).
        return view as T
    }

    fun getItemView(): View {
        return itemView
    }
}

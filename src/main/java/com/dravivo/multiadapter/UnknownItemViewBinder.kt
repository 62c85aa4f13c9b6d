/*
 * Fallback binder that accepts any item and gives it a blank placeholder View with nothing bound
 * to it, so data no other binder claims still gets a holder; its comparisons and payload handling
 * all return false.
 */
package com.dravivo.multiadapter

import android.view.View
import android.view.ViewGroup

class UnknownItemViewBinder : ItemViewBinder<Any, UnknownItemViewHolder>(){

    // dataCouldBind总是返回true，这里的比较方法始终返回false
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<Any> {
        // The plain View is built from the parent's context and has no children or content to
        // bind.
        return UnknownItemViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder: UnknownItemViewHolder, data: Any, position: Int) {
    }

    override fun onBindViewPayloadHolder(
        holder: UnknownItemViewHolder,
        data: Any,
        position: Int,
        payload: PayloadKey
    ): Boolean {
        return false
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        return true
    }
}

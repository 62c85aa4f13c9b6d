/*
 * Watches the adapter's data changes, logs each one and clears the adapter's
 * positionToBinderPosition map. Any insert, remove, move or change can alter which binder a
 * position maps to, so every callback drops the whole map instead of adjusting only the affected
 * range.
 */
package com.dravivo.multiadapter

import androidx.recyclerview.widget.RecyclerView
import app.log.Logger

/**
 * @file: MultipleAdapterDataObserver
 * @description: Recycler数据变更
 */
class MultipleAdapterDataObserver(val adapter: MultipleViewTypeAdapter) : RecyclerView.AdapterDataObserver() {

    private val TAG = "MultipleAdapterDataObserver"

    override fun onChanged() {
        Logger.debug(TAG, "onChanged");
        // After a full data change, no cached position can be kept.
        adapter.positionToBinderPosition.clear()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        Logger.debug(TAG, "onItemRangeChanged $positionStart $itemCount");
        adapter.positionToBinderPosition.clear()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        Logger.debug(TAG, "onItemRangeInserted $positionStart $itemCount");
        adapter.positionToBinderPosition.clear()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        Logger.debug(TAG, "onItemRangeMoved $fromPosition $toPosition $itemCount");
        adapter.positionToBinderPosition.clear()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        Logger.debug(TAG, "onItemRangeRemoved $positionStart $itemCount");
        adapter.positionToBinderPosition.clear()
    }

    /**
     * Payload-only changes also clear the map, although they do not shift any positions.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        Logger.debug(TAG, "onItemRangeChanged $positionStart $itemCount $payload");
        adapter.positionToBinderPosition.clear()
    }
}

/*
 * Base class for one item type in a multi-type RecyclerView adapter. Subclasses create and bind
 * holders and use dataCouldBind to declare which data they accept. The class also answers diff
 * questions: identity decides whether two entries are the same item, equals decides whether their
 * contents match, and an optional PayloadItem builds the change payload. The lateinit adapter
 * field must be set before it is read.
 */
package com.dravivo.multiadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import app.log.Logger

/**
 * @file: ItemViewBinder
 * @description: 代表 RecyclerView 的一种 Item 的绑定逻辑
 */
abstract class ItemViewBinder<DATA, H : ItemViewHolder<out DATA>> :
    ItemDataCallback<DATA>() {
    abstract fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out DATA>

    abstract fun onBindViewHolder(holder: H, item: DATA, pos: Int)

    /**
     * Returns whether the payload was applied; the default always reports false.
     */
    open fun onBindViewPayloadHolder(holder: H, item: DATA, pos: Int, payload: PayloadKey): Boolean {
        return false;
    }

    @WorkerThread
    override fun areItemsTheSame(oldItem: DATA, newItem: DATA): Boolean {
        // Only the same instance counts as the same item, so equal copies are treated as different
        // items.
        return oldItem === newItem
    }

    @WorkerThread
    override fun areContentsTheSame(oldItem: DATA, newItem: DATA): Boolean {
        return oldItem == newItem
    }

    @WorkerThread
    override fun getChangePayload(oldItem: DATA, newItem: DATA): PayloadKey? {
        try {
            // The returned PayloadItem gets its oldItem, newItem and callback overwritten on every
            // call.
            val payload = getPayloadItem()
            if (payload != null) {
                var changed = false
                val finalPayload = PayloadKey();
                payload.oldItem = oldItem
                payload.newItem = newItem
                payload.callback = {
                    changed = true;
                    finalPayload.add(it)
                }
                payload.block.invoke(payload)
                // Returns null when the block reports no key.
                return if (changed) finalPayload else null;
            }
            return null
        } catch (tr: Exception) {
            Logger.errorException("getChangePayload error", tr)
            return null
        }
    }

    open fun getPayloadItem(): PayloadItem<DATA>? {
        return null
    }

    abstract fun dataCouldBind(data: Any): Boolean

    @WorkerThread
    internal fun checkDataCanHandle(oldItem: Any, newItem: Any): Boolean {
        // This binder handles the pair only when it accepts both the old and the new item.
        return dataCouldBind(oldItem) && dataCouldBind(newItem)
    }

    lateinit var adapter: MultipleViewTypeAdapter

    @UiThread
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
}

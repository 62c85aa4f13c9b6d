package com.dravivo.multiadapter

import androidx.annotation.WorkerThread

/**
 * How the list differ compares two items of one binder: the same item, the same contents, and
 * what changed between them (null for a full rebind).
 */
abstract class ItemDataCallback<DATA> {
    @WorkerThread
    abstract fun areItemsTheSame(oldItem: DATA, newItem: DATA): Boolean

    @WorkerThread
    abstract fun areContentsTheSame(oldItem: DATA, newItem: DATA): Boolean

    @WorkerThread
    open fun getChangePayload(oldItem: DATA, newItem: DATA): Any? {
        return null
    }
}

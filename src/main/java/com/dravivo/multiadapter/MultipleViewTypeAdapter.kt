/*
 * Shows a mixed list of items in a RecyclerView, choosing for each item the first registered
 * ItemViewBinder whose dataCouldBind accepts it and using that binder's index as the view type.
 * List edits go through MultipleAsyncListDiffer, which is paced by a RefreshPolicy and decides
 * item and content equality by asking the binders. Binding can be partial: a PayloadKey sent with
 * notifyItemChanged is passed to the binder, and the adapter falls back to a full bind if any
 * payload is not handled. Public edit methods must run on the main thread, and binders should be
 * registered before data is submitted, because registration order decides which binder wins.
 */
package com.dravivo.multiadapter

import android.os.Looper
import android.util.SparseArray
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import com.dravivo.multiadapter.policy.RefreshPolicy
import com.dravivo.multiadapter.policy.RegularFrequencyPolicy

@Suppress("UNCHECKED_CAST")
class MultipleViewTypeAdapter private constructor(
    attachActivity: FragmentActivity?,
    attachFragment: Fragment?,
    policy: RefreshPolicy?
) : RecyclerView.Adapter<ItemViewHolder<*>>() {

    companion object {
        val UNKNOW_TYPE = -1

        /**
         * Compares the current looper with the main looper, so any thread without a looper also
         * fails.
         */
        fun assertMainThread() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalAccessException("you must call this method in ui thread")
            }
        }
    }

    private val TAG = "MultipleViewTypeAdapter"

    /**
     * Registration order matters: the index here is the view type, and lookups stop at the first
     * binder that accepts an item.
     */
    private val itemViewBinders = mutableListOf<ItemViewBinder<Any?, ItemViewHolder<*>>>()

    /**
     * Maps an adapter position to the binder index found for it, so the binder scan runs once per
     * position.
     */
    internal val positionToBinderPosition = SparseArray<Int>()

    private val unknownItemViewBinder = UnknownItemViewBinder()

    private val observer = MultipleAdapterDataObserver(this)

    var attachActivity: FragmentActivity
    private var refreshPolicy: RefreshPolicy
    var attachFragment: Fragment? = null

    /**
     * An activity takes precedence; otherwise the fragment must already be attached, and a null
     * fragment also ends in the exception.
     */
    init {
        if (attachActivity != null) {
            this.attachActivity = attachActivity
            refreshPolicy = policy ?: RegularFrequencyPolicy(200)
        } else {
            this.attachFragment = attachFragment
            val activity = attachFragment?.activity
                ?: throw IllegalArgumentException("Can't create Adapter for detached fragment")
            this.attachActivity = activity
            refreshPolicy = policy ?: RegularFrequencyPolicy(200)
        }
    }

    /**
     * Declared after the first init block because property initializers and init blocks run in
     * source order, and this one reads refreshPolicy.
     */
    private val multipleAsyncListDiffer =
        MultipleAsyncListDiffer(
            this, object : DiffUtil.ItemCallback<Any>() {
                // The first binder that claims the pair decides; if no binder claims it, the pair
                // counts as different, so DiffUtil removes and reinserts it.
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {

                    for (binder in itemViewBinders) {
                        if (binder.checkDataCanHandle(oldItem, newItem)) {
                            return binder.areItemsTheSame(oldItem, newItem)
                        }
                    }
                    return false

                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {

                    for (binder in itemViewBinders) {
                        if (binder.checkDataCanHandle(oldItem, newItem)) {
                            return binder.areContentsTheSame(oldItem, newItem)
                        }
                    }
                    return false


                }

                // With no claiming binder, the base ItemCallback result is used, which is null, so
                // the change is rebound without a payload.
                override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                    for (binder in itemViewBinders) {
                        if (binder.checkDataCanHandle(oldItem, newItem)) {
                            return binder.getChangePayload(oldItem, newItem)
                        }
                    }
                    return super.getChangePayload(oldItem, newItem)
                }
            },
            refreshPolicy
        )

    /**
     * Runs after the differ exists, so the observer is registered on a fully built adapter.
     */
    init {
        registerAdapterDataObserver(observer)
    }

    /**
     * The view type is an index into itemViewBinders; UNKNOW_TYPE (-1) selects the fallback binder
     * for data that no binder accepts.
     */
    private fun findItemViewBinderByIndex(index: Int): ItemViewBinder<Any?, ItemViewHolder<*>> {

        return if (index == UNKNOW_TYPE) {
            unknownItemViewBinder as ItemViewBinder<Any?, ItemViewHolder<*>>
        } else {
            itemViewBinders[index]
        }
    }

    /**
     * Adding to the end keeps the indices of earlier binders, so view types already given out stay
     * valid.
     */
    fun addItemViewBinder(binder: ItemViewBinder<out Any?, out ItemViewHolder<*>>) {
        binder.adapter = this
        itemViewBinders.add(binder as ItemViewBinder<Any?, ItemViewHolder<*>>)
    }

    @UiThread
    @JvmOverloads
    fun appendFirst(data: Any, finish: (() -> Unit)? = null) {
        assertMainThread()
        multipleAsyncListDiffer.appendFirst(data, finish)
    }

    @UiThread
    @JvmOverloads
    fun appendLast(data: Any, finish: (() -> Unit)? = null) {
        assertMainThread()
        multipleAsyncListDiffer.appendLast(data, finish)
    }

    @UiThread
    @JvmOverloads
    fun appendListFirst(dataList: List<Any>, finish: (() -> Unit)? = null) {
        assertMainThread()
        multipleAsyncListDiffer.appendListFirst(dataList, finish)
    }

    fun appendListIndex(dataList: List<Any>, index: Int, finish: (() -> Unit)? = null) {
        assertMainThread()
        multipleAsyncListDiffer.appendListIndex(dataList, index, finish)
    }

    @UiThread
    @JvmOverloads
    fun appendListLast(dataList: List<Any>, finish: (() -> Unit)? = null) {
        assertMainThread()
        multipleAsyncListDiffer.appendListLast(dataList, finish)
    }

    /**
     * The list is cleared at once and a full refresh follows, with no diff and no main-thread
     * check.
     */
    fun clear() {
        multipleAsyncListDiffer.clear()
        notifyDataSetChanged()
    }

    val allItemData: List<Any>
        get() = multipleAsyncListDiffer.currentList

    val targetItemData: List<Any>
        get() = multipleAsyncListDiffer.targetList

    override fun getItemCount(): Int = multipleAsyncListDiffer.currentList.size

    fun getItemData(position: Int): Any = multipleAsyncListDiffer.currentList[position]

    /**
     * For example, with binders [A, B] and an item that only B accepts, the scan returns 1 and
     * stores 1 for that position; an item that neither accepts gets UNKNOW_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val type = positionToBinderPosition[position]
        return if (type == null) {
            val itemData = getItemData(position)
            // find binder index
            var index = UNKNOW_TYPE
            for (idx in itemViewBinders.indices) {
                if (itemViewBinders[idx].dataCouldBind(itemData)) {
                    index = idx
                    break
                }
            }
            positionToBinderPosition.put(position, index)
            return index
        } else {
            type
        }
    }

    @UiThread
    @JvmOverloads
    fun removeRange(positionStart: Int, itemCount: Int, finish: (() -> Unit)? = null) {
        assertMainThread()
        // A negative start is ignored without calling finish.
        if (positionStart < 0) {
            return
        }
        multipleAsyncListDiffer.removeRange(positionStart, itemCount, finish)
    }

    @UiThread
    @JvmOverloads
    fun submitList(list: List<Any>, finish: (() -> Unit)? = null) {
        assertMainThread()
        multipleAsyncListDiffer.submitList(list, finish, true)
    }

    @UiThread
    @JvmOverloads
    fun updatePositionChanged(position: Int, payloadKey: PayloadKey) {
        assertMainThread()
        notifyItemChanged(position, payloadKey)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        Logger.debug(TAG, "onCreateViewHolder $viewType")
        return findItemViewBinderByIndex(viewType).onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        Logger.debug(TAG, "onBindViewHolder position:$position")
        findItemViewBinderByIndex(holder.itemViewType).onBindViewHolder(
            holder,
            getItemData(position),
            position
        )
    }

    /**
     * For example, if payloads hold a PayloadKey the binder handles and also a non-PayloadKey
     * object, the second counts as unhandled and the holder is fully rebound after the partial
     * update.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        Logger.debug(TAG, "onBindViewHolder position:$position payload.size:${payloads.size}")
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val binder = findItemViewBinderByIndex(holder.itemViewType)

            val itemData = getItemData(position)
            // every payload is handed to the binder; any unhandled one forces a full rebind
            var allResult = true
            for (payload in payloads) {
                val handled = (payload as? PayloadKey)?.let { payloadKey ->
                    binder.onBindViewPayloadHolder(holder, itemData, position, payloadKey)
                } ?: false
                if (!handled) {
                    allResult = false
                }
            }
            if (!allResult) {
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Binders are kept in call order and registered on the adapter in that order at build; if both
     * ofActivity and ofFragment are set, the activity is used.
     */
    class Builder {
        private var activity: FragmentActivity? = null
        private var fragment: Fragment? = null
        private var policy: RefreshPolicy? = null
        private val itemViewBinders = mutableListOf<ItemViewBinder<Any?, ItemViewHolder<*>>>()

        fun build(): MultipleViewTypeAdapter {
            val adapter = MultipleViewTypeAdapter(activity, fragment, policy)
            for (binder in itemViewBinders) {
                adapter.addItemViewBinder(binder)
            }
            return adapter
        }

        fun addItemViewBinder(binder: ItemViewBinder<out Any?, out ItemViewHolder<*>>): Builder {
            itemViewBinders.add(binder as ItemViewBinder<Any?, ItemViewHolder<*>>)
            return this
        }

        fun ofActivity(activity: FragmentActivity): Builder {
            this.activity = activity
            return this
        }

        fun ofFragment(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        fun refreshPolicy(refreshPolicy: RefreshPolicy): Builder {
            policy = refreshPolicy
            return this
        }
    }
}

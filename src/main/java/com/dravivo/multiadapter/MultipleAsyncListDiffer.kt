/*
 * Keeps a RecyclerView adapter's rows in step with list edits. Each new list is diffed against the
 * shown rows on a background executor, and the result is applied on the main thread. The edit
 * methods copy the target list, change the copy and pass it to submitList, which replaces the
 * target at once and starts diffList through the refresh policy. The shown list changes only in
 * latchList or in submitList's null and empty-adapter paths. A generation counter, raised by each
 * submit, decides whether a finished diff is applied, diffed again or dropped.
 */
package com.dravivo.multiadapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.annotation.UiThread
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.log.Logger
import com.dravivo.multiadapter.policy.RefreshPolicy
import java.util.Collections
import java.util.concurrent.Executor

class MultipleAsyncListDiffer<T> @SuppressLint("RestrictedApi") constructor(
    private val updateCallback: ListUpdateCallback,
    internal val config: AsyncDifferConfig<T>,
    private val refreshPolicy: RefreshPolicy,
) {
    internal val TAG = "MultipleAsyncListDiffer"

    /**
     * Wraps the adapter in an AdapterListUpdateCallback, so diff results become notify calls on
     * it, and builds a config from the item callback with the builder's default background
     * executor.
     */
    constructor(
        adapter: MultipleViewTypeAdapter,
        diffCallback: DiffUtil.ItemCallback<T>,
        refreshPolicy: RefreshPolicy,
    ) : this(
        AdapterListUpdateCallback(adapter),
        AsyncDifferConfig.Builder(diffCallback).build(),
        refreshPolicy,
    )

    /**
     * Uses the config's main-thread executor when it has one; otherwise it uses the shared
     * executor that posts to the main looper.
     */
    private val mainThreadExecutor = config.mainThreadExecutor ?: sMainThreadExecutor
    private var list: List<T> = emptyList()
    private var readOnlyList: List<T> = emptyList()

    val currentList: List<T>
        /**
         * The JVM name is changed because this getter would otherwise be named getCurrentList and
         * clash with the function of that name below.
         */
        @JvmName("currentListValue") get() = readOnlyList

    /** The list as last edited, with the rows a pending diff has not shown yet. */
    val targetList: List<T>
        get() = list

    /**
     * Raised by every submitList call, including calls that do nothing. A diff result is compared
     * against it to tell whether a newer submission exists.
     */
    private var maxScheduledGeneration = 0

    private fun diffList(newList: List<T>, function: (() -> Unit)?, runGeneration: Int, needVerify: Boolean) {
        // The shown list is captured now so that, on the main thread, an identity check can tell
        // whether another result replaced it while this diff ran.
        val oldList = readOnlyList
        val differ = this
        config.backgroundThreadExecutor.execute {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldList.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                // An index that is out of range, or any other throwable, is logged and leaves that
                // item null. Two nulls count as the same item; a single null does not.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    var oldItem: T? = null
                    var newItem: T? = null
                    try {
                        oldItem = oldList[oldItemPosition]
                        newItem = newList[newItemPosition]
                    } catch (e: Throwable) {
                        Logger.errorWithException(TAG, "areItemsTheSame error ", e)
                    }
                    return if (oldItem != null && newItem != null) {
                        differ.config.diffCallback.areItemsTheSame(
                            oldItem,
                            newItem
                        )
                    } else oldItem == null && newItem == null
                }

                // Two null items count as equal contents. An AssertionError is thrown when only
                // one of them is null.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newList[newItemPosition]
                    if (oldItem != null && newItem != null) {
                        return differ.config.diffCallback.areContentsTheSame(
                            oldItem,
                            newItem
                        )
                    }
                    if (oldItem == null && newItem == null) {
                        return true
                    }
                    throw AssertionError()
                }

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newList[newItemPosition]
                    if (oldItem != null && newItem != null) {
                        return differ.config.diffCallback.getChangePayload(
                            oldItem,
                            newItem
                        )
                    }
                    throw AssertionError()
                }
            })

            // 从diff 任务运行的线程切换到主线程
            differ.mainThreadExecutor.execute {
                // With needVerify false the result is applied even if a newer submission exists,
                // as long as it was diffed against the list still shown; the newest submission,
                // diffed against a list that another result has replaced since, is diffed again.
                val stale = differ.readOnlyList !== oldList
                // Example: submits 1 and 2 both diff against shown list A. Result 1 arrives first;
                // it is older but not stale, so with needVerify false it is latched, and the shown
                // list becomes B. Result 2 then finds A replaced and is diffed again against B.
                if (differ.maxScheduledGeneration == runGeneration && stale) {
                    differ.diffList(newList, function, runGeneration, needVerify)
                } else if (differ.maxScheduledGeneration == runGeneration || (!needVerify && !stale)) {
                    differ.latchList(newList, result, function)
                } else {
                    differ.TAG?.let { it1 ->
                        Logger.debug(
                            it1,
                            "Drop latchList when runGeneration is changed"
                        )
                    }
                }
            }
        }
    }

    private fun latchList(newList: List<T>, result: DiffUtil.DiffResult, function: (() -> Unit)?) {
        TAG?.let { Logger.debug(it, "latchList newlist size:" + newList.size) }
        // The shown list is a copy, so later changes to the caller's list do not reach the
        // adapter. It is set before dispatching, so code run by the update callback reads the new
        // rows.
        readOnlyList = Collections.unmodifiableList(newList.toList())
        result.dispatchUpdatesTo(updateCallback)
        if (function != null) {
            function()
        }
    }

    fun append(item: T, position: Int, function: (() -> Unit)?) {
        TAG?.let { Logger.info(it, "append at position:" + position + " : " + item) }
        val newList = list.toMutableList()
        TAG?.let { Logger.debug(it, "now list size=" + newList.size) }
        // Example: target [a, b] with append(x, 1) becomes [a, x, b]. A position outside 0..size
        // makes add throw.
        newList.add(position, item)
        TAG?.let { Logger.debug(it, "now list2 size=" + newList.size) }
        // needVerify is false, so this diff is not dropped when a newer submission arrives before
        // the policy runs it.
        submitList(newList, function, false)
        TAG?.let { Logger.info(it, "submitList newList size:" + newList.size + " realList size:" + readOnlyList.size) }
    }

    fun appendList(dataList: List<T>, position: Int, function: (() -> Unit)?) {
        TAG?.let { Logger.info(it, "append list at position:" + position + " : " + dataList) }
        val newList = list.toMutableList()
        var pos = position
        // Items go in one after another from the position, in order: [a, b] with [x, y] at 1
        // becomes [a, x, y, b].
        for (item in dataList) {
            newList.add(pos, item)
            pos++
        }
        submitList(newList, function, true)
    }

    fun removeRange(startPosition: Int, count: Int, function: (() -> Unit)?) {
        TAG?.let { Logger.info(it, "removeRange $startPosition, $count") }
        val newList = list.toMutableList()
        for (i in 0 until count) {
            // The size check keeps a count larger than the remaining rows from throwing. Example:
            // [a, b, c] with removeRange(1, 5) removes index 1 twice and leaves [a].
            if (newList.size > startPosition) {
                newList.removeAt(startPosition)
            }
        }
        submitList(newList, function, true)
    }

    @UiThread
    fun submitList(newList: List<T>?, function: (() -> Unit)?, needVerify: Boolean) {
        // The counter is raised before any early return, so every diff already running counts as
        // superseded.
        val runGeneration = ++maxScheduledGeneration
        // These are identity checks: passing the very list already shown, with no edit pending,
        // changes nothing.
        if (newList === readOnlyList && list === readOnlyList) {
            // nothing to do (Note - still had to inc generation, since may have ongoing work)
            return
        }
        if (newList == null) {
            // Every shown row is reported removed in one range starting at 0.
            val countRemoved = readOnlyList.size
            list = emptyList()
            readOnlyList = Collections.unmodifiableList(listOf<T>())
            // notify last, after list is updated
            updateCallback.onRemoved(0, countRemoved)
            if (function != null) {
                function()
            }
            return
        }
        // Tests readOnlyList, what the adapter shows: a submit to an empty adapter is inserted
        // whole, without a diff. `list` may be empty while the adapter still shows rows (a diff to
        // an empty list pending), and those rows are removed by a diff.
        if (readOnlyList.isEmpty()) {
            // fast simple first insert
            list = newList.toMutableList()
            readOnlyList = Collections.unmodifiableList(newList.toList())
            updateCallback.onInserted(0, newList.size)
            if (function != null) {
                function()
            }
            return
        }
        list = newList.toMutableList()
        // The generation test is inside the block, so it reads the counter at whatever time the
        // policy runs the block.
        refreshPolicy.verify {
            if (maxScheduledGeneration == runGeneration || !needVerify) {
                diffList(newList, function, runGeneration, needVerify)
            } else {
                TAG?.let { Logger.debug(it, "Drop diffList when runGeneration is changed") }
            }
        }
    }


    fun appendFirst(item: T, function: (() -> Unit)?) {
        this.append(item, 0, function)
    }

    fun appendLast(item: T, function: (() -> Unit)?) {
        // The target list's size is used, so the item goes after edits still waiting on a diff,
        // not only after the shown rows.
        this.append(item, list.size, function)
    }

    fun appendListFirst(dataList: List<T>, function: (() -> Unit)?) {
        this.appendList(dataList, 0, function)
    }

    fun appendListIndex(dataList: List<T>, position: Int, function: (() -> Unit)? = null) {
        this.appendList(dataList, position, function)
    }

    fun appendListLast(dataList: List<T>, function: (() -> Unit)?) {
        // Like appendLast, this appends after the target list, including edits not yet shown.
        this.appendList(dataList, list.size, function)
    }

    companion object {
        private val sMainThreadExecutor: Executor = MainThreadExecutor()
    }

    /**
     * Posts each command to a Handler on the main looper. The command runs later even when the
     * caller is already on the main thread.
     */
    class MainThreadExecutor : Executor {
        val mHandler: Handler

        init {
            mHandler = Handler(Looper.getMainLooper())
        }

        override fun execute(command: Runnable) {
            mHandler.post(command)
        }
    }

    fun clear() {
        // Both lists are reset, so the next edit builds on no rows and is inserted whole.
        list = emptyList()
        readOnlyList = listOf()
    }

    /**
     * Returns the same list as currentList: the rows the adapter shows, not pending edits.
     */
    fun getCurrentList(): List<T> {
        return readOnlyList
    }

}

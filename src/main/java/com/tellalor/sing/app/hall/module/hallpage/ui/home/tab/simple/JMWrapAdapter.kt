/*
 * Wraps a JMBaseMultiAdapter so a RecyclerView shows one optional header view before its items and
 * one optional footer view after them. Positions are shifted by the header count before they reach
 * the wrapped adapter. Each holder callback goes either to the default handling for header and
 * footer holders or to the wrapped adapter. setItems and appendItems update the wrapped adapter
 * and then refresh the whole wrapper, while addHeader and addFooter replace the view and refresh
 * everything; passing null removes it.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseMultiAdapter
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.JMBaseViewHolder
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean

class JMWrapAdapter(private val wrappedAdapter: JMBaseMultiAdapter): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both values must differ from every view type the wrapped adapter returns, because
     * onCreateViewHolder picks the holder by type alone.
     */
    private val headerType = 0x11111
    private val footerType = 0x11112
    private var headerView: View? = null
    private var footerView: View? = null

    fun addHeader(headerView: View?) {
        this.headerView = headerView
        notifyDataSetChanged()
    }

    /**
     * A View can have only one parent, so a header or footer still held by an earlier parent is
     * detached before it is wrapped again.
     */
    private fun removeFromParent(view: View?) {
        if (view != null) {
            val parent = view.parent
            if (parent != null && parent is ViewGroup) {
                val viewGroup = parent
                viewGroup.removeView(view)
            }
        }
    }

    fun addFooter(footerView: View?) {
        this.footerView = footerView
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            isHeader(position) -> headerType
            isFooter(position) -> footerType
            else -> {
                // E.g. with a header, wrapper position 3 maps to wrapped position 2.
                val type = wrappedAdapter.getItemViewType(position - getHeadersCount())
                type
            }
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Passed on because the wrapped adapter is never set on the RecyclerView itself and would
        // not get this callback otherwise.
        wrappedAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeader(position) || isFooter(position)) {
            // Header and footer views arrive already built, so there is nothing to bind.
            return
        }
        wrappedAdapter.onBindViewHolder(holder as JMBaseViewHolder<JMHallModBean>, position - getHeadersCount())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            headerType -> {
                removeFromParent(headerView)
                // An empty placeholder View is used when no header view is stored.
                HeaderViewHolder(headerView ?: View(parent.context))
            }
            footerType -> {
                removeFromParent(footerView)
                FooterViewHolder(footerView ?: View(parent.context))
            }
            else -> {
                wrappedAdapter.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return if (holder is HeaderViewHolder || holder is FooterViewHolder) {
            super.onFailedToRecycleView(holder)
        } else {
            // Any holder that is not a header or footer is cast to JMBaseViewHolder, so the
            // wrapped adapter must only create holders of that type.
            wrappedAdapter.onFailedToRecycleView(holder as JMBaseViewHolder<JMHallModBean>)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HeaderViewHolder || holder is FooterViewHolder) {
            super.onViewAttachedToWindow(holder)
        } else {
            wrappedAdapter.onViewAttachedToWindow(holder as JMBaseViewHolder<JMHallModBean>)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HeaderViewHolder || holder is FooterViewHolder) {
            super.onViewDetachedFromWindow(holder)
        } else {
            wrappedAdapter.onViewDetachedFromWindow(holder as JMBaseViewHolder<JMHallModBean>)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HeaderViewHolder || holder is FooterViewHolder) {
            super.onViewRecycled(holder)
        } else {
            wrappedAdapter.onViewRecycled(holder as JMBaseViewHolder<JMHallModBean>)
        }
    }

    fun setItems(data:List<JMHallModBean>){
        wrappedAdapter.setItems(data)
        // This wrapper registers no observer on the wrapped adapter, so the wrapped adapter's own
        // notifications do not reach the RecyclerView; this full refresh is what updates the list.
        notifyDataSetChanged()
    }

    fun appendItems(data:List<JMHallModBean>){
        wrappedAdapter.appendItems(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (isHeader(position) || isFooter(position)) {
            super.onBindViewHolder(holder,position,payloads)
        } else {
            wrappedAdapter.onBindViewHolder(holder as JMBaseViewHolder<JMHallModBean>,position - getHeadersCount(),payloads)
        }
    }

    private fun getFootersCount(): Int {
        return if (footerView == null) 0 else 1
    }

    private fun getHeadersCount(): Int {
        return if (headerView == null) 0 else 1
    }

    private fun isFooter(position: Int): Boolean {
        // E.g. with 1 header, 3 items and 1 footer, itemCount is 5 and position 4 gives 5 - 4 = 1
        // <= 1, so it is the footer; with no footer the limit is 0 and no position qualifies.
        return itemCount - position <= getFootersCount()
    }

    private fun isHeader(position: Int): Boolean {
        // With a header only position 0 qualifies; with none, no position does.
        return position < getHeadersCount()
    }

    override fun getItemCount(): Int {
        return getHeadersCount() + wrappedAdapter.itemCount + getFootersCount()
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}

/*
 * Renders recharge packages as a list where one package at a time is highlighted, and reports each
 * pick to analytics. The adapter registers itself as its own item-click listener. A tap records
 * the item as the selection, forwards the click to an optional external callback and redraws every
 * row, so convert re-evaluates the highlighting. Loading a new non-empty list preselects its first
 * entry.
 */
package com.tellalor.sing.mine.recharge.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.biilling.RechargeItem
import com.tellalor.sing.login.R
import com.chad.library.adapter.base.listener.OnItemClickListener

class MyRechargeAdapter(layoutResId: Int) : BaseQuickAdapter<RechargeItem, BaseViewHolder>(layoutResId), OnItemClickListener {

    /**
     * Read by convert on every bind, and readable by callers that need the chosen package.
     */
    var mSelectedItem: RechargeItem? = null
    private var mOnItemClickCallback: OnItemClickListener? = null

    init {
        setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val rechargeItem = getItem(position)
        // The analytics position is 1-based, so the first row reports 1.
        AnalyticsHelper.trackClickRechargeAmount(position + 1, rechargeItem.gold, rechargeItem.money)
        mSelectedItem = rechargeItem
        mOnItemClickCallback?.onItemClick(adapter, view, position)
        // A full refresh is needed because the previously highlighted row must also be rebound to
        // clear its selected state.
        notifyDataSetChanged()
    }

    override fun setNewInstance(list: MutableList<RechargeItem>?) {
        super.setNewInstance(list)
        if (!list.isNullOrEmpty()) {
            mSelectedItem = list[0]
            // Counts the automatic preselection as a click on slot 1.
            AnalyticsHelper.trackClickRechargeAmount(1, list[0].gold, list[0].money)
        }
    }

    fun setSelectedItem(item: RechargeItem?) {
        mSelectedItem = item
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: RechargeItem) {
        val rootFlView: FrameLayout = holder.getView(R.id.flItemContainer)
        val starDiamondAmountTV: TextView = holder.getView(R.id.tvStarDiamondAmount)
        val rechargeAmountTV: TextView = holder.getView(R.id.tvRechargeAmount)
        // Selection is matched by hash code, so highlighting depends on how RechargeItem computes
        // hashCode. With nothing selected, the right side falls back to 0.
        if (item.hashCode() == mSelectedItem?.hashCode() ?: 0) {
            rootFlView.isSelected = true
            starDiamondAmountTV.isSelected = true
            rechargeAmountTV.isSelected = true
        } else {
            rootFlView.isSelected = false
            starDiamondAmountTV.isSelected = false
            rechargeAmountTV.isSelected = false
        }
        starDiamondAmountTV.text = item.gold.toString()
        rechargeAmountTV.text = "$${item.money}"
    }

    fun setOnItemClickCallback(listener: OnItemClickListener) {
        this.mOnItemClickCallback = listener
    }
}

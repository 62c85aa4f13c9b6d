/*
 * Shows recharge options as a single-choice list and reports each choice to analytics.
 * setNewInstance preselects the first item and reports it as amount position 1. A tap stores the
 * tapped item in selectedItem, reports its 1-based position and redraws every row. convert then
 * sets the selected state on the row whose item matches selectedItem.
 */
package com.tellalor.sing.room.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.biilling.RechargeItem
import com.tellalor.sing.login.R
import com.chad.library.adapter.base.listener.OnItemClickListener

class GiftRechargeAdapter : BaseQuickAdapter<RechargeItem, BaseViewHolder>(R.layout.adapter_item_gift_recharge), OnItemClickListener {
    var selectedItem: RechargeItem? = null

    init {
        // The adapter is its own click listener, so onItemClick runs for every row tap.
        setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = getItem(position)
        selectedItem = item
        // The position is shifted to 1-based, the same numbering setNewInstance uses when it
        // reports the preselected first item as 1.
        AnalyticsHelper.trackClickRechargeAmount(position + 1, item.gold, item.money)
        // All rows are redrawn so the previously highlighted row is rebound and loses its selected
        // state.
        notifyDataSetChanged()
    }

    override fun setNewInstance(list: MutableList<RechargeItem>?) {
        super.setNewInstance(list)
        if (list?.isNotEmpty() == true) {
            selectedItem = list[0]
            AnalyticsHelper.trackClickRechargeAmount(1, list[0].gold, list[0].money)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RechargeItem) {
        val flContainer = holder.getView<FrameLayout>(R.id.flItemContainer)
        val tvStarDiamond = holder.getView<TextView>(R.id.tvStarDiamondAmount)
        val tvRechargeAmount = holder.getView<TextView>(R.id.tvRechargeAmount)

        // The match compares hash codes, and with nothing selected the row's hash code is compared
        // against 0.
        if (item.hashCode() == (selectedItem?.hashCode() ?: 0)) {
            flContainer.isSelected = true
            tvStarDiamond.isSelected = true
            tvRechargeAmount.isSelected = true
        } else {
            flContainer.isSelected = false
            tvStarDiamond.isSelected = false
            tvRechargeAmount.isSelected = false
        }

        tvStarDiamond.text = item.gold.toString()
        tvRechargeAmount.text = "$" + item.money
    }
}

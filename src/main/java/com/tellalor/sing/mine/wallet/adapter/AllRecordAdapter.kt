/*
 * Binds a sectioned, load-more list of recharge orders. Header rows show a yyyy/MM month and that
 * month's coin total. Order rows show the pay type, a paid or unpaid label, the pay time, an
 * optional copyable order number and the coin count. Both kinds of row store times in seconds and
 * multiply them by 1000 before formatting.
 */
package com.tellalor.sing.mine.wallet.adapter

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.getString
import com.tellalor.sing.login.R
import com.tellalor.sing.util.ClipboardUtils
import app.init.AppEnv

class AllRecordAdapter :
    BaseSectionQuickAdapter<PayRecordItem, BaseViewHolder>(
        R.layout.layout_wallet_gold_record_item_head,
        R.layout.layout_all_recharge_record_item
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PayRecordItem) {
        holder.setText(R.id.tvChangeType, item.data?.payType)//标题
        holder.setText(R.id.tvOrderNoTitle, "${AppEnv.getString(R.string.RechargeNum)}:")
        // payStatus 1 shows a disabled paid label and 2 shows an enabled unpaid label; any other
        // value, including a null order, hides the label.
        if(item.data?.payStatus == 1) {
            holder.setText(R.id.tvStatus,getString(R.string.RechargePaid))
            holder.setVisible(R.id.tvStatus, true )
            holder.setEnabled(R.id.tvStatus, false )
        } else if(item.data?.payStatus == 2) {
            holder.setText(R.id.tvStatus,getString(R.string.RechargeUnpaid))
            holder.setVisible(R.id.tvStatus, true )
            holder.setEnabled(R.id.tvStatus, true )
        } else {
            holder.setVisible(R.id.tvStatus, false )
        }
        if (item.data?.payTime != null) {
            // payTime is taken as seconds, so 90 becomes 90000 ms before being formatted as
            // month-day and time without a year.
            val dateStr = TimeUtils.millis2String(item.data?.payTime!!*1000, "MM-dd HH:mm:ss")
            holder.setText(R.id.tvTime, "${AppEnv.getString(R.string.RechargeTime)}:${dateStr}")
        } else {
            holder.setText(R.id.tvTime, getString(R.string.RechargeTime))
        }
        //订单号
        val orderNo = item.data?.orderId?.trim()
        // The blank check uses the trimmed id, but the text shown and the text copied below use
        // the untrimmed orderId.
        if (orderNo.isNullOrEmpty()) {
            holder.setGone(R.id.tvOrderNo, true)
            holder.setGone(R.id.imvCopy, true)
            // Holders are reused between rows, so the click listener a previous order row set on
            // the copy icon is removed here.
            holder.getView<View>(R.id.imvCopy).setOnClickListener(null)
        } else {
            holder.setVisible(R.id.tvOrderNo, true )
            holder.setVisible(R.id.imvCopy, true  )
            holder.setText(R.id.tvOrderNo, item.data?.orderId.toString())
            holder.getView<View>(R.id.imvCopy).setOnClickListener{
                ClipboardUtils.copyText(item.data?.orderId, context)
                Prompt.showResId(R.string.ToastPrompt_Done)
            }
        }
        holder.setText(R.id.tvCount, "+${item.data?.coin}")
    }

    override fun convertHeader(helper: BaseViewHolder, item: PayRecordItem) {
        //充值月份
        val dateStr = TimeUtils.millis2String(item.date!!*1000, "yyyy/MM")
        helper.setText(R.id.tvMonth, dateStr)
        helper.setText(R.id.tvAmount, AppEnv.getFormattedString(R.string.ChargedCoins, item.goldTotal))
    }
}

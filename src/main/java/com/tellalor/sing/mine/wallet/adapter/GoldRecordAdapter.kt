/*
 * Shows each gold-ticket change log entry as a row with its reason, its createAt text and its
 * delta with a sign. The item click listener it installs on itself in init has an empty body.
 */
package com.tellalor.sing.mine.wallet.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sing.login.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import pb.nano.JmAssetsExt

class GoldRecordAdapter : BaseQuickAdapter<JmAssetsExt.GoldTicketChangeLog, BaseViewHolder>(R.layout.layout_wallet_gold_record_item), OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }
    override fun convert(holder: BaseViewHolder, item: JmAssetsExt.GoldTicketChangeLog) {
        holder.getView<TextView>(R.id.recordTitleTV).text = item.reason
        holder.getView<TextView>(R.id.recordTimeTV).text = item.createAt
        // A plus sign is added only when delta is above zero, so 12 shows as "+12". A value of 0
        // stays "0", and negatives already carry a minus sign.
        val amount = if (item.delta > 0) {
            "+${item.delta}"
        } else {
            item.delta.toString()
        }
        holder.getView<TextView>(R.id.amountTV).text = amount
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}

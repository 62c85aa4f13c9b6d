/*
 * Lists bubble red-envelope logs in one of two fixed layouts chosen by mType at construction: 1
 * for sent records, any other value for received ones. customViewHolder and onBindViewHolder both
 * branch on the same private mType, so the cast in onBindViewHolder matches the holder
 * customViewHolder built. Each bind reads the record at its position from mDataList, fills avatar,
 * name, time text and gold, and makes the avatar post a TimedEntry for that player on EventBus.
 */
package com.tellalor.sing.app.room.bubbles.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarLoader
import app.room.TimedEntry
import butterknife.BindView
import butterknife.ButterKnife
import com.dalsarel.utils.getFormatFromSeconds
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.dravivo.common.R
import event.EventBus
import pb.nano.RedEnvelopeExt
import android.view.View

class JMBubbleRecordAdapter(context: Context,
                            private val mType: Int) : JMBaseRecyclerAdapter<RedEnvelopeExt.RedEnvelopeLog, RecyclerView.ViewHolder>(context) {

    // type 1 lists sent bubbles, any other type received ones
    override fun customViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (mType == 1) {
            val sendView = LayoutInflater.from(parent?.context).inflate(
                    R.layout.bubble_item_record_send, parent, false)
            SendViewHolder(sendView)
        } else {
            val receiveView = LayoutInflater.from(parent?.context).inflate(
                    R.layout.bubble_item_record_receive, parent, false)
            ReceiveViewHolder(receiveView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mType == 1) {
            bindSendBubbleData(holder as SendViewHolder, position)
        } else {
            bindReceiveBubbleData(holder as ReceiveViewHolder, position)
        }
    }

    /**
     * The time text combines createAt, formatted by getFormatFromSeconds as month-day hour:minute,
     * with record.num in bubble_record_send.
     */
    private fun bindSendBubbleData(holder: SendViewHolder, position: Int) {
        val record = mDataList[position]

        AvatarLoader.loadAvatarImage(holder.mHeadIv.context, record.player.icon,
                holder.mHeadIv, true)
        holder.mNameTv.text = record.player.name

        val timeStr = holder.itemView.context.getString(R.string.bubble_record_send,
                getFormatFromSeconds(record.createAt,
                        "MM-dd HH:mm"), record.num)
        holder.mTimeTv.text = timeStr

        // Both branches set visibility because holders are reused: without the GONE branch, a row
        // with gold 0 could keep the visible return row of an earlier record with, say, gold 15.
        if (record.gold > 0) {
            holder.mReturnGoldLl.visibility = View.VISIBLE
            holder.mReturnGoldTv.text = record.gold.toString()
        } else {
            holder.mReturnGoldLl.visibility = View.GONE
        }

        // goldTotal is shown even when gold is 0.
        holder.mTotalGoldTv.text = holder.itemView.context.getString(R.string.bubble_record_send_gold,
                record.goldTotal)

        // The listener is replaced on each bind, so it carries this record's playerId rather than
        // one from a recycled row.
        holder.mHeadIv.setOnClickListener {
            EventBus.post(TimedEntry(
                    record.player.playerId, true))
        }
    }


    /**
     * Same steps as the sent row, but the time string takes no count and the single gold text is
     * always shown, 0 included.
     */
    private fun bindReceiveBubbleData(holder: ReceiveViewHolder, position: Int) {
        val record = mDataList[position]

        AvatarLoader.loadAvatarImage(holder.mHeadIv.context, record.player.icon,
                holder.mHeadIv, true)
        holder.mNameTv.text = record.player.name

        val timeStr = holder.itemView.context.getString(R.string.bubble_record_receive,
                getFormatFromSeconds(record.createAt, "MM-dd HH:mm"))
        holder.mTimeTv.text = timeStr

        holder.mGoldTv.text = holder.itemView.context.getString(
                R.string.bubble_record_receive_gold, record.gold)
        holder.mHeadIv.setOnClickListener {
            EventBus.post(TimedEntry(
                    record.player.playerId, true))
        }
    }


    /**
     * Views are bound in init by the matching _ViewBinding class; construction throws if the
     * layout lacks any of the six ids.
     */
    class SendViewHolder(itemView: View) : RecyclerView.ViewHolder(
            itemView) {

        @BindView(R.id.bubble_item_head_iv)
        lateinit var mHeadIv: JMCircleImageView
        @BindView(R.id.bubble_item_name_tv)
        lateinit var mNameTv: TextView
        @BindView(R.id.bubble_item_time_tv)
        lateinit var mTimeTv: TextView
        @BindView(R.id.bubble_item_total_gold_tv)
        lateinit var mTotalGoldTv: TextView
        @BindView(R.id.bubble_item_return_gold_ll)
        lateinit var mReturnGoldLl: LinearLayout
        @BindView(R.id.bubble_item_return_gold_tv)
        lateinit var mReturnGoldTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }


    /**
     * Bound the same way; needs the four ids of the receive layout.
     */
    class ReceiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.bubble_item_head_iv)
        lateinit var mHeadIv: JMCircleImageView
        @BindView(R.id.bubble_item_name_tv)
        lateinit var mNameTv: TextView
        @BindView(R.id.bubble_item_time_tv)
        lateinit var mTimeTv: TextView
        @BindView(R.id.bubble_item_gold_tv)
        lateinit var mGoldTv: TextView


        init {
            ButterKnife.bind(this, itemView)
        }
    }

}

/*
 * RecyclerView adapter for red-envelope log rows, with items taken from mDataList of
 * JMBaseRecyclerAdapter. The type fixed at construction picks one layout, holder class and binder
 * for every row. Both row kinds load the avatar, show the name and the creation time formatted
 * from seconds, and post a TimedEntry with the player id when the avatar is tapped. Sent rows also
 * color the count inside the remark string and show the returned gold only when it is positive.
 */
package com.tellalor.sing.app.room.bubbles.details

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarLoader
import butterknife.BindView
import butterknife.ButterKnife
import com.dalsarel.utils.getFormatFromSeconds
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.dravivo.common.R
import event.EventBus
import app.room.TimedEntry
import pb.nano.RedEnvelopeExt

class RoomFortuneBagRecordAdapter(
    context: Context,
    private val mType: Int
) : JMBaseRecyclerAdapter<RedEnvelopeExt.RedEnvelopeLog, RecyclerView.ViewHolder>(context) {

    class SendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
        @BindView(R.id.tv_send_remark)
        lateinit var mSendRemarkTV: TextView

        init {
            // Binding in init fills every lateinit field before the adapter first touches the
            // holder; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView)
        }
    }

    class ReceiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.bubble_item_head_iv)
        lateinit var mHeadIv: JMCircleImageView
        @BindView(R.id.bubble_item_name_tv)
        lateinit var mNameTv: TextView
        @BindView(R.id.bubble_item_time_tv)
        lateinit var mReceiveTimeTv: TextView
        @BindView(R.id.bubble_item_gold_tv)
        lateinit var mGoldTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * viewType is ignored; mType decides, so every holder this adapter creates has the same class.
     */
    override fun customViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (mType == JMBubbleRecordFragment.TYPE_BUBBLE_SEND_OUT) {
            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_room_fortune_record_send, parent, false)
            SendViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_room_fortune_record_receive, parent, false)
            ReceiveViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mType == JMBubbleRecordFragment.TYPE_BUBBLE_SEND_OUT) {
            // The cast holds only because customViewHolder branched on the same mType.
            bindSendBubbleData(holder as SendViewHolder, position)
        } else {
            bindReceiveBubbleData(holder as ReceiveViewHolder, position)
        }
    }

    private fun bindSendBubbleData(holder: SendViewHolder, position: Int) {
        val info = mDataList[position]
        AvatarLoader.loadAvatarImage(holder.mHeadIv.context, info.player.icon, holder.mHeadIv, true)
        holder.mNameTv.text = info.player.name
        // createAt is read as seconds and shown as month-day hour:minute.
        holder.mTimeTv.text = getFormatFromSeconds(info.createAt, "MM-dd HH:mm")
        val num = info.num.toString()
        val text =
            holder.itemView.context.getString(R.string.LuckyBag_RecordSendOut, num)
        // The formatted text must contain num's digits: if indexOf returns -1, setSpan gets a
        // negative start and throws. If the digits also occur earlier in the text, the first
        // occurrence is the one colored.
        val indexText = text.indexOf(num)
        var spanText = SpannableStringBuilder(text)
        // For num "12" found at index 5, the span covers 5 to 7 with an exclusive end, so exactly
        // the two digits turn green.
        spanText.setSpan(
            ForegroundColorSpan(Color.parseColor("#45CD50")),
            indexText,
            indexText + num.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.mSendRemarkTV.text = spanText
        // Both branches set visibility because holders are recycled, and a GONE from an earlier
        // row would otherwise carry over.
        if (info.gold > 0) {
            holder.mReturnGoldLl.visibility = View.VISIBLE
            holder.mReturnGoldTv.text = info.gold.toString()
        } else {
            holder.mReturnGoldLl.visibility = View.GONE
        }
        // goldTotal fills the format argument of the total-gold string; it is shown whether or not
        // any gold was returned.
        holder.mTotalGoldTv.text = holder.itemView.context.getString(R.string.bubble_record_send_gold, info.goldTotal)


        // The listener is replaced on every bind, so the lambda captures this row's player and not
        // a recycled row's.
        holder.mHeadIv.setOnClickListener {
            EventBus.post(TimedEntry(info.player.playerId, true))
        }
    }

    private fun bindReceiveBubbleData(holder: ReceiveViewHolder, position: Int) {
        val info = mDataList[position]
        AvatarLoader.loadAvatarImage(holder.mHeadIv.context, info.player.icon, holder.mHeadIv, true)
        holder.mNameTv.text = info.player.name
        holder.mReceiveTimeTv.text = getFormatFromSeconds(info.createAt, "MM-dd HH:mm")
        // Received rows show info.gold through the receive-gold string, while sent rows show it
        // only as returned gold.
        holder.mGoldTv.text = holder.itemView.context.getString(R.string.bubble_record_receive_gold, info.gold)
        holder.mHeadIv.setOnClickListener {
            EventBus.post(TimedEntry(info.player.playerId, true))
        }
    }

}

/*
 * Shows who received from a red envelope, one row per RedEnvelopeLog. Each row binds the player's
 * avatar through GlideLoader with rounded corners, along with the player name, the claim time and
 * the gold amount placed into a string resource. Rows have no click handling or selection state,
 * so binding only copies fields from the log into the views.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.dalsarel.image.glide.GlideLoader
import com.dalsarel.utils.getFormatFromSeconds
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import pb.nano.RedEnvelopeExt

class JMReceiveResultAdapter(context: Context) : JMBaseRecyclerAdapter<RedEnvelopeExt.RedEnvelopeLog, JMReceiveResultAdapter.ViewHolder>(context) {



    override fun customViewHolder(group: ViewGroup?, i: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(group?.context).inflate(R.layout.bubble_item_receive_result, group, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val redEnvelopeLog = mDataList[i]
        // The icon is turned into a full URL by JMPathData.getHeadImgUrl, drawn with a corner
        // radius of 5, and the placeholder drawable is shown until it loads.
        GlideLoader.loadRoundImage(holder.mHeadIv, JMPathData.getHeadImgUrl(redEnvelopeLog.player.icon),5,R.drawable.skin_ic_rectangle_dark_placeholder)
        holder.mNameTv.text = redEnvelopeLog.player.name
        // createAt is treated as seconds and shown as month-day with 24-hour time.
        holder.mReceiveTimeTv.text = getFormatFromSeconds(redEnvelopeLog.createAt,"MM-dd HH:mm")
        // gold is substituted into the bubble_receive_money format string.
        holder.mMoneyTev.text = holder.itemView.context.getString(R.string.bubble_receive_money,redEnvelopeLog.gold)

    }


    /**
     * ButterKnife binds the views in init, so every lateinit field is set before onBindViewHolder
     * reads it.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.bubble_item_head_iv)
        lateinit var mHeadIv: ImageView

        @BindView(R.id.bubble_item_user_name_tv)
        lateinit var mNameTv: TextView

        @BindView(R.id.bubble_item_receive_time_tv)
        lateinit var mReceiveTimeTv: TextView

        @BindView(R.id.bubble_item_money_tv)
        lateinit var mMoneyTev: TextView



        init {
            ButterKnife.bind(this, itemView)
        }
    }

}

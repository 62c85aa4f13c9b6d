/*
 * Adapter that lists lucky bag receive records, RedEnvelopeLog items. Each row shows the player's
 * avatar, name, receive time and gold amount. customViewHolder inflates the row layout, and
 * ViewHolder binds its fields at construction. onBindViewHolder then fills the row from mDataList
 * by position.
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

class RoomFortuneBagReceiveResultAdapter(context: Context) :
    JMBaseRecyclerAdapter<RedEnvelopeExt.RedEnvelopeLog, RoomFortuneBagReceiveResultAdapter.ViewHolder>(context) {

    /**
     * 用于创建 ViewHolder 实例
     */
    override fun customViewHolder(group: ViewGroup?, i: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is passed only for layout params.
        val view: View = LayoutInflater.from(group?.context).inflate(
            R.layout.item_room_fortune_bg_receive_result,
            group,
            false
        )
        return ViewHolder(view)
    }

    /**
     * 用于对 RecyclerView 子项数据进行赋值，会在每个子项被滚动到屏幕内的时候执行
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // mDataList comes from the base adapter; i is expected to be within its range.
        val receiveRecord = mDataList[i]
        // 加载用户头像
        GlideLoader.loadRoundImage(
            holder.mHeadIv,
            JMPathData.getHeadImgUrl(receiveRecord.player.icon),
            5,
            R.drawable.skin_ic_rectangle_dark_placeholder
        )
        // 加载用户昵称
        holder.mNameTv.text = receiveRecord.player.name
        // 加载领取时间
        holder.mReceiveTimeTv.text =
            getFormatFromSeconds(receiveRecord.createAt, "MM-dd HH:mm")

        // 加载获奖金额
        holder.mMoneyTev.text = "${receiveRecord.gold}"

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.bubble_item_head_iv)
        lateinit var mHeadIv: ImageView

        @BindView(R.id.bubble_item_user_name_tv)
        lateinit var mNameTv: TextView

        @BindView(R.id.bubble_item_receive_time_tv)
        lateinit var mReceiveTimeTv: TextView

        @BindView(R.id.bubble_item_money_tv)
        lateinit var mMoneyTev: TextView

        /**
         * Binding in init means all four views are set before any onBindViewHolder call.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

}

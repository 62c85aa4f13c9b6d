/*
 * Binds one RoomHourRankItemBean into a ranked room row. The row shows the rank number, a colour
 * and background chosen by position, the room cover, the owner's avatar, the room name and the
 * score gap to first place. Taps post events on the EventBus, not callbacks. Each event carries
 * the row's playerId and the rankType given to the constructor, so one binder instance serves one
 * ranking list. ViewHolder finds the row's views once, and every bind reuses them.
 */
package com.tellalor.sing.app.room.rank.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import app.init.AppEnv

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.common.JMRoundImageView
import com.tellalor.sing.app.room.rank.data.EnterRoomEvent
import com.tellalor.sing.app.room.rank.data.OpenZoneEvent
import com.tellalor.sing.app.room.rank.data.RoomHourRankItemBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.DataFormatUtil
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

import app.display2.DensityUtil

import event.EventBus

class RoomHourRankingViewHolder(var rankType: Int) :
    ItemViewBinder<RoomHourRankItemBean, RoomHourRankingViewHolder.ViewHolder>() {
    /**
     * Returning true means this binder accepts any item the adapter offers it.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return true
    }

    override fun onBindViewHolder(holder: ViewHolder, data: RoomHourRankItemBean, position: Int) {
        // The shown rank is position + 2. Position 0 shows "2" and position 1 shows "3", so this
        // list holds entries from second place down.
        holder.rankIndexTV.text = (position + 2).toString()
        // The grey colour and no4 background are defaults for position 2 and later. Only positions
        // 0 and 1 override them, with the no2 and no3 images that match shown ranks 2 and 3.
        var rankIndexColor = Color.parseColor("#ff838696")
        var rankContainerBgRes = R.mipmap.img_room_hour_ranking_no4_bg
        when (position) {
            0 -> {
                rankIndexColor = Color.parseColor("#ffabc3e0")
                rankContainerBgRes = R.mipmap.img_room_hour_ranking_no2_bg
            }
            1 -> {
                rankIndexColor = Color.parseColor("#ffffa149")
                rankContainerBgRes = R.mipmap.img_room_hour_ranking_no3_bg
            }
        }

        // Background and colour are set on every bind, so a recycled row never keeps a previous
        // row's style.
        holder.itemContainer.setBackgroundResource(rankContainerBgRes)
        holder.rankIndexTV.setTextColor(rankIndexColor)

        holder.avatarIV.setBorderRadius(DensityUtil.dp(9f))
        GlideLoader.loadImage(
            holder.avatarIV,
            JMPathData.getHeadImgUrl(data.roomIcon),
            R.mipmap.skin_ic_rectangle_dark_placeholder
        )

        GlideLoader.loadCircleAvatar(
            holder.ownerAvatarIV,
            JMPathData.getHeadImgUrl(data.playerIcon)
        )

        holder.roomNameTV.text = data.roomName
        // The gap is no1Score - score. For example, 5000 - 3200 = 1800, which DataFormatUtil
        // formats before it goes into the DistanceTop1 string. The result is parsed as HTML, so
        // markup in that string is rendered.
        holder.charmDiffTV.text =
            HtmlCompat.fromHtml(
                AppEnv.getFormattedString(
                    R.string.DistanceTop1,
                    DataFormatUtil.getValueFormatted(
                        data.no1Score - data.score
                    )
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // Listeners are set again on each bind so they capture this row's data rather than a
        // recycled row's.
        holder.ownerAvatarIV.singleClick {
            EventBus.post(OpenZoneEvent(data.playerId, rankType))
        }
        // The whole row opens the room, while the avatar alone opens the owner's zone. Both events
        // are keyed by playerId.
        holder.itemContainer.singleClick {
            EventBus.post(EnterRoomEvent(data.playerId, rankType))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out RoomHourRankItemBean> {
        return ViewHolder(inflate(parent, ITEM_ID))
    }

    class ViewHolder(itemView: View) : ItemViewHolder<RoomHourRankItemBean>(itemView) {
        val context: Context = itemView.context
        val rankIndexTV: TextView = itemView.findViewById(R.id.rankIndexTV)
        val itemContainer: ConstraintLayout = itemView.findViewById(R.id.itemContainer)
        val avatarIV: JMRoundImageView = itemView.findViewById(R.id.avatarIV)
        val ownerAvatarIV: ImageView = itemView.findViewById(R.id.ownerAvatarIV)
        val roomNameTV: TextView = itemView.findViewById(R.id.roomNameTV)
        val charmDiffTV: TextView = itemView.findViewById(R.id.charmDiffTV)
    }

    companion object {
        val ITEM_ID = R.layout.item_room_hour_ranking_list
    }
}

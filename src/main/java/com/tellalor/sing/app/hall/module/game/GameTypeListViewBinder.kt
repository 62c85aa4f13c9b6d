/*
 * Binds every JmRoomExt.SudGameMeta into a game tile: a rounded icon from its CDN path, a
 * language-specific badge when one exists, and a leading padding view shown only at position 0. A
 * click posts StartGameMatchEvent(key, pattern, 1) to the EventBus and then records analytics for
 * the game key.
 */
package com.tellalor.sing.app.hall.module.game

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.display2.DensityUtil
import pb.nano.JmRoomExt
import app.util.LocaleUtils
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.game.event.StartGameMatchEvent
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import event.EventBus

/**
 * 游戏房大厅-游戏列表分页adapter
 */
class GameTypeListViewBinder : ItemViewBinder<JmRoomExt.SudGameMeta, GameTypeListViewBinder.ViewHolder>() {

    companion object {
        const val TAG = "PlayedGameHisViewBinder"
        val LAYOUT_RES_ID = R.layout.item_home_game_type_list
    }

    val layoutResId: Int
        get() {
            return LAYOUT_RES_ID
        }

    /**
     * Any SudGameMeta is accepted, whatever its field values.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is JmRoomExt.SudGameMeta
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out JmRoomExt.SudGameMeta> {
        return ViewHolder(inflate(parent, layoutResId))
    }

    override fun onBindViewHolder(holder: ViewHolder, data: JmRoomExt.SudGameMeta, position: Int) {
        // The icon path goes through JMPathData.getOssCdnUrl and is drawn with 4dp rounded
        // corners.
        GlideLoader.loadRoundImage(
            holder.gameIconIV,
            JMPathData.getOssCdnUrl(data.icon),
            DensityUtil.dp2px(4f)
        )
        // Hiding uses INVISIBLE rather than GONE, so the badge keeps its space in the layout.
        if (data.badges.isNullOrEmpty()) {
            holder.badgeIV.visibility = View.INVISIBLE
        } else {
            holder.badgeIV.visibility = View.VISIBLE
            // The badge URL is picked by the current language code. An empty or absent entry hides
            // the badge.
            val badgeUrl = data.badges[LocaleUtils.getLanguage()]
            if (!TextUtils.isEmpty(badgeUrl))
                GlideLoader.loadImage(holder.badgeIV, JMPathData.getOssCdnUrl(badgeUrl))
            else
                holder.badgeIV.visibility = View.INVISIBLE
        }
        // Because tiles are recycled, the GONE branch is needed to hide a padding view left
        // visible by an earlier bind at position 0.
        holder.paddingView.visibility = if (position == 0) View.VISIBLE else View.GONE
        // 点击效果
        holder.itemContainer.singleClick(1000) {
            // The event carries the game key and pattern plus the constant 1, and it is posted
            // before the analytics call.
            val startGameMatchEvent = StartGameMatchEvent(
                data.key,
                data.pattern,
                1
            )
            EventBus.post(startGameMatchEvent)
            AnalyticsHelper.trackClickRecommendedGame(data.key)
        }
    }

    class ViewHolder(itemView: View) : ItemViewHolder<JmRoomExt.SudGameMeta>(itemView) {
        val context = itemView.context
        val itemContainer: View = itemView.findViewById(R.id.itemContainer)
        val gameIconIV: ImageView = itemView.findViewById(R.id.iv_game_icon)
        val badgeIV: ImageView = itemView.findViewById(R.id.iv_badge)
        val gameNameTV: TextView = itemView.findViewById(R.id.tv_game_name)
        val paddingView: View = itemView.findViewById(R.id.paddingView)
    }
}

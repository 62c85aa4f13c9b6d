/*
 * Binds one played-game history entry into a list row. The row shows the game's icon and a name in
 * the device language, and a tap asks the match flow to start that game. The adapter calls
 * onCreateViewHolder to inflate the row and cache its three views. It then calls onBindViewHolder
 * to fill them from a PlayedGameHisBean, and the two diff callbacks decide when rows count as the
 * same or changed.
 */
package com.tellalor.sing.app.hall.module.game

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.game.bean.PlayedGameHisBean
import com.tellalor.sing.app.hall.module.game.event.StartGameMatchEvent
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import app.display2.DensityUtil
import app.util.LocaleUtils
import event.EventBus

class PlayedGameHisViewBinder : ItemViewBinder<PlayedGameHisBean, PlayedGameHisViewBinder.ViewHolder>() {
  companion object {
    const val TAG = "PlayedGameHisViewBinder"
    val LAYOUT_RES_ID: Int = R.layout.item_played_game_his
  }
  class ViewHolder(itemView: View) : ItemViewHolder<PlayedGameHisBean>(itemView) {
    val context: Context = itemView.context
    val itemContainer : View = itemView.findViewById(R.id.itemContainer)
    val gameIconIV: ImageView = itemView.findViewById(R.id.iv_game_icon)
    val gameNameTV: TextView = itemView.findViewById(R.id.tv_game_name)
  }

  override fun dataCouldBind(anyData: Any): Boolean = anyData is PlayedGameHisBean

  fun getLayoutResId(): Int {
    return LAYOUT_RES_ID
  }

  override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out PlayedGameHisBean> {
    val itemView = inflate(parent, getLayoutResId())
    return ViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: ViewHolder, data: PlayedGameHisBean, position: Int) {
    // The icon path is turned into a CDN URL and drawn with 4 dp rounded corners, with the dark
    // placeholder shown until it loads.
    GlideLoader.loadRoundImage(holder.gameIconIV,
        JMPathData.getOssCdnUrl(data.gameIcon),
        DensityUtil.dpToPx(4f),
            R.drawable.skin_ic_rectangle_dark_placeholder)

    // Only the Arabic device language picks gameNameAr; every other language falls back to
    // gameNameEn.
    if (LocaleUtils.getLanguage() == "ar") {
      holder.gameNameTV.text = data.gameNameAr
    } else {
      holder.gameNameTV.text = data.gameNameEn
    }

    // Taps within 1000 ms of the previous one are ignored, so one press posts one match event and
    // one analytics click.
    holder.itemContainer.singleClick(1000) {
      EventBus.post(StartGameMatchEvent(data.gameKey, data.pattern, 1))
      AnalyticsHelper.trackClickPlayedGameName(data.gameKey)
    }
  }

  override fun areItemsTheSame(
    oldItem: PlayedGameHisBean,
    newItem: PlayedGameHisBean
  ): Boolean {
    return super.areItemsTheSame(oldItem, newItem)
  }

  override fun areContentsTheSame(
    oldItem: PlayedGameHisBean,
    newItem: PlayedGameHisBean
  ): Boolean {
    // Two entries with the same gameKey count as unchanged, so a new name or icon under an
    // existing key is not redrawn by diffing.
    return oldItem.gameKey == newItem.gameKey
  }

}

/*
 * Binds the game room list's footer row for a multi-type adapter. It claims only GameRoomListBean
 * items whose type is 1 and inflates item_game_room_list_footer for them. Binding does nothing
 * beyond a debug log, so the footer shows the layout exactly as inflated.
 */
package com.tellalor.sing.app.hall.module.game

import android.view.View
import android.view.ViewGroup
import app.log.Logger
import com.tellalor.sing.app.hall.module.game.bean.GameRoomListBean
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

class GameRoomListFooterViewBinder :
    ItemViewBinder<GameRoomListBean, GameRoomListFooterViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: GameRoomListBean, position: Int) {
        Logger.debug(TAG, "onBindViewHolder")
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // Any other class, or a GameRoomListBean of another type, returns false.
        return anyData is GameRoomListBean && anyData.type == 1
    }

    fun getLayoutResId(): Int {
        return LAYOUT_RES_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out GameRoomListBean> {
        return ViewHolder(inflate(parent, getLayoutResId()))
    }

    class ViewHolder(itemView: View) : ItemViewHolder<GameRoomListBean>(itemView)

    companion object {
        const val TAG = "GameRoomListFooterViewBinder"
        val LAYOUT_RES_ID = R.layout.item_game_room_list_footer
    }
}

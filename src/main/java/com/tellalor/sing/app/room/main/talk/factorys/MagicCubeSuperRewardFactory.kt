/*
 * Builds the chat row for a magic cube super reward message: the factory inflates a fixed layout,
 * wraps it in a holder, and the holder's bind passes each message to the base holder.
 */
package com.tellalor.sing.app.room.main.talk.factorys

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.gift.chat.BaseChatViewFactory
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.dravivo.common.R

/**
 * 魔方中奖
 */
class MagicCubeSuperRewardFactory : BaseChatViewFactory() {

    override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves adding the row to the parent up to the
        // RecyclerView, not this call.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_chat_magic_cube_super_reward, parent, false)
        return MagicCubeSuperRewardHolder(view)
    }

    class MagicCubeSuperRewardHolder(itemView: View) : JMBaseViewHolder<JMTalkMessage>(itemView) {

        private val GIFT_ICON = "#GiftIcon"

        override fun bind(message: JMTalkMessage?) {
            // Base binding runs first and gets the message even when it is null.
            super.bind(message)
            if (null != message && null != message.data) {
                message.id
                message.data
            }
        }
    }


}

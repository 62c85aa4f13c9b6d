/*
 * Shows chat messages of type 32 as a single text row holding the message content, with no click
 * handling.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

class PunchCardMsgViewHolder : ItemViewBinder<JMTalkMessage, PunchCardMsgViewHolder.ViewHolder>() {
    /**
     * Accepts only a JXMessage whose type is 32; any other object returns false.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val message = if (anyData is JXMessage) anyData else null
        return message != null && message.type == 32
    }

    /**
     * Rows match only when both id and localId are equal.
     */
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.id == newItem.id && oldItem.localId == newItem.localId
    }

    /**
     * The content is assigned on every bind, so a recycled row never keeps text from an earlier
     * message.
     */
    override fun onBindViewHolder(holder: ViewHolder, message: JMTalkMessage, position: Int) {
        val content = message.content
        holder.tvContent.text = content
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent inflate ITEM_ID)
    }

    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {
        val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
    }

    companion object {
        val ITEM_ID = R.layout.room_chat_item_punchcard
    }
}

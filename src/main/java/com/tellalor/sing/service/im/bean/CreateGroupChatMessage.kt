/*
 * Handles a group-creation notice the same way as the common tips message: element bytes go into
 * extInfo with priority 120003, and the bubble views are hidden. It also hides the sending
 * indicator and forces status 2 before showStatus.
 */
package com.tellalor.sing.service.im.bean

import android.content.Context
import android.view.View

import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage

class CreateGroupChatMessage(msg: IMMessage?): JMTMessage() {
    init {
        message = msg
    }
    override fun showMessage(holder: JMChatAdapterViewHolder?, context: Context?) {
        clearView(holder)

        // 消息数据
        val customElement: IMCustomElement? = this.message.element as? IMCustomElement
        customElement?.let { elem ->
            elem.data?.let{ data ->
                message.priority = 120003
                message.extInfo = String(data)
            }
        }


        holder?.leftNickNameTV?.visibility = View.GONE
        holder?.leftMessage?.visibility = View.GONE
        holder?.leftAvatar?.visibility = View.GONE
        holder?.rightMessage?.visibility = View.GONE
        holder?.rightAvatar?.visibility = View.GONE
        holder?.sending?.visibility = View.GONE
        // Overwrites whatever status the message had with 2 on every render, just before
        // showStatus.
        message.setMsgStatus(2)

        showStatus(holder)
    }

    override fun save() {
    }

    override fun getSummary(): String {
        return ""
    }
}

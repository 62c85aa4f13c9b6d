/*
 * Turns a custom element into a tips entry: the element's bytes are decoded into a string and
 * stored in extInfo with priority 120003. The nickname, message and avatar views are hidden before
 * showStatus runs. Both the summary and save are empty.
 */
package com.tellalor.sing.service.im.bean

import android.content.Context
import android.view.View

import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage

class CommonTipsMessage(msg: IMMessage?): JMTMessage() {
    init {
        message = msg
    }
    override fun showMessage(holder: JMChatAdapterViewHolder?, context: Context?) {
        clearView(holder)

        // 消息数据
        val customElement: IMCustomElement? = this.message.element as? IMCustomElement
        // The safe cast and null data check leave priority and extInfo unchanged for non-custom or
        // empty elements.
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

        showStatus(holder)
    }

    override fun save() {
    }

    override fun getSummary(): String {
        return ""
    }
}

/*
 * Renders a call-record message as a bubble: it inflates a call layout into the bubble view and
 * decodes the custom element's bytes as JSON into ImVideoCallBean to get the label text. It then
 * shows the left or right container depending on isSelf, and finishes with the shared status
 * handling. The chat-list summary is a fixed string, and save does nothing.
 */
package com.tellalor.sing.service.im.bean

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.app.im.bean.ImVideoCallBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.JsonUtils
import com.dravivo.common.R

import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator

class AudioCallMessage(msg :IMMessage?): JMTMessage() {
    init {
        message = msg
    }

    override fun showMessage(viewHolder: JMChatAdapterViewHolder, context: Context) {
        clearView(viewHolder)
        // 自定义消息message, 显示需要对element会话做判定
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.audio_call_layout, getBubbleView(viewHolder), false)
        val ll = inflate as LinearLayout
        val leftContainer = ll.findViewById<LinearLayout>(R.id.leftVideoCallContainer)
        val leftTV = ll.findViewById<TextView>(R.id.leftVideoCallMessageTV)
        val rightContainer = ll.findViewById<LinearLayout>(R.id.rightVoiceCallContainer)
        val rightTV = ll.findViewById<TextView>(R.id.rightVideoCallMessageTV)
        // A hard cast, so showMessage expects a custom element; any other element type throws
        // ClassCastException here.
        val customElement = this.message.element as IMCustomElement

        // Stays empty when the element has no data or the JSON does not parse into a bean, so both
        // labels show blank text.
        var text: String? = ""
        customElement.data?.let {
            val videoCallBean = JsonUtils.fromJson(String(it), ImVideoCallBean::class.java)
            videoCallBean?.let { bean ->
                text = bean.text
                // A remote record of type 1 replaces the bean's own text with the Video_Cancelled
                // string; the sender-versus-master comparison leads to that same string in both
                // branches.
                if (bean.remoteMsg && bean.type == 1) {
                    val senderId = bean.senderId
                    val masterId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
                    text = if (senderId == masterId.toString()) {
                        AppEnv.getString(R.string.Video_Cancelled)
                    } else AppEnv.getString(R.string.Video_Cancelled)
                }
            }
        }


        // Both labels get the same text; only the visibility below decides which side the user
        // sees.
        leftTV.text = text
        rightTV.text = text
        if (isSelf) {
            leftContainer.visibility = View.GONE
            rightContainer.visibility = View.VISIBLE
        } else {
            leftContainer.visibility = View.VISIBLE
            rightContainer.visibility = View.GONE
        }

        // The layout is attached only after its text and visibility are set, with the error views
        // hidden afterwards.
        getBubbleView(viewHolder).addView(ll)
        viewHolder.errorMsg.visibility = View.GONE
        viewHolder.error.visibility = View.GONE
        showStatus(viewHolder)

        // Status 3 is only logged; the view is not changed for it.
        if (message.msgStatus == 3) {
            Logger.info("WOOHOO_IM", "send message fail")
        }
    }

    override fun getSummary(): String {
        return AppEnv.getString(R.string.IM_ChatList_Video)
    }

    override fun save() {
    }
}

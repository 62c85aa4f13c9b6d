/*
 * Draws a call record in the chat by inflating a layout into the row's bubble container each time
 * the row is shown. The custom element's bytes are decoded as UTF-8 JSON into ImVideoCallBean, and
 * the bean's text becomes the label. For a remote message of type 1, that text is replaced with
 * the cancelled string. Both side labels get the same text, and only the container for the
 * sender's side is made visible. save does nothing, and the summary is a fixed string.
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
import app.service.ServiceLocator
import app.log.Logger

class VideoCallMessage(message: IMMessage?) : JMTMessage() {
    init {
        this.message = message
    }

    override fun save() {}
    override fun showMessage(viewHolder: JMChatAdapterViewHolder, context: Context) {
        clearView(viewHolder)
        val inflater = LayoutInflater.from(context)
        val root =
            inflater.inflate(R.layout.video_call_layout, getBubbleView(viewHolder), false) as LinearLayout
        val leftContainer = root.findViewById<LinearLayout>(R.id.leftVideoCallContainer)
        val leftVoiceCallMessageTV = root.findViewById<TextView>(R.id.leftVideoCallMessageTV)
        val rightContainer = root.findViewById<LinearLayout>(R.id.rightVoiceCallContainer)
        val rightVoiceCallMessageTV = root.findViewById<TextView>(R.id.rightVideoCallMessageTV)
        val element = message.getElement()
        var data = ""
        // Requires the element to be an IMCustomElement, since the cast fails for any other
        // element type. Null data leaves the text empty.
        if ((element as IMCustomElement).getData() != null) {
            val bean = JsonUtils.fromJson(
                String(element.getData(), Charsets.UTF_8),
                ImVideoCallBean::class.java
            )
            // If fromJson returns null, the label stays empty and the cancel check below is
            // skipped.
            data = if (bean == null) "" else bean.text
            // a cancelled call from the remote side shows the cancelled text
            if (bean != null && bean.remoteMsg && bean.type == 1) {
                // Both branches return the same string, so the sender check does not change what
                // is shown.
                data = if (bean.senderId == ServiceLocator.getService(
                        IJMUserService::class.java
                    ).userSession?.masterProfile?.id.toString()
                ) {
                    AppEnv.getString(R.string.Video_Cancelled)
                } else {
                    AppEnv.getString(R.string.Video_Cancelled)
                }
            }
        }
        // Both labels get the text, and the visibility switch below decides which one is seen.
        leftVoiceCallMessageTV.text = data
        rightVoiceCallMessageTV.text = data
        // Own messages show the right container and others show the left one.
        if (isSelf()) {
            leftContainer.visibility = View.GONE
            rightContainer.visibility = View.VISIBLE
        } else {
            leftContainer.visibility = View.VISIBLE
            rightContainer.visibility = View.GONE
        }
        getBubbleView(viewHolder).addView(root)
        // The error views are hidden before showStatus runs as the last view step.
        viewHolder.errorMsg.visibility = View.GONE
        viewHolder.error.visibility = View.GONE
        showStatus(viewHolder)
        // A msgStatus of 3 only writes a log line; the view is not changed for it.
        if (message.msgStatus == 3) {
            Logger.info("WOOHOO_IM", "send message fail")
        }
    }

    /**
     * The preview is a fixed string, whatever the bean contains.
     */
    override fun getSummary(): String {
        return AppEnv.getString(R.string.IM_ChatList_Video)
    }
}

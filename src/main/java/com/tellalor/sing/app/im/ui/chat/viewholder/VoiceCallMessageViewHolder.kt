/*
 * Renders one voice call message in the IM chat list: on the right side when the current user sent
 * it and on the left otherwise. The adapter first asks dataCouldBind whether an item belongs here.
 * It then uses areItemsTheSame and areContentsTheSame to decide whether a row must be rebound,
 * creates the nested ViewHolder, and fills it in onDispatchBindViewHolder. The visible text comes
 * from JSON bytes carried in the message's custom element, decoded as UTF-8 into ImVideoCallBean.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.init.AppEnv
import app.service.ServiceLocator
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.app.im.bean.ImVideoCallBean
import com.tellalor.sing.service.im.bean.AudioCallMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.JsonUtils
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder

class VoiceCallMessageViewHolder(otherUser: JMFriendBean?) :
    BaseImMessageViewHolder<AudioCallMessage, VoiceCallMessageViewHolder.ViewHolder>(otherUser) {

    companion object {
        val ITEM_LAYOUT_ID = R.layout.item_im_voice_call_message
        const val TAG = "VoiceCallMessageViewHolder"
    }

    /**
     * Both containers get the same listener because only one of them is visible for a given
     * message, and the row may later be reused for the other side.
     */
    override fun onSetLongClickListener(
        holder: ViewHolder,
        onLongClickListener: View.OnLongClickListener,
    ) {
        holder.leftVoiceCallContainer.setOnLongClickListener(onLongClickListener)
        holder.rightVoiceCallContainer.setOnLongClickListener(onLongClickListener)
    }

    /**
     * Only AudioCallMessage items whose custom element desc equals the voice call marker are
     * accepted; any other item type makes the safe cast yield null, so the result is false.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return (anyData as? AudioCallMessage)?.let {
            val element = it.message.element as IMCustomElement
            element.desc == "CUSTOM_MESSAGE_VOICE_CALL"
        } ?: false
    }

    /**
     * Identity rests on msgId alone, so an item whose content changed but whose id did not is
     * still treated as the same row.
     */
    override fun areItemsTheSame(oldItem: AudioCallMessage, newItem: AudioCallMessage): Boolean {
        return oldItem.message.msgId == newItem.message.msgId
    }

    override fun areContentsTheSame(
        oldItem: AudioCallMessage,
        newItem: AudioCallMessage,
    ): Boolean {
        // Every field that can change the shown side or text is compared, and the element bytes
        // are compared by content, since two separate arrays holding identical JSON are unequal by
        // reference.
        val oldElement = oldItem.message.element as IMCustomElement
        val newElement = newItem.message.element as IMCustomElement
        return oldItem.message.msgId == newItem.message.msgId &&
                oldItem.desc == newItem.desc &&
                oldItem.message.sender == newItem.message.sender &&
                oldItem.message.timestamp == newItem.message.timestamp &&
                oldItem.message.customData == newItem.message.customData &&
                oldItem.status == newItem.status &&
                oldElement.desc == newElement.desc &&
                oldElement.data.contentEquals(newElement.data)
    }

    override fun onDispatchBindViewHolder(holder: ViewHolder, data: AudioCallMessage, position: Int) {
        val leftVoiceCallMessageTV: TextView

        // Both halves are set on every bind because the holder may be reused from a row belonging
        // to the other side.
        if (data.isSelf) {
            holder.rightVoiceCallContainer.visibility = View.VISIBLE
            holder.leftVoiceCallContainer.visibility = View.GONE
        } else {
            // other message
            holder.rightVoiceCallContainer.visibility = View.GONE
            holder.leftVoiceCallContainer.visibility = View.VISIBLE
        }

        if (data.isSelf) {
            holder.rightVoiceCallMessageTV.visibility = View.VISIBLE
            holder.leftVoiceCallMessageTV.visibility = View.GONE

            // The local variable holds whichever text view is visible; in this branch it is the
            // right-hand one.
            leftVoiceCallMessageTV = holder.rightVoiceCallMessageTV
        } else {
            // other message
            holder.rightVoiceCallMessageTV.visibility = View.GONE
            holder.leftVoiceCallMessageTV.visibility = View.VISIBLE

            leftVoiceCallMessageTV = holder.leftVoiceCallMessageTV
        }

        data.message.let {
            // Starting empty means that a missing payload, or JSON that fails to parse, writes
            // blank text rather than leaving text from a reused row.
            var msgText = ""
            val element = it.element as IMCustomElement
            if (element.data != null) {
                JsonUtils.fromJson(
                    String(element.data, charset = Charsets.UTF_8),
                    ImVideoCallBean::class.java
                )?.let { imBean ->
                    msgText = imBean.text
                    // For a remote message of type 1, the JSON text is replaced by a localized
                    // string, after comparing the sender id with the signed-in user's profile id
                    // read from the user service session.
                    if (imBean.remoteMsg && imBean.type == 1) {
                        val senderId = imBean.senderId
                        val masterId =
                            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
                        msgText = if (senderId == masterId.toString()) {
                            AppEnv.getString(R.string.Video_Cancelled)
                        } else {
                            AppEnv.getString(R.string.Video_Cancelled)
                        }
                    }
                }
            }
            // This runs outside the payload check, so the visible text view is written on every
            // bind.
            leftVoiceCallMessageTV.text = msgText
        }
    }

    /**
     * Inflates the shared item layout and wraps it in the nested holder defined below.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out AudioCallMessage> =
        ViewHolder(inflate(parent, ITEM_LAYOUT_ID))

    /**
     * Looks up the left and right containers and text views once at creation, so every later bind
     * reuses these references.
     */
    class ViewHolder(itemView: View) :
        BaseImViewHolder<AudioCallMessage>(itemView) {
        val leftVoiceCallContainer: LinearLayout = itemView.findViewById(R.id.leftVoiceCallContainer)
        val rightVoiceCallContainer: LinearLayout = itemView.findViewById(R.id.rightVoiceCallContainer)
        val leftVoiceCallMessageTV: TextView = itemView.findViewById(R.id.leftVoiceCallMessageTV)
        val rightVoiceCallMessageTV: TextView = itemView.findViewById(R.id.rightVoiceCallMessageTV)
    }
}

/*
 * Renders video-call custom IM messages in a chat list. It claims items whose custom element is
 * marked as a video call, diffs them by message id and then by content, and binds text into either
 * the right (own) or the left (peer) bubble. At bind time the element's UTF-8 JSON payload is
 * parsed into ImVideoCallBean to choose the shown text. The nested ViewHolder looks up both
 * bubbles' views once and keeps them for reuse.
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
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.VideoCallMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.JsonUtils
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder

class VideoCallMessageViewHolder(
    bean: JMFriendBean?
) : BaseImMessageViewHolder<VideoCallMessage, VideoCallMessageViewHolder.ViewHolder>(bean) {

    companion object {
        const val TAG = "VideoCallMessageViewHolder"

        val ITEM_LAYOUT_ID = R.layout.item_im_video_call_message
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // Only VideoCallMessage items whose custom element desc equals the video-call marker are
        // claimed; other custom messages fall through to other holders.
        return anyData is VideoCallMessage && (anyData.message.element as IMCustomElement).desc == "CUSTOM_MESSAGE_VIDEO_CALL"
    }

    /**
     * Besides the message fields, the raw payload bytes are compared with contentEquals, so a
     * changed payload under the same msgId still causes a rebind.
     */
    override fun areContentsTheSame(oldItem: VideoCallMessage, newItem: VideoCallMessage): Boolean {
        val oldElement = oldItem.message.element as IMCustomElement
        val newElement = newItem.message.element as IMCustomElement
        return oldItem.message.msgId == newItem.message.msgId
                && oldItem.desc == newItem.desc
                && oldItem.message.sender == newItem.message.sender
                && oldItem.message.timestamp == newItem.message.timestamp
                && oldItem.message.nickName == newItem.message.nickName
                && oldItem.status == newItem.status
                && oldElement.desc == newElement.desc
                && oldElement.data.contentEquals(newElement.data)
    }

    /**
     * Identity is the msgId alone; areContentsTheSame then decides whether the row must be
     * redrawn.
     */
    override fun areItemsTheSame(oldItem: VideoCallMessage, newItem: VideoCallMessage): Boolean {
        return oldItem.message.msgId == newItem.message.msgId
    }

    override fun onDispatchBindViewHolder(holder: ViewHolder, data: VideoCallMessage, position: Int) {
        // Both sides are set on every bind because rows are recycled, and a row reused from the
        // other side would otherwise keep its old visibility.
        if (data.isSelf) {
            holder.rightVideoCallContainer.visibility = View.VISIBLE
            holder.leftVideoCallContainer.visibility = View.GONE
        } else {
            holder.rightVideoCallContainer.visibility = View.GONE
            holder.leftVideoCallContainer.visibility = View.VISIBLE
        }
        if (data.isSelf) {
            holder.rightVideoCallMessageTV.visibility = View.VISIBLE
            holder.leftVideoCallMessageTV.visibility = View.GONE
        } else {
            holder.rightVideoCallMessageTV.visibility = View.GONE
            holder.leftVideoCallMessageTV.visibility = View.VISIBLE
        }

        val message = (data.message.element as IMCustomElement)
        // A payload with remoteMsg true and type 1 yields the localized Video_Cancelled string;
        // any other parsed payload shows bean.text. A null payload or a failed parse leaves the
        // text empty.
        val imBean: String = if (message.data != null) {
            val bean = JsonUtils.fromJson(String(message.data!!, Charsets.UTF_8), ImVideoCallBean::class.java)
            if (bean != null) {
                if (bean.remoteMsg && bean.type == 1) {
                    if (bean.senderId == ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id.toString()
                    ) {
                        AppEnv.getString(R.string.Video_Cancelled)
                    } else AppEnv.getString(R.string.Video_Cancelled)
                } else {
                    bean.text
                }
            } else {
                ""
            }
        } else {
            ""
        }


        // Picks the same side that was made visible above, so the text lands in the shown bubble.
        if (data.isSelf) {
            holder.rightVideoCallMessageTV
        } else {
            holder.leftVideoCallMessageTV
        }.text = imBean

    }

    /**
     * The listener goes on both containers because only one is visible for a given row.
     */
    override fun onSetLongClickListener(holder: ViewHolder, onLongClickListener: View.OnLongClickListener) {
        holder.leftVideoCallContainer.setOnLongClickListener(onLongClickListener)
        holder.rightVideoCallContainer.setOnLongClickListener(onLongClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out VideoCallMessage> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    /**
     * Holds the container and text view of each side, found once at creation so that binds need no
     * lookups.
     */
    class ViewHolder(itemView: View) : BaseImViewHolder<VideoCallMessage>(itemView) {
        val leftVideoCallContainer: LinearLayout = itemView.findViewById(R.id.leftVideoCallContainer)
        val rightVideoCallContainer: LinearLayout = itemView.findViewById(R.id.rightVideoCallContainer)

        val leftVideoCallMessageTV: TextView = itemView.findViewById(R.id.leftVideoCallMessageTV)
        val rightVideoCallMessageTV: TextView = itemView.findViewById(R.id.rightVideoCallMessageTV)

    }
}

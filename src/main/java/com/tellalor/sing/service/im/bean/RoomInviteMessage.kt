/*
 * Shows a room invitation inside a chat row and lets the reader act on it. showMessage resets the
 * row and shows only the left or right invite view, depending on who sent the message. It then
 * fills that view from mRoomInviteBean and registers this object as the view's listener. A tap
 * comes back through onJoinRoom. That call refuses an invite to the room the user is already in;
 * otherwise it posts an invite record on the event bus for other code to handle.
 */
package com.tellalor.sing.service.im.bean

import android.content.Context
import android.view.View
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.widget.im.RoomInviteMessageView
import com.dravivo.common.R
import app.init.AppEnv
import event.EventBus
import app.service.ServiceLocator
import app.im.payload.ImPayloads
import toast.ToastUtil

class RoomInviteMessage(message: IMMessage) : JMCustomMessage(message), RoomInviteMessageView.RoomInviteMessageViewListener {


    override fun onJoinRoom() {
        joinRoom()
    }

    /**
     * join to room
     */
    private fun joinRoom() {
        // Does nothing when no invite payload is available.
        if (mRoomInviteBean != null) {
            // 如果是用户当前所处的房间ID
            if (mRoomInviteBean?.getRoomId() == ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo()
                    .getRoomId()
            ) {
                // Equal ids show a toast and return without posting any event.
                ToastUtil.show(R.string.api_is_same_room)
                return
            }
            // The record carries the sender's id as a Long, the constant 4 and the invite bean.
            EventBus.post(
                ImPayloads.RoomInviteRecord(
                    message.senderUserID.toLong(),
                    4,
                    mRoomInviteBean
                )
            )
        }
    }

    private fun showRoomInviteViewLayout(holder: JMChatAdapterViewHolder) {
        // Exactly one invite view is visible: the right one for own messages, the left one for
        // others. Both plain text bubbles are hidden.
        holder.leftRoomInviteView.visibility = if (isSelf()) View.GONE else View.VISIBLE
        holder.rightRoomInviteView.visibility = if (!isSelf()) View.GONE else View.VISIBLE
        holder.rightMessage.visibility = View.GONE
        holder.leftMessage.visibility = View.GONE
    }

    override fun showMessage(viewHolder: JMChatAdapterViewHolder, context: Context) {
        clearView(viewHolder)
        showStatus(viewHolder)
        showRoomInviteViewLayout(viewHolder)
        // The listener is set on the same side's view that was filled, so a tap on it reaches
        // onJoinRoom.
        if (!message.isSelfFlag) {
            //其他人
            viewHolder.leftRoomInviteView.updateViews(mRoomInviteBean)
            viewHolder.leftRoomInviteView.setRoomInviteMessageViewListener(this)
        } else {
            //自己
            viewHolder.rightRoomInviteView.updateViews(mRoomInviteBean)
            viewHolder.rightRoomInviteView.setRoomInviteMessageViewListener(this)
        }
        // Runs after the invite view is configured, as the last step of binding.
        setupImFeeTips4Sender(viewHolder)
    }

    /**
     * The chat list preview is a fixed invite string that does not depend on the room data.
     */
    override fun getSummary(): String {
        return AppEnv.getString(R.string.Invite_Friends_IM)
    }
}

/*
 * Shows a game invitation inside a chat row and lets the reader join the room it points to.
 * showMessage resets the row and shows only the left or right invite view for the message's side.
 * When sudgameInviteBean is set, it fills that view and registers this object as the view's
 * listener. A tap arrives at onJoinRoom, which rejects the room the user already occupies and
 * otherwise posts a SudgameInviteRecord on the event bus.
 */
package com.tellalor.sing.service.im.bean

import android.content.Context
import android.view.View
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.widget.im.SudgameInviteMessageView
import com.dravivo.common.R
import app.init.AppEnv
import event.EventBus
import app.service.ServiceLocator
import app.im.payload.ImPayloads
import toast.ToastUtil

// 开黑组队邀请
class SudgameInviteMessage(message: IMMessage) : JMCustomMessage(message), SudgameInviteMessageView.SudgameInviteListener {
    override fun onJoinRoom() {
        joinRoom()
    }

    /**
     * join to room
     */
    private fun joinRoom() {

        // Nothing happens when the invite bean is null.
        if (sudgameInviteBean != null) {
            // 如果是用户当前所处的房间ID
            if (sudgameInviteBean?.getRoomId() == ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo()
                    .getRoomId()
            ) {
                // Matching the current room shows a toast and stops here, so no event is posted.
                ToastUtil.show(R.string.api_is_same_room)
                return
            }
            // Unlike the room invite, this record carries 0L, an empty string and the constant 5
            // instead of the sender's id.
            EventBus.post(
                ImPayloads.SudgameInviteRecord(0L, "", 5, sudgameInviteBean)
            )
        }
    }

    private fun showRoomInviteViewLayout(holder: JMChatAdapterViewHolder) {
        // Own messages show the right view and others show the left one. The plain bubbles are
        // hidden in both cases.
        holder.leftSudgameInviteView.visibility = if (isSelf()) View.GONE else View.VISIBLE
        holder.rightSudgameInviteView.visibility = if (!isSelf()) View.GONE else View.VISIBLE
        holder.rightMessage.visibility = View.GONE
        holder.leftMessage.visibility = View.GONE
    }

    override fun showMessage(viewHolder: JMChatAdapterViewHolder, context: Context) {
        clearView(viewHolder)
        showStatus(viewHolder)
        showRoomInviteViewLayout(viewHolder)
        // With a null bean, the invite view made visible above is neither filled nor given this
        // listener.
        sudgameInviteBean?.let {
            if (!message.isSelfFlag) {
                //其他人
                viewHolder.leftSudgameInviteView.updateViews(it)
                viewHolder.leftSudgameInviteView.setRoomInviteMessageViewListener(this)

            } else {
                //自己
                viewHolder.rightSudgameInviteView.updateViews(it)
                viewHolder.rightSudgameInviteView.setRoomInviteMessageViewListener(this)

            }
        }
        // Runs whether or not the bean was present.
        setupImFeeTips4Sender(viewHolder)
    }

    /**
     * Shares the same fixed preview string as the room invite.
     */
    override fun getSummary(): String {
        return AppEnv.getString(R.string.Invite_Friends_IM)
    }
}

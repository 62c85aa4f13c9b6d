/*
 * Shows a room-invite card in the chat list and lets the reader join the invited room.
 * dataCouldBind accepts RoomInviteMessage items with element type 2 and a parsed invite bean.
 * Binding shows the left card for messages from others and the right card for the user's own,
 * fills it from the bean and wires its join button to joinRoom. joinRoom refuses an invite to the
 * room already held in the room session; otherwise it posts a RoomInviteRecord event on EventBus
 * for a listener to act on. The diff callbacks match rows by message unique id.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.view.View
import android.view.ViewGroup
import app.im.payload.ImPayloads
import app.service.ServiceLocator
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.RoomInviteMessage
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.widget.im.RoomInviteMessageView
import com.dravivo.common.R
import event.EventBus
import toast.ToastUtil

class RoomInviteMessageViewHolder(mFriendBean: JMFriendBean?) :
    BaseImMessageViewHolder<RoomInviteMessage, RoomInviteMessageViewHolder.ViewHolder>(mFriendBean) {
    companion object {
        const val TAG = "RoomInviteMessageViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_room_invite_message
    }

    /**
     * Both conditions must hold, so a message whose bean is null is left to another binder.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val data = anyData as? RoomInviteMessage
        return data != null
                && data.message.getElement().type == 2
                && data.mRoomInviteBean != null
    }


    /**
     * The casts assume custom elements. Contents differ when read state, status, local custom data
     * or the element payload changes, which makes the adapter rebind the row.
     */
    override fun areContentsTheSame(
        oldItem: RoomInviteMessage,
        newItem: RoomInviteMessage
    ): Boolean {
        val oldElement = oldItem.message.getElement() as IMCustomElement
        val newElement = newItem.message.getElement() as IMCustomElement
        return oldItem.message.getUniqueId() == newItem.message.getUniqueId()
                && oldItem.desc == newItem.desc
                && oldItem.message.getLocalCustomData() == newItem.message.getLocalCustomData()
                && oldItem.message.getLocalCustomInt() == newItem.message.getLocalCustomInt()
                && oldItem.message.getRecvOrRead() == newItem.message.getRecvOrRead()
                && oldItem.status == newItem.status
                && oldElement.desc == newElement.desc
                && oldElement.data.contentEquals(newElement.data)
    }

    override fun areItemsTheSame(oldItem: RoomInviteMessage, newItem: RoomInviteMessage): Boolean {
        return oldItem.message.getUniqueId() == newItem.message.getUniqueId()
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    override fun onDispatchBindViewHolder(
        viewHolder: ViewHolder,
        data: RoomInviteMessage,
        position: Int
    ) {
        fun updateViews(viewHolder: ViewHolder, data: RoomInviteMessage) {
            // Both cards' visibility is set on every bind because a reused holder may still show
            // the other side from an earlier message.
            val roomInviteMessageView = if (!data.isSelf) {
                viewHolder.leftRoomInviteView.visibility = View.VISIBLE
                viewHolder.rightRoomInviteView.visibility = View.GONE
                viewHolder.leftRoomInviteView
            } else {
                viewHolder.leftRoomInviteView.visibility = View.GONE
                viewHolder.rightRoomInviteView.visibility = View.VISIBLE
                viewHolder.rightRoomInviteView
            }
            roomInviteMessageView.updateViews(data.mRoomInviteBean)
            // The listener is registered on each bind so that a click acts on the message now
            // bound, not on one the view showed before.
            roomInviteMessageView.setJoinRoomBtnListener {
                joinRoom(data)
            }
        }
        updateViews(viewHolder, data)
    }

    private fun joinRoom(mRoomInviteMessage: RoomInviteMessage) {
        // This guard makes the id comparison below use a real room id instead of the string
        // "null".
        if (mRoomInviteMessage.mRoomInviteBean == null) return

        // The ids are compared as strings. An invite for room 123 while the room session reports
        // 123 shows the same-room toast and posts nothing.
        if (mRoomInviteMessage.mRoomInviteBean?.getRoomId().toString() == ServiceLocator.getService(
                RoomComponentProvider::class.java
            ).getRoomSession().getRoomInfo().getRoomId().toString()) {
            ToastUtil.show(R.string.api_is_same_room)
            return
        }

        // The event payload is the sender id converted to Long, a fixed 4, and the invite bean.
        EventBus.post(
            ImPayloads.RoomInviteRecord(
                mRoomInviteMessage.message.getSender().toLong(),
                4,
                mRoomInviteMessage.mRoomInviteBean
            )
        )
    }
    /**
     * Both cards get the listener because either one may be the visible side.
     */
    override fun onSetLongClickListener(holder: ViewHolder, onLongClickListener: View.OnLongClickListener) {
        holder.leftRoomInviteView.setOnLongClickListener(onLongClickListener)
        holder.rightRoomInviteView.setOnLongClickListener(onLongClickListener)
    }

    class ViewHolder(itemView: View) : BaseImMessageViewHolder.BaseImViewHolder<RoomInviteMessage>(itemView) {
        val leftRoomInviteView: RoomInviteMessageView = itemView.findViewById(R.id.leftRoomInviteView)
        val rightRoomInviteView: RoomInviteMessageView = itemView.findViewById(R.id.rightRoomInviteView)

    }

}

/*
 * Shows a game-invite card in the chat, on the left for messages from others and on the right for
 * the user's own. dataCouldBind accepts SudgameInviteMessage items with element type 2 and a
 * non-null sudgameInviteBean. onDispatchBindViewHolder toggles the two cards and fills the visible
 * one from the bean. Unlike RoomInviteMessageViewHolder, this holder wires no click action; only
 * long clicks reach the cards, through onSetLongClickListener. The diff callbacks match rows by
 * message unique id and compare local state plus the custom payload.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.view.View
import android.view.ViewGroup
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.SudgameInviteMessage
import com.tellalor.sing.widget.im.SudgameInviteMessageView
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder

class SudGameInviteMessageViewHolder(mFriendBean: JMFriendBean?) :
    BaseImMessageViewHolder<SudgameInviteMessage, SudGameInviteMessageViewHolder.ViewHolder>(mFriendBean) {
    companion object {
        const val TAG = "SudGameInviteMessageViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_sudgame_invite_message
    }

    /**
     * Messages without a parsed invite bean are rejected here, so a bound item normally carries
     * one.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val data = anyData as? SudgameInviteMessage
        return data != null
                && data.message.getElement().type == 2
                && data.sudgameInviteBean != null
    }

    /**
     * The hard casts assume both elements are IMCustomElement. A change in read state, status or
     * payload data marks the row for rebinding.
     */
    override fun areContentsTheSame(
        oldItem: SudgameInviteMessage,
        newItem: SudgameInviteMessage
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

    /**
     * Row identity is the message unique id alone, so a changed payload counts as the same row
     * with new contents.
     */
    override fun areItemsTheSame(
        oldItem: SudgameInviteMessage,
        newItem: SudgameInviteMessage
    ): Boolean {
        return oldItem.message.getUniqueId() == newItem.message.getUniqueId()
    }

    override fun onDispatchBindViewHolder(
        viewHolder: ViewHolder,
        data: SudgameInviteMessage,
        position: Int
    ) {
        fun updateViews(viewHolder: ViewHolder, data: SudgameInviteMessage) {
            // When isSelf is false the card goes on the left. Both visibilities are reset on each
            // bind because holders are reused across messages.
            val mSudGameInviteMessageView = if (!data.isSelf) {
                viewHolder.leftSudGameInviteMessageView.visibility = View.VISIBLE
                viewHolder.rightSudGameInviteMessageView.visibility = View.GONE
                viewHolder.leftSudGameInviteMessageView
            } else {
                viewHolder.leftSudGameInviteMessageView.visibility = View.GONE
                viewHolder.rightSudGameInviteMessageView.visibility = View.VISIBLE
                viewHolder.rightSudGameInviteMessageView
            }
            // If the bean were null, the visible card would keep its previous content.
            data.sudgameInviteBean?.let {
                mSudGameInviteMessageView.updateViews(data.sudgameInviteBean!!)
            }

        }
        updateViews(viewHolder, data)
    }

    override fun onSetLongClickListener(
        holder: ViewHolder,
        onLongClickListener: View.OnLongClickListener
    ) {
        with(holder) {
            // Either side can be visible, so both cards get the listener.
            leftSudGameInviteMessageView.setOnLongClickListener(onLongClickListener)
            rightSudGameInviteMessageView.setOnLongClickListener(onLongClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out SudgameInviteMessage> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    class ViewHolder(itemView: View) : BaseImMessageViewHolder.BaseImViewHolder<SudgameInviteMessage>(itemView) {
        /**
         * These ids must exist in item_im_sudgame_invite_message; the non-null property types make
         * holder construction fail if either view is missing.
         */
        val leftSudGameInviteMessageView: SudgameInviteMessageView = itemView.findViewById(R.id.leftSudGameInviteView)
        val rightSudGameInviteMessageView: SudgameInviteMessageView = itemView.findViewById(R.id.rightSudGameInviteView)

    }

}

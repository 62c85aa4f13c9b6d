/*
 * Supplies the list row for conversations not yet replied to, reusing the friend-request row's
 * holder and layout. The adapter picks this binder through dataCouldBind. Binding fills a fixed
 * title and the summary of the item's last message, hides the unread badge, and makes a tap open
 * UnlockedConversationActivity. The binder keeps no state of its own between binds.
 */
package com.tellalor.sing.app.im.ui.message.viewholder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.init.AppEnv
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.tellalor.sing.app.im.model.MessageFactory
import com.tellalor.sing.app.im.ui.chat.UnlockedConversationActivity
import com.tellalor.sing.app.im.ui.message.ConversationListItemBean

/**
 * The row of the conversations still waiting for the 1v1 anchor's reply (type 2, built from the
 * first of them): its last message; a tap opens their list (UnlockedConversationActivity).
 */
class NotRepliedViewHolder(
    var fragment: Fragment,
    private val isShowInDialog: Boolean
) : ItemViewBinder<ConversationListItemBean, FriendRequestViewHolder.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out ConversationListItemBean> {
        return FriendRequestViewHolder.ViewHolder(inflate(parent, FriendRequestViewHolder.ITEM_LAYOUT_RES_ID))
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is ConversationListItemBean && anyData.type == ConversationListItemBean.TYPE_NOT_REPLIED_MESSAGES
    }

    override fun areItemsTheSame(oldItem: ConversationListItemBean, newItem: ConversationListItemBean): Boolean {
        // Items count as the same row whenever their types match, so any two not-replied items are
        // treated as one entry.
        return oldItem.type == newItem.type
    }

    override fun onBindViewHolder(holder: FriendRequestViewHolder.ViewHolder, data: ConversationListItemBean, position: Int) {
        holder.tvName.text = AppEnv.getString(R.string.im_msg_type_greet)
        // Each step tolerates null. Missing data, no last message, or a null message from the
        // factory all give an empty summary, which also clears text left over from an earlier
        // bind.
        holder.lastMessage.text = MessageFactory.createMessage(data.data?.getLastMessage())?.getSummary() ?: ""
        // The badge is hidden on every bind, not left to the layout default.
        holder.unreadTV.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // The activity starts from the clicked view's context, so the fragment field is not
            // needed here.
            it.context.startActivity(Intent(it.context, UnlockedConversationActivity::class.java))
        }
    }
}

/*
 * Binds conversation rows in a multi-type list. It accepts only ConversationListItemBean items of
 * TYPE_CONVERSATION, reuses FriendRequestViewHolder's layout and holder, and treats items as the
 * same when their conversation IDs match. For private chats (type 1), binding replaces the
 * conversation's title and avatar with a friend's or a cached user's. The tap handler then builds
 * its FriendBean from the name shown and the resolved avatar. isShowInDialog is fixed at
 * construction and decides whether a private chat opens by route or by posting an event.
 */
package com.tellalor.sing.app.im.ui.message.viewholder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.im.ImContext
import app.im.payload.ImPayloads
import app.init.AppEnv
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.tellalor.sing.app.im.model.MessageFactory
import com.tellalor.sing.app.im.ui.chat.fragment.ChatFragment
import com.tellalor.sing.app.im.ui.message.ConversationListItemBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tencent.qcloud.timchat.utils.TimeUtil
import event.EventBus
import router.Router

/**
 * A conversation row (type 3): the peer's or group's avatar and name, the last message, its time
 * and the unread count. A tap opens the conversation: a private chat with its FriendBean, a group
 * chat by its id (CONVERSATION_TYPE 2); shown in the room's dialog, the chat fragment is posted to
 * the dialog instead.
 */
class ConversationViewHolder(
    var fragment: Fragment,
    private val isShowInDialog: Boolean
) : ItemViewBinder<ConversationListItemBean, FriendRequestViewHolder.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out ConversationListItemBean> {
        // The row reuses FriendRequestViewHolder's layout, so that layout must provide tvName,
        // avatar, lastMessage, time and unreadTV.
        return FriendRequestViewHolder.ViewHolder(inflate(parent, FriendRequestViewHolder.ITEM_LAYOUT_RES_ID))
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // This returns false for any other bean type, and for any data that is not a
        // ConversationListItemBean.
        return anyData is ConversationListItemBean && anyData.type == ConversationListItemBean.TYPE_CONVERSATION
    }

    override fun areItemsTheSame(oldItem: ConversationListItemBean, newItem: ConversationListItemBean): Boolean {
        // Two items whose data are both null count as the same item.
        return oldItem.data?.getConversationId() == newItem.data?.getConversationId()
    }

    override fun onBindViewHolder(holder: FriendRequestViewHolder.ViewHolder, data: ConversationListItemBean, position: Int) {
        // With null data, the holder is left as it was, so a recycled row keeps its old content.
        val conversation = data.data ?: return
        val targetId = conversation.getTargetId()
        // a friend's or a known user's own name and avatar; else what the IM conversation holds
        var name = conversation.getTitle()
        var avatar = conversation.getAvatar()
        if (conversation.getConversationType() == 1) {
            // A target ID that is not numeric becomes 0L and is looked up as ID 0.
            val id = targetId.toLongOrNull() ?: 0L
            val friend = ServiceLocator.getService(ImContext::class.java).getImSession().getFriendList()[id]
            val user = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getCachedUser(id)
            // A friend entry wins over a cached user when both are found.
            if (friend != null) {
                name = friend.getName()
                avatar = friend.getIcon()
            } else if (user != null) {
                name = user.getName()
                avatar = user.getIcon()
            }
        }
        // An empty name falls back to showing the target ID.
        holder.tvName.text = if (TextUtils.isEmpty(name)) targetId else name
        GlideLoader.loadCircleAvatar(holder.avatar, JMPathData.getHeadImgUrl(avatar), R.mipmap.skin_ic_default_round_dark_head)
        val lastMessage = conversation.getLastMessage()
        holder.lastMessage.text = MessageFactory.createMessage(lastMessage)?.getSummary() ?: lastMessage?.summary ?: ""
        holder.time.text = if (lastMessage == null) "" else TimeUtil.getTimeStrV2(lastMessage.timestamp)
        val unread = conversation.getUnreadCount()
        holder.unreadTV.visibility = if (unread > 0) View.VISIBLE else View.GONE
        // The text is set even when the count is hidden. Example: 5 shows "5", 100 shows the
        // time_more string, and 0 writes "0" but stays GONE.
        holder.unreadTV.text = if (unread > 99) AppEnv.getString(R.string.time_more) else unread.toString()
        holder.itemView.setOnClickListener {
            // A group chat is opened by its target ID with no FriendBean, and the handler returns
            // before the private-chat path runs.
            if (conversation.getConversationType() == 2) {
                Router.getInstance().build("/im/ui/ChatActivity")
                    .withInt("CONVERSATION_TYPE", 2)
                    .withString("CONVERSATION_ID", targetId)
                    .navigation(it.context)
                return@setOnClickListener
            }
            // The bean uses the name currently shown, which may be the target ID, together with
            // the avatar resolved above.
            val friend = JMFriendBean.createSimpleBean(targetId, avatar, holder.tvName.text.toString())
            if (isShowInDialog) {
                EventBus.post(ImPayloads.FragmentHolder(ChatFragment.newInstance(friend, 1, 0, true)))
            } else {
                Router.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", friend).navigation(it.context)
            }
        }
    }
}

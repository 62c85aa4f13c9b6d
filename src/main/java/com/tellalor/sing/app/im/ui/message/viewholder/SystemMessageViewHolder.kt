/*
 * Supplies the system-message row, reusing the friend-request row's holder and layout. Apart from
 * its type, which dataCouldBind matches, the list item is ignored. Every field shown comes from
 * the cache that SysMsgView keeps, read again on each bind. The row therefore changes only when
 * the list rebinds it.
 */
package com.tellalor.sing.app.im.ui.message.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.init.AppEnv
import app.service.ServiceLocator
import app.sysmsg.SysMsgView
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.tellalor.sing.app.im.ui.message.ConversationListItemBean
import router.Router

/**
 * The system-message row (type 0): the last system message and the unread count the store
 * service keeps (SysMsgView.getSysMsg); a tap opens the system messages (/im/ui/SysMsgController).
 */
class SystemMessageViewHolder(
    var fragment: Fragment,
    private val isShowInDialog: Boolean
) : ItemViewBinder<ConversationListItemBean, FriendRequestViewHolder.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out ConversationListItemBean> {
        return FriendRequestViewHolder.ViewHolder(inflate(parent, FriendRequestViewHolder.ITEM_LAYOUT_RES_ID))
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is ConversationListItemBean && anyData.type == ConversationListItemBean.TYPE_SYSTEM_MESSAGES
    }

    override fun areItemsTheSame(oldItem: ConversationListItemBean, newItem: ConversationListItemBean): Boolean {
        return oldItem.type == newItem.type
    }

    override fun onBindViewHolder(holder: FriendRequestViewHolder.ViewHolder, data: ConversationListItemBean, position: Int) {
        // The cache is fetched on each bind rather than held, so a bind always shows the cache as
        // it is at that moment.
        val cache = ServiceLocator.getService(SysMsgView::class.java).getSysMsg()
        holder.tvName.text = AppEnv.getString(R.string.SystemMessage)
        holder.lastMessage.text = cache.msgDesc
        holder.time.text = cache.sendTime
        // A count of 0 hides the badge. The text below is still set, so it is ready when the badge
        // shows again.
        holder.unreadTV.visibility = if (cache.count > 0) View.VISIBLE else View.GONE
        // Counts from 1 to 99 appear as digits; 150, for example, appears as the time_more string.
        holder.unreadTV.text = if (cache.count > 99) AppEnv.getString(R.string.time_more) else cache.count.toString()
        holder.itemView.setOnClickListener {
            Router.getInstance().build("/im/ui/SysMsgController").navigation(it.context)
        }
    }
}

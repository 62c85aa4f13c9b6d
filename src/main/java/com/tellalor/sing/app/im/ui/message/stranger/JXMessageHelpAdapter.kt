/*
 * Lists stranger conversations using UnlockedUserMessageAdapter's row layout, holder and
 * bindConversation, but with the unlocked mark always hidden. The adapter owns a private list:
 * setDatas appends pages, clearDatas empties it, and updateMessage and removeItem find rows by
 * conversation ID. A tap goes to openChat, which resolves a friend bean and routes to the chat
 * screen; a long press goes to the optional listener.
 */
package com.tellalor.sing.app.im.ui.message.stranger

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.friend.ChatManager
import app.im.ImContext
import app.service.ServiceLocator
import com.dravivo.common.R
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sing.app.im.ui.message.UnlockedUserMessageAdapter
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.util.TextUtil
import router.Router

/**
 * The stranger conversations, in conversation rows. A tap opens the chat; a long press goes to
 * the listener.
 */
class JXMessageHelpAdapter : RecyclerView.Adapter<UnlockedUserMessageAdapter.ConversationHolder>() {

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View, conversation: IMConversation)
    }

    /**
     * This list is private to the adapter, so callers can change it only through the methods
     * below.
     */
    private val conversations = ArrayList<IMConversation>()
    private var onItemLongClickListener: OnItemLongClickListener? = null

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    /** Adds a page of conversations after the ones shown. */
    fun setDatas(list: List<IMConversation>) {
        // Example: with 20 rows shown, a page of 10 is inserted at positions 20 to 29. IDs are not
        // checked here, so a conversation already shown gets a second row.
        val start = conversations.size
        conversations.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clearDatas() {
        conversations.clear()
        notifyDataSetChanged()
    }

    /** Replaces the row of the same conversation, or puts a new one on top. */
    fun updateMessage(conversation: IMConversation) {
        // Only the first row with a matching ID is replaced, and TextUtils.equals treats two null
        // IDs as equal.
        val index = conversations.indexOfFirst { TextUtils.equals(it.conversationId, conversation.conversationId) }
        if (index >= 0) {
            conversations[index] = conversation
            notifyItemChanged(index)
        } else {
            conversations.add(0, conversation)
            notifyItemInserted(0)
        }
    }

    fun removeItem(conversation: IMConversation) {
        // Only the first row with that ID is removed, and an unknown ID changes nothing.
        val index = conversations.indexOfFirst { TextUtils.equals(it.conversationId, conversation.conversationId) }
        if (index >= 0) {
            conversations.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlockedUserMessageAdapter.ConversationHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_conversation, parent, false)
        return UnlockedUserMessageAdapter.ConversationHolder(view)
    }

    override fun onBindViewHolder(holder: UnlockedUserMessageAdapter.ConversationHolder, position: Int) {
        val conversation = conversations[position]
        UnlockedUserMessageAdapter.bindConversation(holder, conversation)
        // The mark is hidden on every bind because the shared layout contains it and a recycled
        // row may still show it.
        holder.unlockedUnreadView.visibility = View.GONE
        holder.itemView.setOnClickListener { openChat(conversation) }
        holder.itemView.setOnLongClickListener {
            onItemLongClickListener?.onItemLongClick(it, conversation)
            // Returning true consumes the long press, so openChat does not also run.
            true
        }
    }

    override fun getItemCount(): Int = conversations.size

    /**
     * The friend comes from the friend map, then from all known players, else a plain bean of the
     * conversation's id and title.
     */
    private fun openChat(conversation: IMConversation) {
        val userId = conversation.targetId
        // The parsed ID is the key for both the friend map and the cache below.
        val playerId = TextUtil.parseLongOrZero(userId)
        val imSession = ServiceLocator.getService(ImContext::class.java).imSession
        val friendBean = imSession.friendMap[playerId]
            ?: imSession.lruCache[playerId]
            ?: JMFriendBean.createSimpleBean(userId, "", conversation.title)
        ChatManager.getInstance().release()
        // The bean is passed under "FriendBean", the same key that ConversationViewHolder uses for
        // private chats.
        Router.getInstance()
            .build("/im/ui/ChatActivity")
            .withSerializable("FriendBean", friendBean)
            .navigation()
    }
}

/*
 * Pages a list of stranger conversations in slices of PAGE_ITEM_COUNT and reports them to the
 * view. getData copies the next slice into requestConversationList and advances index. showData
 * waits until both isGetUserInfoEnd and isGetMessageEnd are set, then sorts chatMessageList, hands
 * it to the view and clears it. EventBus handlers run on the main thread: a user list registers
 * friends and marks user info as done, a player-info reply refreshes one pending entry, and an
 * empty payload asks the view to redraw.
 */
package com.tellalor.sing.app.im.ui.message.stranger

import android.util.LongSparseArray

import mvp.BasePresenter

import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sing.app.im.ui.message.Callback2
import com.tellalor.sing.service.im.bean.JMCustomMessage
import com.tellalor.sing.service.im.bean.JMFriendBean

import app.model2.PlayerInfoRspEvent
import app.model2.UserListEvent

import app.im.ImContext
import app.im.payload.ImPayloads

import app.service.ServiceLocator

import org.greenrobot.eventbus.Subscribe

import event.EventBus

import org.greenrobot.eventbus.ThreadMode

class JXMessageHelpPresenter : BasePresenter<IJXMessageHelpView>() {
    companion object {
        const val PAGE_ITEM_COUNT = 50
    }

    /**
     * Offset in strangerConversationList where the next slice starts. getData advances it by the
     * size of each slice.
     */
    private var index:Int = 0
    /**
     * Picks the entry in requestConversationList that is passed to getMessage, and showData resets
     * it to 0.
     */
    private var position:Int = 0
    private var isGetMessageEnd = false
    private var isGetUserInfoEnd = false
    private val strangerConversationList: ArrayList<IMConversation> = ArrayList<IMConversation>() //陌生好友 会话列表
    private val requestConversationList: ArrayList<IMConversation> = ArrayList<IMConversation>() //一次性请求好友的会话列表
    private val chatMessageList: ArrayList<IMConversation> = ArrayList<IMConversation>() //最终列表
    /**
     * Conversations waiting for a profile, keyed by player id. Each one is consumed by the
     * PlayerInfoRspEvent handler.
     */
    private val updateConversation = LongSparseArray<IMConversation>()

    private fun getUserInfo(conversationList: List<IMConversation>) {
    }

    private fun getMessage(conversation: IMConversation) {
    }

    private fun getData() {
        requestConversationList.clear()
        // Example with 120 conversations: the first two calls take [0,50) and [50,100) and move
        // index to 100. The third call sees only 20 left, takes [100,120) and sets index to 120,
        // so loadMore then reports no more data.
        if (strangerConversationList.size - index >= PAGE_ITEM_COUNT) {
            requestConversationList.addAll(strangerConversationList.subList(index, index + PAGE_ITEM_COUNT))
            index += PAGE_ITEM_COUNT
        } else {
            if (index > 0) {
                requestConversationList.addAll(strangerConversationList.subList(index, strangerConversationList.size))
            } else {
                requestConversationList.addAll(strangerConversationList)
            }
            index = strangerConversationList.size
        }
        // An empty slice marks both flags as done and sends the current chatMessageList to the
        // view directly, skipping the sort and clear in showData.
        if (requestConversationList.isEmpty()) {
            isGetMessageEnd = true
            isGetUserInfoEnd = true
            val view: IJXMessageHelpView? = getView()
            if (view != null) {
                view.showData(chatMessageList)
            }
        } else {
            getUserInfo(requestConversationList)
            // The list cannot be empty in this branch, so requestConversationList[position] with
            // position 0 is in range.
            getMessage(requestConversationList[position])
        }
    }

    private fun isIgnoreMsg(chatMessage: JMCustomMessage): Boolean {
        return (JMCustomMessage.Type.TYPING === chatMessage.type || JMCustomMessage.Type.END === chatMessage.type
                || JMCustomMessage.Type.CLEAR_MESSAGE === chatMessage.type)
    }

    private fun showData() {
        // Whichever of the user-info or message results arrives second triggers the render. The
        // flags are reset first, so the next page must set both again.
        if (isGetUserInfoEnd && isGetMessageEnd) {
            isGetUserInfoEnd = false
            isGetMessageEnd = false
            position = 0
            if (chatMessageList.isEmpty()) {
                val view = getView()
                view?.noMoreData()
            } else {
                // sort() uses the natural ordering of IMConversation, which must therefore be
                // Comparable.
                chatMessageList.sort()
                val view = getView()
                view?.showData(chatMessageList)
            }
            // Cleared after the hand-off, so the next render holds only what is collected after
            // this point.
            chatMessageList.clear()
        }
    }

    fun clearAllMessage(){
        deleteConversation()
        strangerConversationList.clear()
        requestConversationList.clear()
        chatMessageList.clear()
    }

    fun loadMore() {
        if (strangerConversationList.size - index > 0) {
            getData()
        } else {
            val view: IJXMessageHelpView? = getView()
            if (view != null) {
                view.noMoreData()
            }
        }
    }

    /**
     * The posted EmptyPayloadP reaches onEvent(EmptyPayloadP), which calls updateView and so
     * notifyDataSetChanged.
     */
    fun removeConversation(identify: IMConversation) {
        val imSessionMgr = ServiceLocator.getService(ImContext::class.java).iImBasicMgr.messageMgr
        imSessionMgr.bindConversationAdapter(identify,object : Callback2<IMConversation>(){})
        EventBus.post(ImPayloads.EmptyPayloadP())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: ImPayloads.SentMessageRecord) {
    }

    override fun onCreateView() {
        super.onCreate()
    }

    private fun ignoreMsg() {
        EventBus.post(ImPayloads.EmptyPayloadP())
    }

    private fun deleteConversation() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: UserListEvent) {
        for (i in data.userList) {
            // The numeric id is turned into a string, because the friend bean is keyed by text.
            val imFriendBean = JMFriendBean.createSimpleBean("" + i.id, i.icon, i.name)
            ServiceLocator.getService(ImContext::class.java).imSession.addFriend(imFriendBean)
        }
        isGetUserInfoEnd = true
        showData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: PlayerInfoRspEvent) {
        var nick: String = ""
        var avatar: String = ""
        // If the profile is null, the friend is still registered, with an empty nick and avatar.
        data?.profile?.let{
            nick = it.name
            avatar = it.icon
        }
        val imFriendBean = JMFriendBean.createSimpleBean("" + data.playerId, avatar, nick)
        ServiceLocator.getService(ImContext::class.java).imSession.addFriend(imFriendBean)
        // 查询到用户头像之后, 更新条目
        val conversation = updateConversation[data.playerId.toLong()]
        if (conversation != null) {
            view?.updateMessage(conversation)
        }
        // The entry is removed after the lookup, so each pending conversation is refreshed at most
        // once.
        updateConversation.remove(data.playerId.toLong())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(ignore: ImPayloads.EmptyPayloadP) {
        if (getView() != null) {
            view!!.updateView()
        }
    }

}

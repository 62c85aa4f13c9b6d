package com.tellalor.sing.app.im.ui.message

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.dalvenix.core.data.exception.DataException
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.renvovia.basic.Ret
import com.tellalor.base.kt.runOnUi
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation
import com.tellalor.sing.app.im.ui.message.viewholder.ConversationViewHolder
import com.tellalor.sing.app.im.ui.message.viewholder.FriendRequestViewHolder
import com.tellalor.sing.app.im.ui.message.viewholder.NotRepliedViewHolder
import com.tellalor.sing.app.im.ui.message.viewholder.SystemMessageViewHolder
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.SyMsgUnreadCountUpdateEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import app.im.ImContext
import app.im.payload.ImPayloads
import app.log.Logger
import app.net.request.FriendExtCall
import app.net.request.RoomRequest
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import app.sysmsg.SysMsgView
import callback.NoProgressCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.EventBus
import pb.nano.JmFriendExt
import pb.nano.JmRoomExt
import pb.nano.JmUserExt
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The conversation list (ConversationFragment): the IM conversations, split for 1v1 anchors into
 * those still waiting for their reply and the rest, the online friends strip, the friend-request
 * unread counts and the system-message row. The adapter's rows are the system-message row, the
 * friend-request row, the not-replied row (when there are any) and then one row per conversation,
 * so a conversation's adapter position is its index in loadedConversationList plus extraItemCount.
 */
class ConversationViewModel : BaseViewModel() {

    var friendListLiveData: SafeLiveData<List<JMFriendItem>>? = SafeLiveData()

    /** Id of a friend whose in-room state changed. */
    var friendStateChangedLiveData: SafeLiveData<Long>? = SafeLiveData()

    /** Posted when the system messages change; the value is the system-message row. */
    var systemMsgLiveData: SafeLiveData<Int>? = SafeLiveData()

    /** Adapter position of a conversation that changed. */
    var updateConversationItemLiveData: SafeLiveData<Int>? = SafeLiveData()

    /** All conversations shown as rows, and the not-replied ones. */
    var conversationListLiveData: SafeLiveData<Pair<CopyOnWriteArrayList<IMConversation>, ArrayList<IMConversation>>>? =
        SafeLiveData()

    /** Adapter position of a removed conversation. */
    var removeConversationLiveData: SafeLiveData<Int>? = SafeLiveData()

    var socialUnReadResLiveData: SafeLiveData<JmFriendExt.SocialUnReadRes>? = SafeLiveData()

    /** The conversations shown as rows, in row order. */
    val loadedConversationList = CopyOnWriteArrayList<IMConversation>()

    /** Rows above the first conversation row. */
    var extraItemCount = 2
        private set

    private var conversationEventListener: ConversationEventListener? = null

    override fun onCreate() {
    }

    /**
     * Listens to IM conversations and to the bus while the list's view is up (until onDestroyView).
     */
    private fun registerListeners() {
        if (conversationEventListener != null) {
            return
        }
        EventBus.register(this)
        conversationEventListener = object : SimpleConversationEventListener() {
            override fun onNewConversation(newConversations: List<IMConversation>?) {
                loadConversationList()
            }

            override fun onConversationChanged(updateConversations: List<IMConversation>?) {
                updateConversations?.let { runOnUi { this@ConversationViewModel.onConversationChanged(it) } }
            }

            override fun updateTotalUnreadMessageCount(unreadCount: Long) {
            }

            override fun onSyncServerFinish() {
                initData()
            }
        }
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().addConversationListener(conversationEventListener)
    }

    fun generateAdapter(fragment: Fragment, isShowInDialog: Boolean): MultipleViewTypeAdapter {
        return MultipleViewTypeAdapter.Builder()
            .ofFragment(fragment)
            .addItemViewBinder(SystemMessageViewHolder(fragment, isShowInDialog))
            .addItemViewBinder(FriendRequestViewHolder(fragment, isShowInDialog))
            .addItemViewBinder(NotRepliedViewHolder(fragment, isShowInDialog))
            .addItemViewBinder(ConversationViewHolder(fragment, isShowInDialog))
            .build()
    }

    fun initData() {
        registerListeners()
        loadFriendList()
        loadConversationList()
        querySocialUnRead()
        queryUnReadMail()
    }

    /**
     * Reloads the list when IM is logged in; otherwise logs the current user in to IM first (the
     * list follows from the conversation listener once IM syncs).
     */
    fun tryRefreshConversation() {
        registerListeners()
        if (TextUtils.isEmpty(WhaleImSdk.getImService().getLoginUserId())) {
            val uid = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getUid()
            Logger.info(TAG, "IM not logged in, logging in, uid=$uid")
            if (uid != null) {
                ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().login(uid.toString())
            }
        } else {
            initData()
        }
    }

    /** The view's first resume loads the list and starts listening; later ones refresh the unread counts. */
    fun onResume() {
        if (conversationEventListener == null) {
            tryRefreshConversation()
        } else {
            querySocialUnRead()
        }
    }

    fun onPause() {
    }

    fun onDestroyView() {
        if (conversationEventListener == null) {
            return
        }
        EventBus.unregister(this)
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().removeConversationListener(conversationEventListener)
        conversationEventListener = null
    }

    private fun loadFriendList() {
        val friends = ArrayList(ServiceLocator.getService(ImContext::class.java).getImSession().getFriendList().values)
        friendListLiveData?.value = friends
    }

    fun loadConversationList() {
        viewModelScope.launch {
            val conversations = loadConversationsFromIM().getOrNull() ?: return@launch
            val notReplied = ArrayList<IMConversation>()
            if (BizHelper.isOne2OneAnchor()) {
                getNotRepliedIds(conversations).getOrNull()?.ids?.forEach { id ->
                    val find = conversations.firstOrNull { it.getTargetId() == id && it.getConversationType() == 1 }
                    if (find != null) {
                        notReplied.add(find)
                        conversations.remove(find)
                    }
                }
            }
            runOnUi {
                loadedConversationList.clear()
                loadedConversationList.addAll(conversations)
                extraItemCount = if (notReplied.isEmpty()) 2 else 3
                conversationListLiveData?.value = Pair(loadedConversationList, notReplied)
            }
        }
    }

    private suspend fun loadConversationsFromIM(): Ret<ArrayList<IMConversation>> =
        suspendCancellableCoroutine { continuation ->
            WhaleImSdk.getImService().getUserConversations(0, 100)
                .start(object : NoProgressCallback<IMUserConversation>() {
                    override fun onSuccess(data: IMUserConversation?) {
                        val list = ArrayList<IMConversation>()
                        data?.getConversations()?.forEach {
                            if (!TextUtils.isEmpty(it.getTargetId())) {
                                list.add(it)
                            }
                        }
                        Collections.sort(list)
                        continuation.resume(Ret.Success(list))
                    }

                    override fun onError(code: Int, error: String?) {
                        Logger.error(TAG, "load conversations failed: $code $error")
                        continuation.resume(Ret.Failure(code, error.orEmpty()))
                    }
                })
        }

    private suspend fun getNotRepliedIds(conversations: List<IMConversation>): Ret<JmFriendExt.BatchQueryPendingReplyRes> =
        suspendCancellableCoroutine { continuation ->
            val request = JmFriendExt.BatchQueryPendingReplyReq().apply {
                ids = conversations.map { it.getTargetId() }
                    .filter { !TextUtils.isEmpty(it) && TextUtils.isDigitsOnly(it) }
                    .toTypedArray()
            }
            object : FriendExtCall.BatchQueryPendingReplyCall(request) {
                override fun onError(error: DataException?, ignore: Boolean) {
                    super.onError(error, ignore)
                    continuation.resume(Ret.Failure(error?.errorCode ?: -1, error?.message.orEmpty()))
                }

                override fun onResponse(res: JmFriendExt.BatchQueryPendingReplyRes?, ignore: Boolean) {
                    super.onResponse(res, ignore)
                    continuation.resume(Ret.Success(res))
                }
            }.execute()
        }

    /**
     * Replaces the changed conversations that are shown and posts each one's adapter position.
     */
    private fun onConversationChanged(changed: List<IMConversation>) {
        changed.forEach { change ->
            val index = loadedConversationList.indexOfFirst { it.getConversationId() == change.getConversationId() }
            if (index >= 0) {
                loadedConversationList[index] = change
                updateConversationItemLiveData?.value = index + extraItemCount
            }
        }
    }

    private fun querySocialUnRead() {
        object : FriendExtCall.SocialUnReadCall(JmFriendExt.SocialUnReadReq()) {
            override fun onResponse(res: JmFriendExt.SocialUnReadRes?, ignore: Boolean) {
                super.onResponse(res, ignore)
                res?.let { runOnUi { socialUnReadResLiveData?.value = it } }
            }

            override fun onError(error: DataException?, ignore: Boolean) {
                super.onError(error, ignore)
                Logger.error(TAG, "SocialUnRead failed: ${error?.message}")
            }
        }.execute()
    }

    /** The system-message row's count and last mail, as the server tells them (the cache the row reads). */
    private fun queryUnReadMail() {
        object : UserExtRequest.UnReadMailRequest(JmUserExt.UnReadMailReq()) {
            override fun onResponse(res: JmUserExt.UnReadMailRes?, ignore: Boolean) {
                super.onResponse(res, ignore)
                res?.let { ServiceLocator.getService(SysMsgView::class.java).addSysMsg(it) }
                runOnUi { systemMsgLiveData?.value = 0 }
            }
        }.execute()
    }

    suspend fun followUserRoom(playerId: Long): Ret<JmRoomExt.FollowUserRoomRes> = suspendCancellableCoroutine {
        val request = JmRoomExt.FollowUserRoomReq().apply {
            this.playerId = playerId
        }
        object : RoomRequest.FollowRoomRequest(request) {
            override fun onError(error: DataException, ignore: Boolean) {
                super.onError(error, ignore)
                it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
            }

            override fun onResponse(response: JmRoomExt.FollowUserRoomRes, ignore: Boolean) {
                super.onResponse(response, ignore)
                it.resume(Ret.Success(response))
            }
        }.execute()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSysMsgCountChanged(event: SyMsgUnreadCountUpdateEvent) {
        systemMsgLiveData?.value = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewSysMsg(event: ImPayloads.EmptyPayloadU) {
        systemMsgLiveData?.value = 0
    }

    /** The friend list the friend manager loaded (its start after login, or a reload). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendListLoaded(event: ImPayloads.LevelTimeHolder) {
        loadFriendList()
    }

    /** A friend entered or left a room (the friend manager's 200105 push, his id as its end): his strip item and row redraw. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendRoomChanged(event: ImPayloads.TimeRangeInfo) {
        friendStateChangedLiveData?.value = event.endTime
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendList(event: ImPayloads.GroupFriendListHolder) {
        event.friendList?.let { friendListLiveData?.value = ArrayList(it) }
    }

    companion object {
        const val TAG = "ConversationViewModel"
    }
}

/*
 * Builds a list of IM conversations whose users are still waiting for a reply, keeps it current
 * while the screen is alive, and tracks per-user reply-for-diamond tip state. loadConversationList
 * fetches up to 100 conversations from the IM SDK on the IO dispatcher. For one-to-one anchors, it
 * asks the friend-ext service which ids are pending a reply and publishes the matching one-to-one
 * conversations through unlockedConversationListLiveData. It then runs the diamond-tip check on
 * each one, which writes a status into SharedData and may post an EventBus tag event. onCreate
 * must run before onDestroy, because onCreate registers the EventBus subscriber and the
 * conversation listener that onDestroy removes.
 */
package com.tellalor.sing.app.im.ui.message

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.dalsarel.data.SharedData
import com.renvovia.ClassPath
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.runOnUi
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation
import com.tellalor.sing.app.im.bean.TIMCloudCustomData
import com.tellalor.sing.service.im.basicmgr.MessageCtrl
import com.tellalor.sing.service.im.util.IMMessageUtils
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.util.JsonUtils
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import app.im.ImContext
import app.im.payload.ImPayloads
import app.log.Logger
import app.net.request.FriendExtCall
import app.net.request.RoomRequest
import app.service.ServiceLocator
import com.tellalor.sing.util.StringUtils
import callback.NoProgressCallback
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import imcallback.ListCallback
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmFriendExt
import pb.nano.JmRoomExt
import java.io.File
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The view model exposes three LiveData streams: the whole unreplied list, the index of a removed
 * row, and single changed conversations.
 */
class UnRepliedUserMessageViewModel : BaseViewModel() {

    /** IM 消息未读数变更*/
    private var totalUnreadCount = 0L

    /**
     * Holds the list the screen shows. doRemoveConversation edits it in place, while
     * loadConversationList and onNewMessageEvent replace it.
     */
    var unlockedConversationListLiveData = SafeLiveData<ArrayList<IMConversation>>()

    /**
     * Emits the position a conversation had before doRemoveConversation took it out of the list,
     * so the adapter can drop that row.
     */
    var removeConversationLiveData = SafeLiveData<Int>()

    /**
     * Emits each changed conversation that onConversationChanged found in the current list.
     */
    var updateConversationLiveData = SafeLiveData<IMConversation>()

    /**
     * This listener is created in initIMListener and cleared in onDestroy. It is null before
     * onCreate and after onDestroy.
     */
    private var conversationEventListener: ConversationEventListener? = null

    /**
     * Turns the callback-based BatchQueryPendingReplyCall into a suspend call. The coroutine
     * resumes with Success or Failure once, from whichever callback fires.
     */
    private suspend fun getNotRepliedFriends(conversations: ArrayList<IMConversation>):
            Ret<JmFriendExt.BatchQueryPendingReplyRes> {
        return suspendCancellableCoroutine {
            val imIds: MutableList<String> = ArrayList()
            for (item in conversations) {
                // Only non-empty, all-digit ids are sent in the request. Other conversations are
                // left out without notice.
                if (!TextUtils.isEmpty(item.id) && TextUtils.isDigitsOnly(item.id)) {
                    imIds.add(item.id)
                }
            }

            val request = JmFriendExt.BatchQueryPendingReplyReq().apply {
                ids = imIds.toTypedArray()
            }
            // The anonymous subclass overrides both callbacks so that the request's outcome
            // reaches the suspended continuation.
            object : FriendExtCall.BatchQueryPendingReplyCall(request) {
                override fun onError(error: DataException?, ignore: Boolean) {
                    super.onError(error, ignore)
                    Logger.error(
                        TAG,
                        "BatchQueryPendingReplyFun--onError:${error?.message}"
                    )
                    // A null error becomes a Failure with code -1 and an empty message.
                    it.resume(
                        Ret.Failure(
                            error?.errorCode ?: -1,
                            error?.message.orEmpty()
                        )
                    )
                }

                override fun onResponse(res: JmFriendExt.BatchQueryPendingReplyRes?, ignore: Boolean) {
                    super.onResponse(res, ignore)
                    Logger.debug(
                        TAG,
                        "BatchQueryPendingReplyFun--onResponse"
                    )
                    it.resume(
                        Ret.Success(res)
                    )
                }
            }.execute()
        }
    }

    /**
     * Decides the tip status from the conversation's last message alone, and falls back to
     * scanning history when the last message settles nothing.
     */
    private fun checkReplyGainDiamondMessage(conversation: IMConversation) {
        Logger.debug(TAG, "checkReplyGainDiamondMessage, lastMessage.cloudCustomData=${conversation.lastMessage?.customData ?: "为空"}")
        // Only conversations of type 1 are checked, the same type that loadConversationList keeps
        // as unreplied.
        if(conversation.conversationType != 1) {
            return
        }
        // An expired last message stores 2 under the per-user key and skips the history scan.
        if(IMMessageUtils.isExpiredReplyGainDiamondMessage(conversation.lastMessage)) {
            SharedData.getInstance().putInt("REPLY_GAIN_DIAMOND_TIPS_${conversation.id}", 2)
            return
        }
        // An active reply-for-diamond last message stores 1 and posts a TextTagInfo for this
        // conversation id, so listeners can tag the row.
        if (IMMessageUtils.isReplyGainDiamondMessage(conversation.id, conversation.lastMessage)) {
            SharedData.getInstance().putInt("REPLY_GAIN_DIAMOND_TIPS_${conversation.id}", 1)
            Logger.debug(TAG, "会话的最近一条消息是[回复可以获取钻石的消息]")
            EventBus.post(
                ImPayloads.TextTagInfo(conversation.id)
            )
        } else {
            // For any other last message, the overload loads the messages that come after it and
            // looks there instead.
            checkReplyGainDiamondMessage(conversation.id, conversation.lastMessage)
        }
    }

    /**
     * Collects the numeric ids that have no entry in the IM session's LRU cache and requests only
     * those profiles.
     */
    private fun getUserProfiles() {
        val playerIds: ArrayList<Long> = ArrayList()
        Logger.info(TAG, "尝试获取会话列表个人信息")
        // Here map is used only for its side effects. Each digit-only id is parsed to Long, both
        // for the cache lookup and for the request.
        unlockedConversationListLiveData.value?.map {
            if(TextUtils.isDigitsOnly(it.id)) {
                val parseLong = it.id.toLong()
                val playerId = ServiceLocator.getService(ImContext::class.java).imSession.getLruCache()[parseLong]
                playerId?:kotlin.run {
                    playerIds.add(parseLong)
                }
            }
        }
        Logger.info("WOOHOO_IM", "会话列表中没有个人信息的size:${playerIds.size}")
        // asyncGetProfile is skipped entirely when every profile is already cached.
        if(playerIds.isNotEmpty()) {
            ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                ?.getProfileManager()
                ?.asyncGetProfile(
                    5,
                    playerIds.toLongArray()
                )
        }
    }

    /**
     * The listener reports totalUnreadCount back as the unread total and overwrites it on each
     * update. Only onConversationChanged passes data on to this view model.
     */
    private fun initIMListener() {
        conversationEventListener = object : SimpleConversationEventListener() {
            override fun getUnreadTotal(): Long {
                return totalUnreadCount
            }

            override fun updateTotalUnreadMessageCount(allUnreadNum: Long) {
                totalUnreadCount = allUnreadNum
            }

            override fun onNewConversation(conversationList: List<IMConversation>?) {
                Logger.info(TAG, "onNewConversation, 会话列表size:${conversationList?.size?: 0}")
            }

            override fun onConversationChanged(changedConversationList: List<IMConversation>?) {
                Logger.info(TAG,"onConversationChanged1, 会话列表size:${changedConversationList?.size}")
                if (changedConversationList != null) {
                    // The changed list is cast to ArrayList before it is forwarded to the view
                    // model's own onConversationChanged.
                    this@UnRepliedUserMessageViewModel.onConversationChanged(changedConversationList as ArrayList<IMConversation>)
                }
            }

            override fun onSyncServerFinish() {
                Logger.info(TAG,"onSyncServerFinish")
            }
        }
        // Registration lasts until onDestroy removes the same listener instance.
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.addConversationListener(conversationEventListener)
    }

    /**
     * Fetches one page of conversations from the IM SDK as a suspend call.
     */
    private suspend fun loadConversationsFromIM(): Ret<ArrayList<IMConversation>> =
        suspendCancellableCoroutine { continuation ->
            Logger.info(TAG, "WOOHOO_IM---loadConversationsFromIM_--从IM SDK拉取会话列表")
            // The page starts at 0 and holds at most 100, so conversations beyond the first 100
            // are never considered.
            val nextStartId: Long = 0
            val maxResult: Int = 100
            WhaleImSdk.getImService()
                .getConversationList(nextStartId, maxResult)
                .enqueue(object : NoProgressCallback<IMUserConversation>() {
                    override fun onSuccess(data: IMUserConversation?) {
                        Logger.info(
                            TAG,
                            "loadConversationsFromIM_--拉取会话列表成功,会话列表大小:${data?.getConversations()?.size ?: 0}"
                        )
                        // A null payload counts as success with an empty list, not as an error.
                        if (data == null) {
                            continuation.resume(Ret.Success(ArrayList()))
                            return
                        }
                        val filteredList = ArrayList<IMConversation>()
                        for (conversation in data.getConversations()) {
                            // Conversations whose id fails StringUtils.isValid are dropped before
                            // sorting.
                            if(!StringUtils.isValid(conversation.id)) {
                                continue
                            }
                            filteredList.add(conversation)
                        }
                        // The list is sorted in IMConversation's natural order, so it must be
                        // Comparable.
                        Collections.sort(filteredList)
                        continuation.resume(Ret.Success(filteredList))
                    }

                    override fun onError(wakk_code: Int, error: String?) {
                        Logger.error(
                            TAG,
                            "WOOHOO_IM---loadConversationsFromIM_ onError, error=${error}"
                        )
                        continuation.resume(Ret.Failure(wakk_code, error.orEmpty()))
                    }
                })
        }

    /**
     * Nothing happens unless conversationID is non-empty. The greeting read-mark and the local
     * file deletion key on id instead.
     */
    fun doRemoveConversation(conversationInfo: IMConversation) {
        val conversationId = conversationInfo.conversationID
        if (conversationId.isNotEmpty()) {
            // Marks the greeting message as read for this user before the conversation is handed
            // to the message manager.
            if (!TextUtils.isEmpty(conversationInfo.id)) {
                GreetingMessageManager.setGreetingMessageRead(conversationInfo.id)
            }
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.getMessageMgr()
                .bindConversationAdapter(conversationInfo, object : Callback2<IMConversation?>() {
                    override fun onSuccess(imConversation: IMConversation?) {
                        super.onSuccess(imConversation)
                        // The list edit runs on the UI thread because observers of both LiveData
                        // streams read the same ArrayList.
                        runOnUi {
                            var conversationIndex = -1
                            conversationIndex =
                                unlockedConversationListLiveData.value
                                    ?.indexOfFirst { item ->
                                        item.conversationID == conversationInfo.conversationID
                                    } ?: -1
                            // The row is removed from the existing list object without setting
                            // value, so only removeConversationLiveData tells observers. A miss
                            // (-1) posts nothing.
                            if (conversationIndex >= 0) {
                                unlockedConversationListLiveData.value?.removeAt(conversationIndex)
                            }
                            Logger.info(
                                TAG, "删除会话item成功, index=${conversationIndex}"
                            )
                            if (conversationIndex >= 0) {
                                removeConversationLiveData.value = conversationIndex
                            }
                        }
                    }

                    override fun onError(wakk_code: Int, error: String?, ext: IMConversation?) {
                        super.onError(wakk_code, error, ext)
                        Logger.info(
                            TAG, "删除会话item失败:${error.orEmpty()}"
                        )
                    }
                })
            // The folder under IM_PATH named by the user id is deleted right away, whether or not
            // the callback succeeds.
            FileUtils.delete(ClassPath.IM_PATH + File.separator + conversationInfo.id)
        }
    }

    /**
     * Wraps FollowRoomRequest as a suspend call that resumes with the response or with the error
     * code and message.
     */
    suspend fun followUserRoom(playerId: Long): Ret<JmRoomExt.FollowUserRoomRes> = suspendCancellableCoroutine {
        val request = JmRoomExt.FollowUserRoomReq().apply {
            this.playerId = playerId
        }
        object : RoomRequest.FollowRoomRequest(request) {
            override fun onError(error: DataException, ignore: Boolean) {
                super.onError(error, ignore)
                Logger.debug(TAG, "[FollowUserRoom] onError:$error")
                // A null message becomes an empty string.
                it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
            }

            override fun onResponse(response: JmRoomExt.FollowUserRoomRes, ignore: Boolean) {
                super.onResponse(response, ignore)
                Logger.debug(TAG, "[FollowUserRoom] onResponse:$response")
                it.resume(Ret.Success(response))
            }
        }.execute()
    }

    /**
     * Entry point used by tryRefreshConversation once IM is logged in.
     */
    fun initData() {
        Logger.debug(TAG, "initData_")
        loadConversationList()
    }

    /**
     * This is a full reload: it clears the list, refetches from IM, filters by pending-reply ids,
     * publishes, and then checks diamond tips one by one.
     */
    fun loadConversationList() {
        Logger.debug(TAG, "_loadConversationList()")
        viewModelScope.launch {
            // The list is emptied only if it already holds a value, so a first load leaves the
            // LiveData unset until results arrive.
            unlockedConversationListLiveData.value?.let {
                unlockedConversationListLiveData.value = ArrayList()
            }
            // The IM fetch, the pending-reply query and the later tip checks all run on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                val unreplyList = ArrayList<IMConversation>()
                val imConversationsReq = loadConversationsFromIM()
                imConversationsReq.getOrNull()?.let { imConversations ->
                    val host =
                        ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()
                    // For hosts who are not one-to-one anchors, the let block ends early.
                    // unreplyList stays empty, the list is not republished, and no tips are
                    // checked.
                    if (host?.isOne2OneAnchor == true) {
                        // 数据源
                        val sourceList = ArrayList(imConversations)
                        val friendsReq = getNotRepliedFriends(sourceList).getOrNull()
                        if (friendsReq != null) {
                            if (friendsReq.ids.isNotEmpty()) {
                                Logger.debug(TAG, "有未回复的用户,开始筛选")
                                friendsReq.ids?.forEach { id ->
                                    val find = sourceList.firstOrNull { it.id == id && it.conversationType == 1 }
                                    if(find != null) {
                                        unreplyList.add(find)
                                        sourceList.remove(find)
                                    }
                                }
                            } else {
                                Logger.debug(TAG, "查询的用户,没有未回复的用户")
                            }
                        }
                        Logger.debug(TAG, "未回复用户数:${unreplyList.size}")
                        // Sorting and publishing happen on the UI thread. Profile loading follows
                        // because getUserProfiles reads the value that was just set.
                        runOnUi {
                            Collections.sort(unreplyList)
                            unlockedConversationListLiveData.value = unreplyList
                            getUserProfiles()
                        }
                    } else {
                        return@let
                    }
                }
                // The tip checks iterate over a copy, and each check starts 50 ms after the
                // previous one.
                val list = ArrayList(unreplyList)
                list.forEach {
                    if(it.conversationType == 1) {
                        checkReplyGainDiamondMessage(it)
                        // With 10 unreplied conversations, the last check starts about 450 ms
                        // after the first.
                        delay(50)
                    }
                }
            }
        }
    }

    /**
     * Matches changed conversations to the current list by conversationID.
     */
    fun onConversationChanged(changedConversationList: List<IMConversation>) {
        Logger.info(TAG,"onConversationChanged2 conversations:${changedConversationList.size}")
        unlockedConversationListLiveData.value?.let { list ->
            val newList = ArrayList(list)
            changedConversationList.forEach { change ->
                var index = newList.indexOfFirst { it.conversationID == change.conversationID }
                if (index >= 0) {
                    newList[index] = change
                    checkReplyGainDiamondMessage(change)
                    updateConversationLiveData.value = change
                }
            }
        }
    }

    /**
     * Registers this view model with EventBus so onNewMessageEvent is delivered, and attaches the
     * conversation listener.
     */
    override fun onCreate() {
        EventBus.register(this)
        initIMListener()
    }

    /**
     * Reverses onCreate and clears the listener reference so a later call finds null.
     */
    fun onDestroy() {
        EventBus.unregister(this)
        ServiceLocator.getService(ImContext::class.java)
            .iImBasicMgr
            .removeConversationListener(conversationEventListener)
        conversationEventListener = null
    }

    /**
     * Runs on the main thread and reacts to SentMessageRecord events by dropping a conversation
     * from the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMessageEvent(messageEvent: ImPayloads.SentMessageRecord) {
        val message = messageEvent.message ?: return
        // The user's own messages never change the list.
        if(message.isSelf) {
            return
        }
        // Custom elements whose desc is "RecommendExpired" are ignored.
        if(message.element is IMCustomElement && (message.element as IMCustomElement).desc == "RecommendExpired") {
            return
        }
        val cloudCustomData = message.customData
        Logger.debug(
            TAG,"onNewMessageEvent cloudCustomData:$cloudCustomData"
        )
        // When customData parses as TIMCloudCustomData with sys_custom_type 1 or 2, the event is
        // ignored. Bad JSON is logged and handled as if there were no custom data.
        val isEmpty = TextUtils.isEmpty(cloudCustomData)
        if(!isEmpty) {
            val customData =
                try {
                    JsonUtils.fromJson(cloudCustomData, TIMCloudCustomData::class.java)
                } catch (e: Exception) {
                    Logger.error(MessageCtrl.TAG, e.message)
                    null
                }
            customData?.apply {
                if(this.sys_custom_type == 1 || this.sys_custom_type == 2) {
                    return
                }
            }
        }
        // time is compared with conversation ids as a string. For example, time 10086 removes the
        // conversation whose id is "10086".
        if(messageEvent.time > 0) {
            unlockedConversationListLiveData.value?.let { list ->
                val newList = ArrayList(list)
                newList.firstOrNull {
                    // Only the first conversation with that id is removed.
                    it.id == messageEvent.time.toString()
                }?.let {
                    newList.remove(it)
                }
                // A fresh copy is posted even when nothing matched, so observers still get a new
                // list.
                unlockedConversationListLiveData.value = newList
            }
        }
    }

    /**
     * Loads up to 20 messages newer than the given one and checks them in order. The first expired
     * or active reply-for-diamond message decides the stored status.
     */
    private fun checkReplyGainDiamondMessage(userId: String, message: IMMessage?) {
        Logger.debugMessage("checkReplyGainDiamondMessage 开始去加载历史聊天消息,isLogin:${WhaleImSdk.getImService().getLoginStatus() == 1} userId:$userId LAST_MESSAGE_NUM:${20}")
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.getMessageMgr()
            .loadNewerMessages(userId, 20, message, object :
                    ListCallback<List<IMMessage>> {
                    override fun onSuccess(msgList: List<IMMessage>?) {
                        Logger.debug(TAG, "加载历史聊天消息成功，size:${msgList?.size}")
                        if (msgList != null) {
                            // An expired message found first stores 0. An active one found first
                            // stores 1 and posts TextTagInfo.
                            for(item in msgList) {
                                if(IMMessageUtils.isExpiredReplyGainDiamondMessage(item)) {
                                    SharedData.getInstance().putInt("REPLY_GAIN_DIAMOND_TIPS_${userId}", 0)
                                    return
                                }
                                if (IMMessageUtils.isReplyGainDiamondMessage(userId, item)) {
                                    Logger.debug(TAG, "有---[回复可以获取钻石的消息]")
                                    SharedData.getInstance().putInt("REPLY_GAIN_DIAMOND_TIPS_${userId}", 1)
                                    EventBus.post(
                                        ImPayloads.TextTagInfo(userId)
                                    )
                                    return
                                }
                            }
                            Logger.debug(TAG, "没有---[回复可以获取钻石的消息]")
                            // If no message qualifies, 0 is stored. A null list leaves the stored
                            // value unchanged.
                            SharedData.getInstance().putInt("REPLY_GAIN_DIAMOND_TIPS_${userId}", 0)
                        }
                    }

                    // On failure the error is only logged, and the previously stored status stays.
                    override fun onError(wakk_code: Int, error: String) {
                        Logger.error(TAG, "加载历史聊天消息失败，error:${error}")
                    }
                })
    }

    /**
     * Either starts an IM login or reloads the conversations. It never does both in one call.
     */
    fun tryRefreshConversation() {
        val isLogin = WhaleImSdk.getImService().getLoginStatus() == 1
        // A login status of 1 counts as logged in. Any other value triggers a login with the
        // master profile id as a string.
        if (!isLogin) {
             val accountId = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.id
            Logger.info(TAG, "IM为未登录状态(非IWaleImSdk.LOGINED), 尝试登录IM, accountId: $accountId")
            // This branch does not reload the list, so a later call after login is needed to load
            // conversations.
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.login(accountId.toString())
        } else {
            Logger.debug(TAG, "tryRefreshConversation--initData_")
            initData()
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * TAG is used as the tag for most log lines in this class.
     */
    companion object {
        const val TAG = "UnlockedLockedUserMessageViewModel"
    }
}

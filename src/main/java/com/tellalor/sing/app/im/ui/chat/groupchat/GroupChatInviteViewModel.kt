/*
 * Backs a screen for inviting users into a group chat: it gathers candidates from the IM
 * conversation list or from a player search, then sends each selected user an invite message.
 * Loading conversations refills mLoadedConversationInfoList, posts rows to
 * conversationListLiveData, and then getUserProfiles requests profiles that the session cache
 * lacks. Search replies pass through onPlayerSearchResult into searchResultLiveData. Sending runs
 * one target after another in a coroutine, wrapping each callback-based send as a suspending call,
 * and posts one summary to the result LiveData. Observers reach all three LiveData only through
 * the getters at the end.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import callback.NoProgressCallback
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation
import com.tellalor.sing.app.data.GroupChatInviteItemBean
import com.tellalor.sing.service.im.imElem.GroupChatInviteBean
import com.tellalor.sing.service.room.basicmgr.SearchEntryListHolder
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.common.R
import event.EventBus
import app.init.AppEnv
import search.ShowNoResultEvent
import app.im.ImContext
import imcallback.ImSendCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import pb.nano.JmCommonExt
import pb.nano.JmUserExt
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import com.tellalor.sing.util.StringUtils

/**
 * Extends BaseViewModel, which lets viewModelScope tie the invite-sending coroutine to this
 * model's lifetime.
 */
class GroupChatInviteViewModel : BaseViewModel() {

    companion object {
        /**
         * Log tag for most of this class's log lines; the profile lookup logs under its own tags.
         */
        const val TAG = "GroupChatInviteViewModel"
    }

    //用户列表
    private val conversationListLiveData = SafeLiveData<ArrayList<GroupChatInviteItemBean>>()

    //搜索的用户列表
    private val searchResultLiveData =
        SafeLiveData<ArrayList<GroupChatInviteItemBean>>()

    //发信息的结果
    private val sengInviteMsgResultLiveData =
        SafeLiveData<SendInviteMessageResult>()

    //收件箱列表
    private val mLoadedConversationInfoList = ArrayList<IMConversation>()

    /**
     * isSuccess is true once at least one invite succeeds. Otherwise errorMsg and code hold the
     * last failure seen. code keeps its -1 default on success.
     */
    data class SendInviteMessageResult(
        var isSuccess: Boolean,
        var errorMsg: String,
        var code: Int = -1
    )


    /**
     * Only conversations whose id is all digits are treated as user ids. Each one is looked up in
     * the IM session's lruCache, and only misses are requested. For example, with ids "1001" and
     * "1002" and only 1001 cached, asyncGetProfile receives [1002].
     */
    private fun getUserProfiles() {
        val needProfileUids = ArrayList<Long>()
        Logger.info(
            "WOOHOO_IM",
            "尝试获取会话列表个人信息"
        )
        Logger.infoMessage(
            "WOOHOO_INVITE_GUILD---mLoadedConversationInfoList size:" + mLoadedConversationInfoList.size
        )
        mLoadedConversationInfoList.forEach { conversation: IMConversation ->
            if (TextUtils.isDigitsOnly(conversation.id)) {
                val targetUid = conversation.id.toLong()
                val profile =
                    ServiceLocator.getService(ImContext::class.java).imSession.lruCache[targetUid.toLong()]
                if (profile == null) {
                    needProfileUids.add(targetUid)
                }
            }
        }
        Logger.infoMessage(
            "WOOHOO_INVITE_GUILD---会话列表中没有个人信息的size:" + needProfileUids.size
        )
        // Skips the request when every profile is already cached. The ?. chain makes it a no-op
        // when userBasicMgr or profileManager is null. Nothing in this class reads the reply.
        if (needProfileUids.size > 0) {
            ServiceLocator.getService(IJMUserService::class.java)
                .userBasicMgr?.profileManager?.asyncGetProfile(
                    5,
                    needProfileUids.toLongArray()
                )
        }
    }

    override fun onCreate() {
    }

    //获取会话列表
    fun loadConversationList() {
        // Passes 0L and 100 to getUserConversations, so at most the conversations returned by that
        // one call become candidates.
        WhaleImSdk.getImService().getUserConversations(0L, 100)
            .subscribe(object : NoProgressCallback<IMUserConversation>() {
                override fun onSuccess(conversationInfo: IMUserConversation?) {
                    Logger.debug(
                        TAG,
                        "loadConversations onSuccess, conversations size:" + if (conversationInfo == null) {
                            0
                        } else {
                            conversationInfo.conversations?.size ?: 0
                        }
                    )
                    // A null result returns early, so nothing is posted and the previously cached
                    // list stays as it was.
                    if (conversationInfo == null) {
                        return
                    }
                    val conversationList: List<IMConversation> = conversationInfo.conversations
                    val realInfoList: MutableList<IMConversation> =
                        ArrayList()
                    for (imConversationInfo in conversationList) {
                        // Keeps only conversations that pass isValidId and have conversationType
                        // 1. Every other conversation never appears as an invite candidate.
                        if (StringUtils.isValidId(imConversationInfo.id) && imConversationInfo.conversationType == 1) {
                            realInfoList.add(imConversationInfo)
                        }
                    }
                    // Clearing before addAll makes repeated loads replace the cache rather than
                    // append duplicates.
                    mLoadedConversationInfoList.clear()
                    mLoadedConversationInfoList.addAll(realInfoList)

                    val inviteList = ArrayList<GroupChatInviteItemBean>()
                    if (mLoadedConversationInfoList.isNotEmpty()) {
                        mLoadedConversationInfoList.forEach { conversation ->
                            if (!TextUtils.isEmpty(conversation.id)) {
                                val id = conversation.id

                                inviteList.add(
                                    GroupChatInviteItemBean(false, id)
                                )

                            }
                        }
                    }
                    // Posted even when empty, so observers see an empty list rather than a stale
                    // one.
                    conversationListLiveData.postValue(inviteList)

                    // Runs after the cache refresh because getUserProfiles reads
                    // mLoadedConversationInfoList.
                    getUserProfiles()
                }

                override fun onError(code: Int, desc: String?) {
                    // Only logs; the cached list and the last posted rows are left untouched.
                    Logger.error(TAG, "loadConversations onError, desc=$desc")
                }
            })
    }


    //搜索回调数据解析
    fun onPlayerSearchResult(playerSearch: SearchEntryListHolder) {

        val jmPlayers = playerSearch.value

        Logger.debug(
            TAG,
            "Search onSuccess size:" + jmPlayers.size
        )

        val list = ArrayList<GroupChatInviteItemBean>()

        if (jmPlayers.isNotEmpty()) {
            for (entry in jmPlayers) {
                // The master profile is fetched for each entry. If it is null, no entry is
                // excluded as the current user.
                val profile = ServiceLocator.getService(IJMUserService::class.java)
                    .userSession?.masterProfile
                val isYou =
                    profile != null && entry.id == profile.getId()

                // Drops the current user from the results. Each row stores the id as a string
                // along with icon, nickname and a final argument of 1.
                if (!isYou) {
                    list.add(
                        GroupChatInviteItemBean(
                            false,
                            entry.id.toString(),
                            entry.icon,
                            entry.nickname,
                            1
                        )
                    )
                }
            }

        }
        // Posted even when the list is empty, which replaces any earlier results.
        searchResultLiveData.postValue(list)

    }


    //搜索
    fun requestSearch(
        from: Int,
        page: Int,
        pageSize: Int,
        keyWord: String?
    ) {

        Logger.info(TAG, "SearchPresenter requestSearch begin")

        // A null or empty keyword sends no request, posts no event and leaves searchResultLiveData
        // unchanged.
        if (!TextUtils.isEmpty(keyWord)) {

            // page, pageSize and keyWord are copied into the request as given.
            val req = JmUserExt.JmSearchPlayersReq().apply {
                this.page = page
                this.pageSize = pageSize
                this.keyWord = keyWord
            }

            object : UserExtRequest.SearchPlayersRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    Logger.error(TAG, "searchPlayerData onError")
                    // A failed search reports through EventBus with ShowNoResultEvent(1) rather
                    // than through searchResultLiveData, so the old results stay posted.
                    EventBus.post(ShowNoResultEvent(1))
                }

                override fun onResponse(response: JmUserExt.JmSearchPlayersRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.debug(
                        TAG,
                        "searchPlayerData response  size->" + response.list.size
                    )

                    // The response entries are copied into a fresh list before being wrapped in
                    // SearchEntryListHolder.
                    val list = ArrayList<JmCommonExt.JmSearchPlayerEntry>()

                    for (player in response.list) {
                        list.add(player)
                    }

                    onPlayerSearchResult(
                        SearchEntryListHolder(list)
                    )
                }
            }.execute()
        }

    }


    //发送邀请信息
    fun sendInviteMsg(
        groupId: String,
        groupName: String,
        groupOwnerAvatarUrl: String,
        groupMemberAvatarList: ArrayList<String>,
        message: String,
        groupChatInviteItemBeans: ArrayList<GroupChatInviteItemBean>
    ) {

        // With no targets the method returns without posting, so observers receive no result at
        // all.
        if (groupChatInviteItemBeans.isEmpty()) {
            return
        }
        // A single GroupChatInviteBean carries the group's id, name, owner avatar and member
        // avatars, and is shared by every send.
        val groupChatInviteBean = GroupChatInviteBean()
        groupChatInviteBean.apply {
            this.groupId = groupId
            this.name = groupName
            this.icon = groupOwnerAvatarUrl
            this.avatarList = groupMemberAvatarList
        }

        viewModelScope.launch(Dispatchers.IO) {
            var successCount = 0
            var errorMsg = ""
            var errorCode = -1
            // Sends run in sequence: each suspending call waits for its callback before the next
            // target starts.
            for (bean in groupChatInviteItemBeans) {
                when (val ret = sendInviteMsg(
                    bean.id, groupChatInviteBean, message
                )) {
                    is Ret.Success -> {
                        successCount += 1
                    }
                    is Ret.Failure -> {
                        // Each failure overwrites the previous one, so only the last failure's
                        // message and code remain. For example, with targets A failing, B
                        // succeeding and C failing, successCount is 1 and a success result is
                        // posted with both errors dropped.
                        errorMsg = ret.errorMessage ?: ""
                        errorCode = ret.errorCode
                    }
                    else -> {
                    }
                }
            }

            Logger.debug(TAG, "sendInviteMsg successCount = $successCount")

            // A single success is enough to report the whole batch as successful.
            if (successCount > 0) {
                sengInviteMsgResultLiveData.postValue(
                    SendInviteMessageResult(true, "")
                )
            } else {
                sengInviteMsgResultLiveData.postValue(
                    SendInviteMessageResult(false, errorMsg, errorCode)
                )
            }
        }

    }


    //设置消息的本地自定义数字
    fun setLocalCustomNumber(msg: IMMessage, customNumber: Int) {
        // The outcome is ignored: both callbacks are empty, so a failure leaves no trace here.
        WhaleImSdk.getImService().setLocalCustomNumber(msg, customNumber)
            .subscribe(object : NoProgressCallback<Boolean>() {
                override fun onSuccess(value: Boolean) {}
                override fun onError(code: Int, desc: String) {}
            })
    }


    //设置消息的本地自定义字符串
    fun setLocalCustomString(msg: IMMessage, customNumberInfo: String) {
        // Same pattern as setLocalCustomNumber; the result of storing the string is discarded.
        WhaleImSdk.getImService().setLocalCustomString(msg, customNumberInfo)
            .subscribe(object : NoProgressCallback<Boolean>() {
                override fun onSuccess(value: Boolean) {}
                override fun onError(code: Int, desc: String) {}
            })
    }


    //发送邀请信息
    private suspend fun sendInviteMsg(
        targetId: String,
        inviteBean: GroupChatInviteBean,
        inviteReason: String
    ) = suspendCancellableCoroutine<Ret<Boolean>> { cont ->
        var tempMessage: IMMessage? = null
        // Suspends the caller until onError resumes it with Ret.Failure or onSuccess resumes it
        // with Ret.Success(true). targetId must parse as a Long.
        ServiceLocator.getService(ImContext::class.java)
            .iImBasicMgr
            .messageMgr
            .sendGroupChatInvite(
                targetId.toLong(),
                inviteBean,
                inviteReason,
                object : ImSendCallback {
                    override fun onError(code: Int, msg: String) {
                        var mshstr = msg
                        // Codes 120008 and 120009 swap in localized strings for the returned error
                        // text. Any other code passes the SDK's msg through unchanged, and the log
                        // below always prints the original msg.
                        when (code) {
                            120008 -> {
                                mshstr =
                                    AppEnv.getString(R.string.NotUnlocked_WithOtherChat)
                            }
                            120009 -> {
                                mshstr =
                                    AppEnv.getString(R.string.GoldBalanceNotEnough)
                            }
                        }
                        Logger.error(TAG, "IM邀请群聊失败 code =$code, errorMsg=$msg")


                        //余额不足时把错误记到本地消息上
                        if (code == 120009) {
                            tempMessage?.setPriority(120009)
                            tempMessage?.setExtInfo(msg)
                            tempMessage?.let {
                                setLocalCustomNumber(it, 120009)
                                setLocalCustomString(it, msg)
                            }
                        }
                        // Hands the localized text back to the loop in sendInviteMsg, where it may
                        // become errorMsg.
                        cont.resume(
                            Ret.Failure(code, mshstr)
                        )
                    }

                    override fun onSuccess(message: IMMessage) {
                        Logger.debug(TAG, "IM邀请群聊成功")
                        cont.resume(Ret.Success(true))
                    }

                    override fun onSendBefore(message: IMMessage) {
                        // Captures the message before it is sent so that onError can annotate it.
                        tempMessage = message
                    }
                }
            )

    }

    /**
     * These getters expose the private LiveData fields so observers can subscribe to conversation
     * rows, search rows and the send summary.
     */
    fun getConversationListLiveData(): SafeLiveData<ArrayList<GroupChatInviteItemBean>> {
        return conversationListLiveData
    }

    fun getSearchResultLiveData(): SafeLiveData<ArrayList<GroupChatInviteItemBean>> {
        return searchResultLiveData
    }

    fun getSengInviteMsgResultLiveData(): SafeLiveData<SendInviteMessageResult> {
        return sengInviteMsgResultLiveData
    }

}

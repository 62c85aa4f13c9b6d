/*
 * Backs the guild-invite screen with three flows. Loading conversations fills
 * mLoadedConversationInfoList, shows them as invite items and then requests profiles that the
 * friend cache lacks. A search is started through the room setting controller, and its results
 * come back as an EventBus event, with the current user's own entry removed. Sending an invite
 * builds one GuildInviteBean and sends it to each chosen user in turn inside an IO coroutine, then
 * reports one overall success or failure to the view.
 */
package com.tellalor.sing.app.guild

import android.text.TextUtils
import callback.NoProgressCallback
import com.renvovia.basic.Ret
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation
import com.tellalor.sing.app.data.GuildInviteItemBean
import com.tellalor.sing.service.im.imElem.GuildInviteBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.SearchEntryListHolder
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.TextUtil
import com.dravivo.common.R
import app.init.AppEnv
import org.greenrobot.eventbus.Subscribe
import app.im.ImContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmCommonExt
import mvp.BasePresenter
import imcallback.ImSendCallback
import app.service.ServiceLocator
import com.tellalor.sing.util.StringUtils

/**
 *  邀请加入公会presenter
 *
 *  @description 邀请加入公会presenter
 *
 */
class GuildInvitePresenter : BasePresenter<IGuildInviteView>() {

    /**
     * 已加载的最新的会话列表
     */
    private val mLoadedConversationInfoList = ArrayList<IMConversation>()

    /**
     * 尝试获取会话列表内的个人信息
     */
    private fun getUserProfiles() {
        // Collects only the ids that still need a profile request, so cached users cost nothing.
        val profileIdList = ArrayList<Long>()

        Logger.info("WOOHOO_IM", "尝试获取会话列表个人信息")
        Logger.infoMessage("WOOHOO_INVITE_GUILD---mLoadedConversationInfoList size:${mLoadedConversationInfoList.size}")
        for (convInfo in mLoadedConversationInfoList) {
            // 收到的聊天对象ID为纯数字才认为是合法ID
            if (TextUtils.isDigitsOnly(convInfo.getTargetId())) {
                val getId: Long = convInfo.getTargetId().toLong()
                val user = ServiceLocator.getService(ImContext::class.java).getImSession()
                    .getFriendBeanCache().get(getId)
                // A cache hit means the profile is already known, so only misses are queued for
                // fetching.
                if (user == null) {
                    profileIdList.add(getId)
                }
            }
        }
        Logger.infoMessage("WOOHOO_INVITE_GUILD---会话列表中没有个人信息的size:${profileIdList.size}")
        // When every target is already cached, no profile request is made at all.
        if (profileIdList.size > 0) {
            ServiceLocator.getService(IJMUserService::class.java)
                .getUserBasicMgr()?.getProfileManager()?.asyncGetProfile(
                    5, profileIdList.toLongArray()
                )
        }
    }

    /**
     * 获取会话列表
     */
    fun loadConversationList() {
        // The result is delivered asynchronously to the callback below, which replaces the stored
        // list and refreshes the view.
        WhaleImSdk.getImService().loadConversations(0L, 100).setCallback(
            object : NoProgressCallback<IMUserConversation>() {
                override fun onSuccess(conversations: IMUserConversation?) {
                    Logger.infoMessage("WOOHOO_INVITE_GUILD---loadConversations onSuccess, conversations size:${conversations?.conversations ?: 0}")

                    // A null result returns early, so both the previously stored list and the view
                    // stay unchanged.
                    if (null == conversations) {
                        return
                    }
                    val conversationList = conversations.conversations

                    val privateConversationList = ArrayList<IMConversation>()
                    for (conversationInfo in conversationList)
                        // Keeps only conversations whose targetId is non-empty and whose
                        // conversationType equals 1.
                        if (StringUtils.isNotEmpty(conversationInfo.targetId) && conversationInfo.conversationType == 1) {
                            privateConversationList.add(conversationInfo)
                        }

                    // The list is cleared before adding, so each successful load replaces the
                    // previous one instead of appending duplicate rows.
                    mLoadedConversationInfoList.clear()
                    mLoadedConversationInfoList.addAll(privateConversationList)

                    val contactList = ArrayList<GuildInviteItemBean>()
                    if (mLoadedConversationInfoList.isNotEmpty()) {
                        mLoadedConversationInfoList.forEach {
                            if (!TextUtils.isEmpty(it.targetId)) {
                                // Every row starts with false as its first argument, and its id
                                // comes from parsing targetId with TextUtil.parseLongOrZero.
                                contactList.add(GuildInviteItemBean(false, TextUtil.parseLongOrZero(it.targetId)))
                            }
                        }
                    }
                    getView()?.updateConversationList(contactList)

                    // Profile fetching runs after the view update and reads the list that was just
                    // stored.
                    getUserProfiles()
                }

                // Errors are only logged; the view is not told, so it keeps whatever list it
                // showed before.
                override fun onError(code: Int, desc: String?) {
                    Logger.infoMessage("WOOHOO_INVITE_GUILD---loadConversations onError, desc=$desc")
                }
            }
        )
    }

    /**
     * 玩家搜索结果返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playerSearch(playerSearch: SearchEntryListHolder) {
        // EventBus calls this on the main thread whenever a SearchEntryListHolder is posted, which
        // is how requestSearch results reach the view.
        val entityList: List<JmCommonExt.JmSearchPlayerEntry> = playerSearch.value
        Logger.infoMessage("WOOHOO_GUILD_INVITE---Search onSuccess size:${entityList.size}")

        val mSearchList = ArrayList<GuildInviteItemBean>()
        if (entityList.isNotEmpty()) {
            for (entry in entityList) {

                val userSession =
                    ServiceLocator.getService(IJMUserService::class.java).userSession
                val master = userSession?.masterProfile
                // 如果是自己则过滤
                val isSelf = null != userSession && null != master && entry.id == master.id
                if (!isSelf) {// 如果不是自己
                    mSearchList.add(
                        GuildInviteItemBean(
                            false,
                            entry.id,
                            entry.icon,
                            entry.nickname,
                            1
                        )
                    )
                }
            }
        }

        // The view is called even when the list is empty, so an empty search result still replaces
        // the old results.
        getView()?.onSearchSuccess(mSearchList)
    }

    /**
     * 发起搜索，关键字为空时不请求
     */
    fun requestSearch(index: Int, page: Int, pageSize: Int, keyword: String?) {
        Logger.info("HallService_", "SearchPresenter requestSearch begin")
        // A null or empty keyword returns before any request, so playerSearch will not fire for
        // it.
        if (null == keyword || keyword == "") return
        // This call returns nothing here; the results arrive later through playerSearch.
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getSettingCtrl()
            .searchPlayer(page, pageSize, keyword)
    }

    /**
     *  邀请亲友进入公会
     *
     *  @param unionId  公会ID
     *  @param unionName 公会名称
     *  @param unionIcon 公会图标
     *  @param message  邀请留言
     *  @param guildInviteItemList 被邀请的用户列表
     */
    fun sendInviteMsg(
        unionId: Long, unionName: String, unionIcon: String,
        message: String,
        guildInviteItemList: List<GuildInviteItemBean>
    ) {
        // An empty recipient list returns at once, without any success or failure callback to the
        // view.
        if (guildInviteItemList.isEmpty()) return
        // One bean is shared by all recipients; its message field is set to "" while the invite
        // text is passed separately to each send.
        val bean = GuildInviteBean().apply {
            setUnionId(unionId)
            setName(unionName)
            setIcon(unionIcon)
            setMessage("")
        }
        // Each send suspends until its callback fires, so recipients are handled one after another
        // on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            var successCount = 0
            // Stays -1 unless some send returns a Ret.Failure.
            var errorCode = -1
            guildInviteItemList.forEach {
                val ret = sendInviteMsg(it.id, bean, message)
                if (ret.getOrNull() == true) successCount += 1
                // Each failure overwrites errorCode, so the code of the last failure is kept. For
                // example, if the first of three sends fails with 120009 and the other two
                // succeed, successCount is 2 and success is reported.
                if (ret is Ret.Failure) errorCode = ret.errorCode
            }
            Logger.infoMessage("WOOHOO_INVITE_GUILD---sendInviteMsg successCount = $successCount")
            // A single successful send is enough for the whole batch to count as a success.
            if (successCount > 0) getView()?.onSendInviteMessageSuccess()
            else getView()?.onSendInviteMessageFailed(errorCode)
        }
    }

    /**
     * Wraps the callback-based sendGuildInvite in a suspend call that resumes with
     * Ret.Success(true) on success or Ret.Failure on error.
     */
    private suspend fun sendInviteMsg(userId: Long, bean: GuildInviteBean, message: String) =
        suspendCancellableCoroutine<Ret<Boolean>> { c ->
            var tempMessage: IMMessage? = null
            ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getMessageMgr().sendGuildInvite(
                userId, bean, message, object : ImSendCallback {
                    override fun onSendBefore(message: IMMessage) {
                        // Keeps the outgoing message so that onError can annotate the locally
                        // stored copy.
                        tempMessage = message
                    }

                    override fun onSuccess(message: IMMessage) {
                        c.resume(Ret.Success(true))
                    }

                    override fun onError(code: Int, msg: String) {
                        var errorMsg = msg
                        // Maps the code to localized text for the returned Failure, while the log
                        // line records the raw msg from the server.
                        when (code) {
                            120008 -> errorMsg =
                                AppEnv.getString(R.string.NotUnlocked_WithOtherChat)
                            120009 -> errorMsg =
                                AppEnv.getString(R.string.GoldBalanceNotEnough)
                            else -> errorMsg = AppEnv.getString(R.string.ToastPrompt_Failed)
                        }
                        Logger.errorMessage("WOOHOO_INVITE_GUILD---IM邀请公会失败 code =$code, errorMsg=$msg")
                        // Only code 120009 marks the local message: its priority and ext info are
                        // set, and the code and raw msg are also saved through the two helpers
                        // below.
                        if (code == 120009) {
                            tempMessage?.setPriority(120009)
                            tempMessage?.setExtInfo(msg)
                            tempMessage?.let { imMessage ->
                                // 保存错误码和错误信息到本地消息
                                setLocalCustomNumber(
                                    imMessage,
                                    120009
                                )
                                setLocalCustomString(imMessage, msg)
                            }
                        }
                        // The Failure carries the code and the localized text; the batch loop
                        // above reads only errorCode.
                        c.resume(Ret.Failure(code, errorMsg))
                    }
                }
            )
        }

    /**
     * 保存错误code
     */
    fun setLocalCustomNumber(msg: IMMessage, customNumber: Int) {
        // Fire-and-forget: both the result and any error of the save are ignored.
        WhaleImSdk.getImService().setLocalCustomNumber(msg, customNumber)
            .setCallback(object : NoProgressCallback<Boolean>() {
                override fun onSuccess(success: Boolean) {
                }

                override fun onError(code: Int, desc: String) {
                }
            })
    }

    /**
     * 保存错误信息
     */
    fun setLocalCustomString(msg: IMMessage, customNumberInfo: String) {
        // Like setLocalCustomNumber, the outcome of this save is ignored in both callbacks.
        WhaleImSdk.getImService().setLocalCustomString(msg, customNumberInfo)
            .setCallback(object : NoProgressCallback<Boolean>() {
                override fun onSuccess(success: Boolean) {
                }

                override fun onError(code: Int, desc: String) {
                }
            })
    }
}

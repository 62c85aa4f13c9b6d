/*
 * Builds the invite-a-friend flow for a room, and reports results through a view plus toasts.
 * Loading recent IM conversations filters them, replaces the shared mLoadedConversationInfoList,
 * pushes it to the view and then asks for any user profiles missing from the local cache, so the
 * profile lookup must run only after the list is filled. Sending an invite builds a room card from
 * the current room session and hands it to the IM message manager. If that send fails, custom
 * fields are written onto the message captured just before sending. A separate suspend call wraps
 * the follow-user-room request as a single Ret result.
 */
package com.tellalor.sing.share

import android.text.TextUtils
import app.im.ImContext
import app.init.AppEnv
import app.log.Logger
import app.net.request.RoomRequest
import app.service.ServiceLocator
import com.tellalor.sing.util.StringUtils
import callback.NoProgressCallback
import mvp.BasePresenter
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.imElem.RoomInviteBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import imcallback.ImSendCallback
import toast.ToastUtil
import pb.nano.JmRoomExt
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class InviteFriendPresenter : BasePresenter<IInviteFriendView>() {

    companion object {
        const val TAG = "InviteFriendPresenter"
    }

    // 已加载的会话信息
    private val mLoadedConversationInfoList = ArrayList<IMConversation>()

    /**
     * 获取会话列表中缺少本地个人信息的用户个人信息
     */
    private fun getUserProfiles() {
        // Collects the uids whose profile is absent from friendBeanCache, so they can be fetched
        // in one batch.
        val needUids = ArrayList<Long>()
        Logger.info("WOOHOO_IM", "尝试获取会话列表个人信息")
        Logger.info(TAG,"WOOHOO_INVITE_FRIEND---mLoadedConversationInfoList size:" + mLoadedConversationInfoList.size)
        // Only conversation ids made entirely of digits are treated as user ids, so an id such as
        // "10086" becomes uid 10086 and any other id is skipped; the map is run only for this side
        // effect.
        val map = mLoadedConversationInfoList.map {
            // 检查会话目标有没有本地个人信息
            if (TextUtils.isDigitsOnly(it.id)) {
                val uid = it.id.toLong()
                val profile = ServiceLocator.getService(ImContext::class.java).imSession.friendBeanCache[uid]
                if (profile == null) {
                    needUids.add(uid)
                }
            }
        }
        Logger.info(TAG, "WOOHOO_INVITE_FRIEND---会话列表中没有个人信息的size:${needUids.size}")
        // A profile request is made only when at least one uid is missing. Because of the safe
        // calls, nothing is requested if the user basic manager or its profile manager is null.
        if (needUids.size > 0) {
            ServiceLocator.getService(IJMUserService::class.java)
                .getUserBasicMgr()
                ?.profileManager
                ?.asyncGetProfile(
                    5,
                    needUids.toLongArray()
                )
        }
    }

    /**
     * Suspends until the request calls back. onError resumes with Failure carrying the error code
     * and the message (empty when null), and onResponse resumes with Success, so each outcome
     * resumes the continuation once.
     */
    suspend fun followUserRoom(playerId: Long): Ret<JmRoomExt.FollowUserRoomRes> {
        return suspendCancellableCoroutine { continuation ->
            val req = JmRoomExt.FollowUserRoomReq()
            req.playerId = playerId
            object : RoomRequest.FollowRoomRequest(req) {
                override fun onError(err: DataException, isOnCache: Boolean) {
                    super.onError(err, isOnCache)
                    Logger.error(TAG, "WOOHOO_INVITE_FRIEND---[FollowUserRoom] onError:$err")
                    val error = err.message ?: ""
                    continuation.resume(Ret.Failure(err.errorCode, error))
                }

                override fun onResponse(
                    response: JmRoomExt.FollowUserRoomRes,
                    isOnCache: Boolean
                ) {
                    super.onResponse(response, isOnCache)
                    Logger.debug(TAG, "WOOHOO_INVITE_FRIEND---[FollowUserRoom] onResponse:$response")
                    continuation.resume(Ret.Success(response))
                }
            }.execute()
        }
    }

    /**
     * 加载最近的100个会话
     */
    fun loadConversationList() {
        // Requests conversations with the arguments 0 and 100, matching the doc comment's "latest
        // 100".
        WhaleImSdk.getImService().loadConversations(
            0,
            100
        ).setCallback(object : NoProgressCallback<IMUserConversation>() {
            override fun onSuccess(conversation: IMUserConversation?) {
                Logger.info(TAG,"WOOHOO_INVITE_FRIEND---loadConversations onSuccess, conversations size:${conversation?.conversations ?: 0}")
                // On a null result the previous list and view are left as they were.
                if (conversation == null) {
                    return
                }
                // 所有会话信息
                val infoList = conversation.conversations
                // 所有会话信息中 id 有效且类型不为 2 的会话
                val filterList = ArrayList<IMConversation>()
                infoList.forEach {
                    // Keeps only conversations that have a valid id and whose type is not 2.
                    if (StringUtils.isValidId(it.id) && it.conversationType != 2) {
                        filterList.add(it)
                    }
                }
                // Clearing before addAll replaces the list instead of appending, so repeated loads
                // never duplicate entries. The view gets this same list object, which the next
                // load will mutate.
                mLoadedConversationInfoList.clear()
                mLoadedConversationInfoList.addAll(filterList)
                view?.updateConversationList(mLoadedConversationInfoList)
                // Runs after the list is replaced because getUserProfiles reads
                // mLoadedConversationInfoList.
                getUserProfiles()
            }

            // Errors are only logged: the view is not told and the earlier list stays.
            override fun onError(code: Int, desc: String?) {
                Logger.info(TAG,"WOOHOO_INVITE_FRIEND---loadConversations onError, desc=$desc")
            }
        })
    }

    fun sendInviteMsg(item: JMFriendBean) {
        // Room id, icon and name come from the current room session's base info.
        val roomInviteBean = RoomInviteBean().apply {
            setRoomId(ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo().getRoomId())
            setRoomIcon(ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo().getRoomIcon())
            setRoomName(ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo().getRoomName())
            val allPlayers =
                ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getScenePlayerList()
                    .getPlayers()
            // Only players who currently sit in a chair supply icons for the card.
            val players = allPlayers.filter { roomPlayer ->
                ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairMgr()
                    .hasPlayerInChairs(roomPlayer.id)
            }
            val userInfos = ArrayList<RoomInviteBean.OnlineUserInfo>()
            if (players.isNotEmpty()) {
                // Takes at most the first 4 seated players, so 6 seated players give 4 icons and 2
                // give 2. With nobody seated, the sender's own icon is used, so the card always
                // carries at least one icon.
                val size = if (players.size >= 4) 4 else players.size
                for (i in 0 until size) {
                    userInfos.add(
                        RoomInviteBean.OnlineUserInfo().apply {
                            setIcon(players[i].icon)
                        }
                    )
                }
            } else {
                userInfos.add(
                    RoomInviteBean.OnlineUserInfo().apply {
                        setIcon(ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getSelfInfo().getIcon())
                    }
                )
            }
            // The online count uses every scene player, including those not in a chair, so it can
            // exceed the number of icons.
            setOnline(allPlayers.size)
            setPlayers(userInfos)
        }
        // 用以更新 IM 消息体 item
        var tempMessage: IMMessage? = null
        // tempMessage is filled in onSendBefore; onError can update the message only if that
        // callback ran first, otherwise the null-safe block is skipped.
        ServiceLocator.getService(ImContext::class.java)
            .iImBasicMgr
            .messageMgr
            .sendRoomInvite(item.id, roomInviteBean, object : ImSendCallback {
                override fun onSuccess(message: IMMessage) {
                    ToastUtil.show(AppEnv.getString(R.string.Invite_Friends_Prompt))
                    view?.onSendInviteMessageSuccess()
                }

                override fun onError(code: Int, msg: String) {
                    // Codes 120008 and 120009 each get their own toast, and every other code gets
                    // the generic failure toast.
                    when(code) {
                        120008 -> {
                            ToastUtil.show(AppEnv.getString(R.string.NotUnlocked_WithOtherChat))
                        }
                        120009 -> {
                            ToastUtil.show(AppEnv.getString(R.string.GoldBalanceNotEnough))
                        }
                        else -> {
                            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed))
                        }
                    }
                    Logger.error(TAG, "IM邀请好友失败 code =$code")
                    // 给发送失败的IM消息SDK本地写扩展字段
                    if (code == 120009) {
                        tempMessage?.apply {
                            priority = 120009
                            extInfo = msg
                            setLocalCustomNumber(this, 120009)
                            setLocalCustomString(this, msg)
                        }
                    }
                    // The view is told the failure code on every error, after the toast.
                    view?.onSendInviteMessageFailed(code)
                }

                override fun onSendBefore(message: IMMessage) {
                    tempMessage = message
                }
            })
    }

    // 给IM消息在SDK本地写扩展字段
    fun setLocalCustomNumber(msg: IMMessage, customNumberInfo: Int) {
        // Fire-and-forget: the outcome is only logged and the caller gets no result.
        WhaleImSdk.getImService().setLocalCustomNumber(msg, customNumberInfo).setCallback(object : NoProgressCallback<Boolean>() {
            override fun onSuccess(success: Boolean) {
                Logger.debug(TAG, "setLocalCustomNumber onSuccess")

            }

            override fun onError(code: Int, desc: String) {
                Logger.error(TAG, "setLocalCustomNumber onError, code =$code, error:$desc")
            }

        })
    }

    // 给IM消息在SDK本地写扩展字段
    fun setLocalCustomString(msg: IMMessage, customNumberInfo: String) {
        // Works like setLocalCustomNumber but stores a string; despite its name, customNumberInfo
        // holds the text.
        WhaleImSdk.getImService().setLocalCustomString(msg, customNumberInfo).setCallback(object : NoProgressCallback<Boolean>() {
            override fun onSuccess(option: Boolean) {
                Logger.debug(TAG, "setLocalCustomString onSuccess")

            }

            override fun onError(code: Int, desc: String) {
                Logger.error(TAG, "setLocalCustomString onError, code =$code, error:$desc")
            }

        })
    }
}

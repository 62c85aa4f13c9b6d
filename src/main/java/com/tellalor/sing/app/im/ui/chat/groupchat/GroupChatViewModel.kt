/*
 * Backs a group chat screen: it loads pages of history for one group id through the IM chat
 * controller, turns raw IMMessage objects into JMTMessage items kept in tMessageList, and pushes
 * them to an attached ChatView. setGroupId must run before onCreate, because onCreate registers on
 * the EventBus and immediately marks mGroupId as read; start then loads the first page.
 * Main-thread EventBus handlers route incoming, modified, pending, draft and send events into
 * update, sendMessage or the view, and onDestroy detaches the view and unregisters. SDK and
 * network callbacks are wrapped in suspendCancellableCoroutine so coroutine callers receive a Ret
 * success or failure.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import app.account.IUserProfile
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import event.EventBus
import callback.AbstractListener
import callback.NoProgressCallback
import com.dalsarel.data.SharedData
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.getAppScope
import com.tellalor.base.kt.runOnUi
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMGroupInfo
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.model.MessageFactory
import com.tellalor.sing.app.im.ui.chat.fragment.ChatView
import com.tellalor.sing.app.im.ui.chat.viewholder.GiftMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.GuildInviteMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.H5ContentMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.ImageMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.RoomInviteMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.SudGameInviteMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.TextMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.VideoMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.VoiceMessageViewHolder
import com.tellalor.sing.app.im.ui.message.Callback2
import com.tellalor.sing.app.im.ui.message.GreetingMessageManager
import com.tellalor.sing.service.gift.OperationResult
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.im.bean.JMCustomMessage
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.im.bean.JMGiftMessage
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.StringUtils
import com.tellalor.viewmodel.BaseViewModel
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import session.AppSessionProvider
import appstate.BanPrivateChatEvent
import app.dialog.common.PunishmentDialog
import app.init.AppEnv
import org.greenrobot.eventbus.Subscribe
import app.gift.GiftManager
import app.im.ImContext
import imcallback.ImSendCallback
import imcallback.ListCallback
import imcallback.ReadStatusCallback
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import app.model2.FriendSettingEvent
import app.model2.PlayerInfoRspEvent
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import app.im.payload.ImPayloads
import pb.nano.JmCallsvcExt
import pb.nano.JmFriendExt
import pb.nano.JmRoomExt
import pb.nano.JmUserExt
import app.display2.ProcessNameHelper
import app.net.request.FriendExtCall
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import task.PrioritizedTask
import time.TimeUtil
import toast.ToastUtil

class GroupChatViewModel : BaseViewModel() {

    /**
     * Loaded chat items. showHistoryMessage inserts each kept item at index 0, so a page's order
     * is reversed relative to the order the loader returned it. deleteLocalMessage() clears the
     * list only after both of its sends succeed.
     */
    private val tMessageList: MutableList<JMTMessage?> = ArrayList()
    /**
     * Paging anchor. When null, the next getMessage loads the first page and reports isLoadMore as
     * false; after a load it holds the last raw message of the returned page, which is passed back
     * to loadHistoryMessages for the next page. onDestroy resets it.
     */
    var mLastMessage: IMMessage? = null
    //当前消息总数
    var currentMessageCount: Int = 0

    /**
     * Null until attachView and again after onDestroy. Every view call uses ?., so callbacks that
     * arrive while no view is attached do nothing.
     */
    private var view: ChatView? = null
    /**
     * Filled once in onCreate from the user session. onEvent(ReadMessageRecord) dereferences it
     * with !!, so that handler relies on onCreate having found a profile.
     */
    private var mIMasterProfile: IUserProfile? = null
    /**
     * Peer id for sending, loading history and marking read, and the value update compares message
     * text against. It is empty until setGroupId is called.
     */
    private var mGroupId = ""

    fun setGroupId(groupId: String) {
        mGroupId = groupId
    }

    companion object {
        private const val TAG = "GroupChatViewModel"
        /**
         * Page size passed to loadHistoryMessages on every getMessage call.
         */
        const val LAST_MESSAGE_NUM = 20
        private const val RECEIVTYPE = 1
    }

    /**
     * Clears the message's customData, then asks the IM service to modify the stored message. It
     * resumes with Ret.Success carrying the returned message, or Ret.Failure carrying the code and
     * the text, using an empty string when the text is null.
     */
    private suspend fun executeModifyMessage(message: JMTMessage) =
        suspendCancellableCoroutine<Ret<IMMessage?>> { cont ->
            try {
                message.message.customData = ""
                WhaleImSdk.getImService()
                    .modifyMessage(message.message)
                    .setCallback(object : AbstractListener<IMMessage>() {
                        override fun onError(code: Int, s: String?) {
                            Logger.error(TAG, "modifyMessage失败:code=$code, $s")
                            cont.resume(Ret.Failure(code, s ?: ""))
                        }

                        override fun onSuccess(imMessage: IMMessage?) {
                            Logger.info(TAG, "modifyMessage成功")
                            cont.resume(Ret.Success(imMessage))
                        }

                        override fun onProgress(i: Int) {

                        }
                    })
            } catch (e: Exception) {
                Logger.error(TAG, e.message)

            }
        }

    /**
     * True only for custom-element messages (element type 2) that MessageFactory turns into a
     * JMCustomMessage of type TYPING or END. onEvent uses it to keep these hints out of receive
     * analytics.
     */
    private fun isInputHintMsg(message: IMMessage): Boolean {
        if (message.element.type == 2) {

            val message = MessageFactory.createMessage(message)
            if (message is JMCustomMessage) {
                return message.type == JMCustomMessage.Type.TYPING

                        || message.type == JMCustomMessage.Type.END
            }
        }
        return false
    }

    /**
     * Returns false when the own profile already has a bindphone value or app switch 87 is off,
     * and true when no items are loaded. Otherwise it returns false only if the first loaded item
     * came from the peer and the last item is less than a day old; every other case returns true.
     */
    private fun isShouldBindPhone(): Boolean {
        val open = ServiceLocator.getService<AppSessionProvider>(AppSessionProvider::class.java)
            .appSession
            .isSwitchOn(87)

        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        val bindPhone = userSession?.masterProfile?.bindphone
        //自己已绑定手机
        val peerBindPhone = StringUtils.isNotEmpty(bindPhone)
        if (peerBindPhone) return false
        if (!open) {
            return false
        }
        if (tMessageList.isEmpty()) {
            return true
        }

        // Uses !!, so this step assumes tMessageList holds no null entries.
        val firstMessage = tMessageList[0]!!
        if (!firstMessage.isSelf) {

            val nowSeconds = (TimeUtil.currentTimeMillis() / 1000)

            val lastMsg = tMessageList[tMessageList.size - 1]!!


            //最后一条消息在一天之内
            if (nowSeconds - lastMsg.message.effectiveTime <= 24 * 60 * 60) {
                return false
            }

        }
        return true
    }


    /**
     * Builds a snapshot of items whose element type is 3 or 5 (labelled image and video by
     * getMessageType) and whose customData is empty. Because the snapshot is taken before launch,
     * later changes to tMessageList do not affect it. The app-scope coroutine outlives this
     * ViewModel, and each executeModifyMessage suspends until its callback fires, so the items are
     * modified one after another; the results are discarded.
     */
    private fun modifyMessages() {
        //遍历所有消息，获取图片视频消息
        val imageVideoMessageList = ArrayList<JMTMessage?>().apply {
            tMessageList.forEach {
                val isImage = it?.message?.element?.type == 3
                val isVideo = it?.message?.element?.type == 5
                val needModify = (isImage || isVideo) && TextUtils.isEmpty(it?.message?.customData)
                if (needModify) {
                    add(it)
                }
            }
        }
        Logger.debug(TAG, "modifyMessages---imageVideoMessageList大小:${imageVideoMessageList.size}")
        //开协程去遍历修改图片视频消息
        getAppScope().launch {
            imageVideoMessageList.forEach {
                if (it != null) {
                    executeModifyMessage(it).getOrNull()
                }
            }
        }
    }

    /**
     * Hides the soft input for every ban event. The PunishmentDialog, carrying the event's ban
     * message, opens on the current top activity only when the event's processName matches this
     * process's name; other processes receiving the same event show no dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBanPrivateChatEvent(event: BanPrivateChatEvent) {
        view?.hideChatSoftInput()
        if (ProcessNameHelper.getProcessName().equals(event.processName)) {
            PunishmentDialog(
                com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                14,
                event.banInfo.msg
            ).show()
        }
    }

    /**
     * Interrupts voice recording when a chair broadcast names the logged-in user as the player.
     * The event is ignored if no view is attached or the chair or player is missing, and isMine
     * stays false when there is no session or profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastChair(broadcastChair: JmRoomExt.JmBroadcastChair) {
        if (view != null && broadcastChair.chair != null && broadcastChair.chair.player != null) {
            val userSession =
                ServiceLocator.getService(IJMUserService::class.java).userSession
            var isMine = false
            if (userSession != null) {
                val profile = userSession.masterProfile
                isMine = profile != null && broadcastChair.chair.player.id == profile.id
            }
            if (isMine) {
                view?.interruptVoiceRecord()
            }
        }
    }

    /**
     * Caches the master profile that onEvent(ReadMessageRecord) needs, subscribes this object to
     * the EventBus, and marks the current mGroupId as read.
     */
    override fun onCreate() {
        val userSession =
            ServiceLocator.getService(IJMUserService::class.java).userSession
        mIMasterProfile = userSession?.masterProfile
        EventBus.register(this)
        markGroupMessageAsRead()
    }

    /**
     * Clearing view turns update and later view callbacks into no-ops. Clearing mLastMessage means
     * any later getMessage starts again from the first page.
     */
    fun onDestroy() {
        view = null
        mLastMessage = null
        EventBus.unregister(this)
    }

    /**
     * For an unread message sent by the current user, only messages of element type 2 that
     * MessageFactory builds into a JMGiftMessage reach update. Every other case is shown through
     * update and followed by markGroupMessageAsRead. Independently, a message from someone else is
     * reported to analytics while a view is attached, unless it is a typing or end hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImPayloads.ReadMessageRecord) {
        val imMessage = event.message
        val senderUid = imMessage.sender
        // sender is compared as text, so the numeric profile id is converted to a string first.
        // The !! throws if onCreate found no profile.
        if (!event.isRead && senderUid == mIMasterProfile!!.id.toString() + "") {
            if (imMessage.element.type == 2) {
                val message = MessageFactory.createMessage(imMessage)
                if (message != null && message is JMGiftMessage) {
                    update(imMessage)
                }
            }
        } else {
            update(imMessage)
            markGroupMessageAsRead()
        }

        // A local copy keeps the null check and the showInPage read on the same view reference.
        val chatView = view
        if (chatView != null && senderUid != getMyUID().toString() + "") {
            if (!isInputHintMsg(imMessage)) {
                AnalyticsHelper.trackReceiveChatIM(
                    chatView.showInPage,
                    event.message.sender,
                    getMessageType(imMessage)
                )
            }
        }
    }


    /**
     * After a successful gift send, rescans the loaded image and video items and modifies those
     * whose customData is still empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMGiftSendResult(event: OperationResult.GiftSendResult) {
        if (event.isSuccess) {
            modifyMessages()
        }
    }


    /**
     * Reloads history only when the event count equals kindOne; any other value is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImLoginEventEvent(event: ImPayloads.KindTextHolder) {
        if (event.count == ImPayloads.KindTextHolder.kindOne) {
            Logger.debugMessage("IM登录成功")
            getMessage()
        } else {
            Logger.debugMessage("IM登录失败")
        }
    }


    /**
     * Forwards a modified message to the view; an event with a null message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageModifiedEvent(event: ImPayloads.MessageBundle) {
        if (event.message != null) {
            view?.updateMessage(event.message)
        }
    }


    /**
     * Handles only type 5. It builds a QueryPrivateSettingRes from the peer's option in values[0]
     * and the user's own option cached under "<uid>_myself_chat_pms", which defaults to 1, then
     * passes it to the view. Any exception, such as an empty values array, is caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubUserChange(event: FriendSettingEvent) {
        if (event.type == 5) {
            try {
                val key = "${BizHelper.getMyUid()}_myself_chat_pms"
                val myChatPms = com.blankj.utilcode.util.SPUtils.getInstance().getInt(key, 1)
                Logger.debugMessage("get cache myChatPms:$myChatPms")
                val res = JmFriendExt.QueryPrivateSettingRes()
                res.privateOptions = event.values[0]
                res.myOptions = myChatPms
                view?.onGetChatPmsSud(res)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the profile id when it is positive. Otherwise it falls back to id2 from a fresh
     * session lookup, and returns 0 when there is no session or profile.
     */
    fun getMyUID(): Long {
        val userSession =
            ServiceLocator.getService(IJMUserService::class.java).userSession
        var uid: Long = userSession?.masterProfile?.id ?: 0L


        if (uid > 0) {
            return uid

        } else {
            uid = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id2
                ?: 0L

            return uid
        }
    }

    /**
     * Adds a "userPrivilegeConfID" array of the user's privilege config ids to the message's
     * customData JSON, replacing any existing key of that name. For example, {"a":1} with
     * privileges 7 and 9 becomes {"a":1,"userPrivilegeConfID":[7,9]}. The message is then sent to
     * mGroupId: onSendBefore shows the pending copy, onSuccess refreshes it in the view, and
     * onError sets its msgStatus to 3 and reports it to the view.
     */
    fun sendMessage(msg: IMMessage?) {

        // Read once before sending, so onSendBefore stores the first-use time only if the key was
        // still 0 when this call started.
        val firstTime = SharedData.getInstance().getLong("firstUseQuickReplyIMTimeKey", 0)


        val customData = msg?.customData ?: ""
        val objCus = if (!TextUtils.isEmpty(customData)) JSONObject(customData) else JSONObject()
        val jsonArray = JSONArray()
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        userSession?.masterProfile?.userPrivilege?.forEach {
            jsonArray.put(it.userPrivilegeConfId)
        }
        objCus.put("userPrivilegeConfID", jsonArray)
        msg?.customData = objCus.toString()



        // Holds the message handed to onSendBefore so onError can mark and report that same
        // object. It stays null if onError arrives without a prior onSendBefore.
        var imMsg: IMMessage? = null
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.chatCtrl
            .sendMessageToPeer(mGroupId, msg, object : ImSendCallback {

                override fun onSuccess(imMessage: IMMessage) {
                    Logger.debug(TAG, "send Group Message success")
                    view?.updateMessage(imMessage)
                }

                override fun onSendBefore(message: IMMessage?) {
                    Logger.debug(TAG, "onSendBefore")
                    imMsg = message
                    update(message) //显示在消息列表最低端
                    if (firstTime == 0L) {
                        SharedData.getInstance().putLong("firstUseQuickReplyIMTimeKey", System.currentTimeMillis())
                    }
                }

                override fun onError(i: Int, s: String) {
                    imMsg?.apply {
                        this.msgStatus = 3
                    }
                    view?.onSendMessageFail(
                        i, s, imMsg
                    )
                    Logger.errorFormatted(
                        TAG,
                        "send Group Message error :  code = %s , message = %s",
                        i.toString(),
                        s
                    )
                }

            })

    }

    /**
     * Returns null when the user service has no basic manager or profile manager; otherwise it
     * delegates to callSetting for targetId.
     */
    suspend fun getCallConfig(targetId: Long): Ret<JmCallsvcExt.CallSetting1V1Res>? {
        return ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.callSetting(
            targetId
        )
    }

    /**
     * Custom message types that showHistoryMessage drops from a non-old page: typing, end, clear
     * and invalid.
     */
    private fun isIgnoreMsg(customMsg: JMCustomMessage): Boolean {
        return JMCustomMessage.Type.TYPING == customMsg.type
                || JMCustomMessage.Type.END == customMsg.type
                || JMCustomMessage.Type.CLEAR_MESSAGE == customMsg.type
                || customMsg.type == JMCustomMessage.Type.INVALID
    }


    /**
     * Resolves where to take the user for a greeting broadcast, passing the broadcast's roomId as
     * the id to look up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImPayloads.GreetHolder) {
        requestGreetRoomId(event, event.broadcastGreet.roomId)
    }

    /**
     * Requests player info for id. On error it falls back to entering the room with the greeting's
     * own roomId, playId and playName. On success an empty info list does nothing. Otherwise, a
     * positive roomId on the first entry enters that room with that entry's player; if not, the
     * view is told the user is not in a room, using playId when positive and roomId otherwise.
     */
    private fun requestGreetRoomId(greetHolder: ImPayloads.GreetHolder, id: Long) {
        val req = JmUserExt.JmPlayerInfoListReq()
        req.ids = longArrayOf(id)
        object : UserExtRequest.GetPlayerInfoListRequest(req) {
            override fun onError(e: DataException, task: PrioritizedTask<*, *>?) {
                super.onError(e, task)
                view?.intoGreetRoom(
                    greetHolder.broadcastGreet.roomId,
                    greetHolder.broadcastGreet.playId,
                    greetHolder.broadcastGreet.playName,
                    1
                )
            }

            override fun onResponse(response: JmUserExt.JmPlayerInfoListRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                val playerRoom = response.infos.getOrNull(0) ?: return
                if (view != null) {
                    if (playerRoom.roomId > 0) {
                        view?.intoGreetRoom(
                            playerRoom.roomId,
                            playerRoom.player.id,
                            playerRoom.player.nickname,
                            1
                        )
                    } else if (greetHolder.broadcastGreet.playId > 0) {
                        view?.hintUserFollowNotInRoom(greetHolder.broadcastGreet.playId)
                    } else {
                        view?.hintUserFollowNotInRoom(greetHolder.broadcastGreet.roomId)
                    }
                }
            }
        }.execute()
    }


    /**
     * Prepends a loaded page to tMessageList and tells the view how many items were added. A null
     * or empty page reports that there is no more history. The first item's isOld decides the
     * branch: old pages keep every item, while other pages skip items with msgStatus 4 and
     * ignorable custom types. constant counts only the items that were added.
     */
    private fun showHistoryMessage(
        messageList: MutableList<JMTMessage>?,
        isLoadMore: Boolean
    ) {
        if (messageList.isNullOrEmpty()) {
            view?.noMoreHistoryMessages()
            return
        }


        var item = messageList[0]
        if (item == null) {
            return
        }
        val oldMsg = item.isOld
        var constant = 0
        if (oldMsg) {
            for (j in messageList.indices) {
                val message = messageList[j]
                constant++
                if (j != messageList.size - 1) {
                    message.setHasTime(message)
                } else {
                    message.setHasTime(null)
                }
                // Inserting at 0 in loop order reverses the page. For example, page [a, b, c] on
                // top of list [x] gives [c, b, a, x].
                tMessageList.add(0, message)
            }
        } else {
            for (j in messageList.indices) {
                val tMessage = messageList[j]
                if (tMessage.message.msgStatus == 4) {
                    continue
                }

                // 忽略输入状态、清空等自定义消息
                if (tMessage is JMCustomMessage) {
                    if (isIgnoreMsg(tMessage)) {
                        continue
                    }
                }
                constant++
                if (j < messageList.size - 1) {
                    // Each kept item is compared with the next entry of the page for its time
                    // marker, so j = 0 is paired with item 1. That next entry may itself be a
                    // skipped item, and the last entry gets null.
                    tMessage.setHasTime(messageList[j + 1])
                } else {
                    tMessage.setHasTime(null)
                }
                tMessageList.add(0, tMessage)
            }
        }


        // Second pass: a local gift placeholder (extInfo "IM_GIFT_LOCAL_MSG") is dropped when the
        // page also holds a gift whose extInfo is null or empty and whose giftBean.msg equals the
        // placeholder's. The placeholder is deleted from storage and removed from the page sent to
        // the view. This pass does not touch tMessageList or constant.
        val removeTmp = mutableListOf<JMTMessage>()
        messageList.forEach {
            if (it is JMGiftMessage && it.message.extInfo == "IM_GIFT_LOCAL_MSG") {
                removeTmp.add(it)
            }
        }
        if (removeTmp.isNotEmpty()) {
            removeTmp.forEach { item ->
                var m: JMTMessage? = null
                // The labelled run lets return@outside stop at the first match without leaving
                // showHistoryMessage.
                run outside@{
                    messageList.forEach {
                        if (it is JMGiftMessage) {
                            val ext = it.message.extInfo
                            if (ext == null || ext.isEmpty()) {
                                //云端礼物消息与本地礼物消息内容相同
                                if (it.giftBean.msg == (item as JMGiftMessage).giftBean.msg) {
                                    m = it
                                    return@outside
                                }
                            }
                        }
                    }
                }
                if (m != null) {
                    Logger.infoMessage("WOOHOO_IM---查找到与云礼物消息相同的本地礼物消息，删除本地礼物消息。")
                    deleteLocalMessage(item.message)
                    messageList.remove(item)
                }
            }
        }

        view?.showHistoryMessage(messageList, constant, isLoadMore)
    }

    /**
     * 显示im礼物动画
     * */
    private fun tryShowIMGiftAnim(imMsg: IMMessage?) {
        // Null messages and local gift placeholders never start an animation. For a gift message,
        // the count comes from the message and every other field comes from GiftManager's entry
        // for the gift id; the bean is marked as an IM gift and posted as GiftAnimPlayEvent. Other
        // message kinds post nothing.
        if (imMsg == null) {
            return

        }
        if (imMsg.extInfo == "IM_GIFT_LOCAL_MSG") {
            return
        }


        val originMessage = MessageFactory.createMessage(imMsg)

        if (originMessage is JMGiftMessage) {
            Logger.infoMessage("WOOHOO---礼物消息")
            if (originMessage.giftBean != null) {
                val cloudGiftBean = ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(
                    originMessage.giftBean.giftId
                )

                val jmGiftAnimBean = JMGiftAnimBean()
                jmGiftAnimBean.giftNum = originMessage.giftBean.giftNum //赠送数量
                jmGiftAnimBean.giftId = cloudGiftBean.giftId //礼物Id
                jmGiftAnimBean.giftIconUrl = cloudGiftBean.giftIcon //礼物图标
                jmGiftAnimBean.price = cloudGiftBean.price //礼物价格
                jmGiftAnimBean.giftType = cloudGiftBean.gifType //礼物类型
                jmGiftAnimBean.duration = cloudGiftBean.duration
                jmGiftAnimBean.giftName = cloudGiftBean.name //礼物名称
                jmGiftAnimBean.duration = cloudGiftBean.duration //礼物时间长
                jmGiftAnimBean.mutAnimationPath = cloudGiftBean.mutAnimationUrl
                jmGiftAnimBean.imgSmallAnimUrl = cloudGiftBean.smallAnimUrl
                jmGiftAnimBean.setImGift(true)

                EventBus.post(
                    OperationResult.GiftAnimPlayEvent(
                        jmGiftAnimBean
                    )
                )
            }
        }
    }

    private fun update(message: IMMessage?) {

        // 界面都没了 后续的消息必然是要放弃的
        view ?: return

        // A null message is passed to showMessage as is. A non-null message is shown only when its
        // text equals mGroupId according to StringUtils.isSameString, and its gift animation runs
        // first unless the view reports being in a room dialog.
        if (message == null) {
            view?.showMessage(null)

        } else if (StringUtils.isSameString(message.text, mGroupId)) {

            view?.apply {
                if (!isInRoomDialog()) {
                    tryShowIMGiftAnim(message)
                }
                showMessage(message)
            }
        }
    }

    fun addLocalMessageAtHead(text: String, localId: Long) {
        // Builds a custom message of kind "TYPE_CUSTOM_MESSAGE_TIPS" from the UTF-8 bytes of text.
        // localId becomes the self summary, the own uid becomes the summary, and the priority is
        // set to 100001. The only thing done with it afterwards is showMessageAtFront.
        val s = IMMessage.createCustom(
            text.toByteArray(),
            "TYPE_CUSTOM_MESSAGE_TIPS",
            null
        )
        s.setSelfSummary("$localId")
        s.setSummary("${getMyUID()}")
        s.setPriority(100001)
        view?.showMessageAtFront(s)
    }

    fun deleteLocalMessage() {
        // Does nothing when no items are loaded. sendGreeting runs only inside the clear message's
        // onSuccess, and tMessageList is cleared and the view notified only inside the greeting's
        // onSuccess. A failure at either step shows the delete-failed toast; the second toast is
        // posted to the UI thread through runOnUi.
        if (tMessageList.isEmpty()) {
            return
        }
        //先发送清空消息，再清理本地数据
        val message = JMCustomMessage(JMCustomMessage.Type.CLEAR_MESSAGE).message
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.chatCtrl.sendMessageToPeer(mGroupId,
            message,
            object : ImSendCallback {
                override fun onSendBefore(element: IMMessage?) {}

                override fun onSuccess(message: IMMessage) {
                    //发送之后,删除本地消息
                    ServiceLocator.getService(ImContext::class.java).iImBasicMgr
                        .chatCtrl.sendGreeting(
                            mGroupId,
                            object : ImSendCallback {
                                override fun onSendBefore(message: IMMessage?) {}

                                override fun onSuccess(p0: IMMessage?) {
                                    tMessageList.clear()
                                    view?.deleteLocalMessageSuccess()
                                }

                                override fun onError(p0: Int, p1: String) {
                                    runOnUi {
                                        ToastUtil.showRes(R.string.im_delete_failed)
                                    }
                                }
                            })
                }

                override fun onError(p0: Int, s: String) {
                    //删除失败
                    ToastUtil.showText(AppEnv.getString(R.string.im_delete_failed))

                }

            })
    }

    /**
     * Returns the live backing list typed as read-only, not a copy, so holders see every later
     * insert and clear.
     */
    val messageList: List<JMTMessage?>
        get() = tMessageList


    fun attachView(view: ChatView?) {
        this.view = view
    }

    /**
     * Loads the first page when mLastMessage is still null; otherwise it continues from the stored
     * anchor.
     */
    fun start() {
        getMessage()
    }

    fun generateAdapter(activity: FragmentActivity): MultipleViewTypeAdapter {
        // Registers the nine message view holders, each constructed with null, and binds the
        // adapter to the activity.
        return MultipleViewTypeAdapter.Builder()
            .addItemViewBinder(TextMessageViewHolder(null))
            .addItemViewBinder(RoomInviteMessageViewHolder(null))
            .addItemViewBinder(ImageMessageViewHolder(null))
            .addItemViewBinder(GuildInviteMessageViewHolder(null))
            .addItemViewBinder(VoiceMessageViewHolder(null))
            .addItemViewBinder(VideoMessageViewHolder(null))
            .addItemViewBinder(GiftMessageViewHolder(null))
            .addItemViewBinder(SudGameInviteMessageViewHolder(null))
            .addItemViewBinder(H5ContentMessageViewHolder(null))
            .ofActivity(activity)
            .build()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: PlayerInfoRspEvent) {
        // Accepts only events with a non-zero playerId, a profile, from equal to 5 and a non-zero
        // profile id. It caches the profile as a JMFriendItem in the IM session and refreshes the
        // user info in the view.
        Logger.infoFormatted(TAG, "MessageAdapter getStrangerBean onEvent data = %s", data)
        if (data.playerId != 0L && data.profile != null) {
            if (data.from != 5) return
            if (data.profile.id == 0L) return
            //缓存用户资料
            val userProfile = data.profile
            val jMFriendItem = JMFriendItem(userProfile)
            ServiceLocator.getService(ImContext::class.java)
                .imSession.addFriend(jMFriendItem)
            view?.updateUserInfoView(userProfile)
        }
    }

    /**
     * Turns GetFriendRelCall into a suspending call that resumes with Ret.Success of the response,
     * or with Ret.Failure carrying the exception's error code and its message (an empty string
     * when the message is null).
     */
    suspend fun isFollowed(playerId: Long, targetId: Long): Ret<JmFriendExt.JmGetFriendRelRes?> {
        return suspendCancellableCoroutine { cont ->
            val getFriendRelReq = JmFriendExt.JmGetFriendRelReq()
            getFriendRelReq.playerId = playerId

            getFriendRelReq.targetId = targetId

            object : FriendExtCall.GetFriendRelCall(getFriendRelReq) {
                override fun onError(e: DataException, isFromCache: Boolean) {
                    super.onError(e, isFromCache)
                    Logger.infoFormatted(TAG, "GetFriendRelFun error，%s", e.toString())
                    cont.resume(Ret.Failure(e.errorCode, e.message ?: ""))
                }

                override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, isFromCache: Boolean) {
                    super.onResponse(response, isFromCache)
                    Logger.info(TAG, "GetFriendRelFun response")
                    cont.resume(Ret.Success(response))
                }
            }.execute()
        }
    }

    /**
     * Sends the same request and returns the same result as isFollowed; it differs only in its log
     * tag and in resuming before logging on error.
     */
    suspend fun getFriendRelation(
        playerId: Long,
        targetId: Long
    ): Ret<JmFriendExt.JmGetFriendRelRes?> {
        return suspendCancellableCoroutine { cont ->
            val getFriendRelReq = JmFriendExt.JmGetFriendRelReq()
            getFriendRelReq.playerId = playerId
            getFriendRelReq.targetId = targetId
            object : FriendExtCall.GetFriendRelCall(getFriendRelReq) {
                override fun onError(e: DataException, isFromCache: Boolean) {
                    super.onError(e, isFromCache)
                    cont.resume(Ret.Failure(e.errorCode, e.message ?: ""))
                    Logger.infoFormatted("FriendshipCtrl", "GetFriendRelFun error，%s", e.toString())
                }

                override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, isFromCache: Boolean) {
                    super.onResponse(response, isFromCache)
                    Logger.info("FriendshipCtrl", "GetFriendRelFun response")
                    cont.resume(Ret.Success(response))
                }
            }.execute()
        }
    }

    /**
     * mGroupIds must parse as a Long: toLong throws NumberFormatException before any request is
     * made, for example for an empty id. When onError receives a null exception, the failure code
     * is -1 and the message is empty.
     */
    suspend fun getGroupsStatus(mGroupIds: String): Ret<JmFriendExt.GroupChatStatusRes?> {
        return suspendCancellableCoroutine { cont ->
            val req = JmFriendExt.GroupChatStatusReq().apply {
                groupId = mGroupIds.toLong()
            }
            object : FriendExtCall.GroupChatStatusCall(req) {
                override fun onError(e: DataException?, isFromCache: Boolean) {
                    super.onError(e, isFromCache)
                    Logger.error(TAG, "getGroupsStatus onError, code=${e?.errorCode}, errorMessage=${e?.message ?: ""}")
                    cont.resume(Ret.Failure(e?.errorCode ?: -1, e?.message ?: ""))
                }

                override fun onResponse(response: JmFriendExt.GroupChatStatusRes, isFromCache: Boolean) {
                    super.onResponse(response, isFromCache)
                    Logger.debug(TAG, "getGroupsStatus onSuccess")
                    cont.resume(Ret.Success(response))
                }
            }.execute()
        }
    }

    /**
     * Requests info for all the given group ids in one SDK call and resumes with the list as
     * returned, which may be null, or with the error code and a non-null message.
     */
    suspend fun getGroupsInfo(mGroupIds: List<String>): Ret<List<IMGroupInfo>?> {
        return suspendCancellableCoroutine { cont ->
            WhaleImSdk.getImService().getGroupsInfo(mGroupIds)
                .setCallback(object : AbstractListener<List<IMGroupInfo>>() {
                    override fun onError(i: Int, errorMessage: String?) {
                        Logger.error(TAG, "getGroupsInfo onError, code=$i, errorMessage=${errorMessage ?: ""}")
                        cont.resume(Ret.Failure(i, errorMessage ?: ""))
                    }

                    override fun onSuccess(t: List<IMGroupInfo>?) {
                        Logger.debug(TAG, "getGroupsInfo onSuccess")
                        cont.resume(Ret.Success(t))
                    }

                    override fun onProgress(i: Int) {

                    }
                })
        }
    }

    /**
     * Reads the duration metadata, which is in milliseconds, and returns whole seconds rounded
     * down: "61500" gives 61. An empty path, missing metadata or any exception gives 0, and the
     * inner finally releases the retriever even when setDataSource throws.
     */
    fun getLocalVideoDuration(path: String?): Int {
        if (!TextUtils.isEmpty(path)) {
            try {
                val retriever = MediaMetadataRetriever()
                val duration = try {
                    retriever.setDataSource(path)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                } finally {
                    retriever.release()
                }
                if (duration != null && !TextUtils.isEmpty(duration)) {
                    //毫秒转秒
                    return duration.toInt() / 1000
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 0
    }

    fun getFocusType(targetId: Long): Int {
        // Returns 2 when the friend manager reports following targetId, otherwise 1.
        return if (ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendMgr.isFollowing(targetId)) 2 else 1
    }


    /**
     * Marks the greeting entry for mGroupId as read, then calls chatCtrl.queryUserProfile with the
     * group id and a ReadStatusCallback. Both outcomes are only logged.
     */
    fun markGroupMessageAsRead() {
        GreetingMessageManager.setGreetingMessageRead(mGroupId)
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr
            .chatCtrl.queryUserProfile(mGroupId, object : ReadStatusCallback {
                override fun onSuccess() {
                    Logger.debug(TAG, "markGroupMessageAsRead onSuccess")
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.error(TAG, "markGroupMessageAsRead onError, code=$code, msg=$desc")
                }
            })
    }

    /**
     * Loads up to LAST_MESSAGE_NUM messages for mGroupId, starting from mLastMessage, or from the
     * first page when it is null.
     */
    fun getMessage() {
        Logger.debugMessage("开始去加载历史聊天消息,isLogin:${WhaleImSdk.getImService()
            .loginStatus == 1} mTagId:$mGroupId LAST_MESSAGE_NUM:$LAST_MESSAGE_NUM")
        // Captured before the request, so it reflects whether this call continues from an earlier
        // page, not the anchor that onSuccess writes.
        var isLoadMore = mLastMessage != null
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.chatCtrl.loadHistoryMessages(
            mGroupId,
            LAST_MESSAGE_NUM,
            mLastMessage,
            object : ListCallback<List<IMMessage>> {
                override fun onError(code: Int, des: String) {
                    Logger.error(TAG, "get message error: $des")
                    Logger.errorMessage("加载历史聊天消息失败，error:$des")
                }

                override fun onSuccess(result: List<IMMessage>?) {
                    Logger.debugMessage("加载历史聊天消息成功，size:${result?.size}")
                    val mMessageList =
                        ArrayList<JMTMessage>()
                    if (result != null && result.isNotEmpty()) {
                        currentMessageCount = tMessageList.size + result.size
                        // The anchor becomes the last raw result before any filtering, so paging
                        // still advances when that item is skipped or the loop below breaks early.
                        // The assignment inside the loop sets the same value again.
                        mLastMessage = result[result.size - 1]
                        for (i in result.indices) {

                            val imMessage = result[i]
                            var isSendWrongTips = false
                            var isShowTips = false

                            // A custom element whose desc is "6" is handled before conversion. If
                            // the user sent it, the page is cut at that point, dropping it and
                            // every later item of this page; if someone else sent it, only that
                            // item is skipped.
                            imMessage.apply {
                                if (element != null && element.type == 2) {
                                    if ((element as IMCustomElement).desc == "6") {
                                        if (isSelfFlag) {
                                            isSendWrongTips = true
                                            return@apply
                                        } else {
                                            isShowTips = true
                                        }
                                    }
                                }
                            }

                            if (isSendWrongTips) {
                                break
                            }else if(isShowTips){

                            }else {
                                val message = MessageFactory.createMessage(imMessage)
                                if (null != message) {
                                    mMessageList.add(message)
                                }

                                //每次保存的是结果的最后一条
                                if (i == result.size - 1) {
                                    mLastMessage = imMessage
                                }
                            }
                        }
                    }

                    // Runs even for an empty or failed conversion result, so showHistoryMessage
                    // can report that there is no more history.
                    showHistoryMessage(mMessageList, isLoadMore)

                }
            })
    }


    /**
     * Reloads using the current mLastMessage, so this continues from the stored anchor instead of
     * refetching the first page unless the anchor is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetingLocalIMMessageEvent(event: ImPayloads.TimestampHolder) {
        //接收到打招呼消息，重新加载消息
        getMessage()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMGiftMsgFailedEvent(event: ImPayloads.GiftMessageFailed) {
    }


    //草稿消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDraftEvent(event: ImPayloads.TextHolder) {
        // Passes draft text from the event straight to the view, if one is attached.
        view?.showDraft(event.text)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLocalMessageEvent(event: ImPayloads.PendingMessageHolder) {
        // Goes through update, so the message is shown only while a view is attached and its text
        // matches mGroupId.
        update(event.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendMsgEvent(event: ImPayloads.MessageHolder) {
        // Routes a send request from elsewhere through sendMessage, which adds the privilege ids
        // and shows the pending message.
        sendMessage(event.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImPayloads.LevelTimeHolder?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: ImPayloads.TimeRangeInfo?) {
    }

    fun sendOnlineMessage(msg: IMMessage?) {
        // Sends msg to mGroupId through the controller's online-message path. Neither outcome
        // reaches the view; both are only logged.
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr
            .chatCtrl.sendOnlineMessage(
                mGroupId,
                msg,
                object : ImSendCallback {
                    override fun onSendBefore(message: IMMessage?) {}

                    override fun onSuccess(p0: IMMessage) {
                        Logger.info(TAG, "sendOnlineMessage Success ")
                    }

                    override fun onError(p0: Int, p1: String) {
                        Logger.errorFormatted(TAG, "sendOnlineMessage code %d %s ", p0, p1)
                    }

                })
    }

    /**
     * 设置IMMessage的本地自定义数字
     * */
     fun setLocalCustomNumber(msg: IMMessage, idKey: Int) {
        // The outcome is not passed back to the caller; both callback bodies are empty.
        WhaleImSdk.getImService()
            .setLocalCustomInt(msg, idKey)
            .setCallback(object : NoProgressCallback<Boolean>() {
                override fun onError(code: Int, desc: String) {
                }

                override fun onSuccess(result: Boolean) {

                }
            })
    }

    /**
     * 设置IMMessage的本地自定义字符串
     * */
     fun setLocalCustomString(msg: IMMessage, customNumberInfo: String) {
        // As with setLocalCustomNumber, the caller gets no success or error signal.
        WhaleImSdk.getImService()
            .setLocalCustomData(msg, customNumberInfo)
            .setCallback(object : NoProgressCallback<Boolean>() {
                override fun onError(code: Int, desc: String) {
                }

                override fun onSuccess(result: Boolean) {
                }

            })
    }

    /**
     * 删除IM本地消息
     * */
    fun deleteLocalMessage(message: IMMessage, callback: Callback2<Boolean>? = null) {
        // Forwards the deletion outcome to the optional callback, passing null as its third
        // argument on error. showHistoryMessage calls this without a callback for duplicate gift
        // placeholders.
        WhaleImSdk.getImService().deleteMessage(message)
            .setCallback(object : NoProgressCallback<Boolean>() {
                override fun onError(code: Int, desc: String?) {
                    Logger.infoMessage("WOOHOO_IM---删除本地消息失败:$desc")
                    callback?.onError(code, desc, null)
                }

                override fun onSuccess(result: Boolean) {
                    Logger.infoMessage("WOOHOO_IM---删除本地消息成功")
                    callback?.onSuccess(result)
                }
            })
    }

    private fun getMessageType(imMessage: IMMessage): String {
        // Gives the analytics label for element types 1, 3, 4 and 5; any other type, including
        // custom type 2, yields an empty string.
        return when (imMessage.element.type) {
            1 -> "文本"
            3 -> "图片"
            4 -> "音频"
            5 -> "视频"
            else -> ""
        }
    }

}

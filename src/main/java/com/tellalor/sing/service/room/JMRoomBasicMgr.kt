/*
 * Coordinates a voice room's lifecycle: it turns a RoomTicket into an enter request, copies the
 * enter response into the shared RoomStore, and passes handler, session, enter and leave changes
 * on to an ordered list of sub-controllers. Enter, leave, kickout and the reconnect rejoins are
 * posted onto the SafeHandler, so they run one after another on that handler. EventBus subscribers
 * react to server pushes and connection changes by updating the session, posting follow-up events
 * or scheduling a rejoin. Most other methods build one protobuf request and hand it to a matching
 * callback class, and the suspend variants wrap that callback around a cancellable continuation.
 * setRoomSession must run before any path that dereferences mRoomSession with !!, which throws
 * while it is null.
 */
package com.tellalor.sing.service.room

import android.os.SystemClock
import android.text.TextUtils
import event.EventBus
import chair.ChairCtrl
import chair.UserListController
import com.dalsarel.data.SharedData
import com.renvovia.basic.Ret
import com.ss.bytertc.engine.type.MediaStreamType
import com.dalvenix.core.connect.service.ConnectApi
import com.dalvenix.core.connect.service.ConnectEvent
import com.dalvenix.core.http.v2.CacheType
import com.tellalor.base.kt.getMainHandler
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.app.room.videogame.IVideoGameProvider
import com.tellalor.sing.core.impl.live.bytedance.BytedanceLiveManager
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.service.room.basicmgr.ActivityRoomManager
import com.tellalor.sing.service.room.basicmgr.BaseRoomCtrl
import com.tellalor.sing.service.room.basicmgr.DispatchWindowController
import com.tellalor.sing.service.room.basicmgr.IJMRoomStatusCtrl
import com.tellalor.sing.service.room.basicmgr.IJMRoomThemeCtrl
import com.tellalor.sing.service.room.basicmgr.IJMTipsCtrl
import com.tellalor.sing.service.room.basicmgr.IntBoolPair
import com.tellalor.sing.service.room.basicmgr.JMTipsCtrl
import com.tellalor.sing.service.room.basicmgr.KickedOutEvent
import com.tellalor.sing.service.room.basicmgr.MateChoiceService
import com.tellalor.sing.service.room.basicmgr.NamedRoomId
import com.tellalor.sing.service.room.basicmgr.PlayerIdEvent
import com.tellalor.sing.service.room.basicmgr.RoomBasicStub
import com.tellalor.sing.service.room.basicmgr.RoomEnterLeaveHandler
import com.tellalor.sing.service.room.basicmgr.RoomEventListener
import com.tellalor.sing.service.room.basicmgr.RoomEventTag
import com.tellalor.sing.service.room.basicmgr.RoomSize
import com.tellalor.sing.service.room.basicmgr.RoomNameProvider
import com.tellalor.sing.service.room.basicmgr.RoomPasswordManager
import com.tellalor.sing.service.room.basicmgr.RoomRankQuery
import com.tellalor.sing.service.room.basicmgr.RoomSeatControl
import com.tellalor.sing.service.room.basicmgr.RoomService
import com.tellalor.sing.service.room.basicmgr.RoomSessionHandler
import com.tellalor.sing.service.room.basicmgr.RoomStatusCtrl
import com.tellalor.sing.service.room.basicmgr.RoomTalkController
import com.tellalor.sing.service.room.basicmgr.RoomThemeCtrl
import com.tellalor.sing.service.room.basicmgr.RoomThemeListener
import com.tellalor.sing.service.room.basicmgr.RoomViewCallback
import com.tellalor.sing.service.room.basicmgr.SeatPositionListener
import com.tellalor.sing.service.room.basicmgr.UserSetChecker
import com.tellalor.sing.service.room.basicmgr.VisibleHolder
import com.tellalor.sing.service.room.basicmgr.WeekStarNoticeCtrl
import com.tellalor.sing.service.room.bean.PKChairRank
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.SafeHandler
import com.tellalor.viewmodel.ViewModelHelper
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import live.LiveService
import app.log.Logger
import app.model2.BindPhoneEvents
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import pb.nano.GameExt.GetH5GameConfReq
import pb.nano.GameExt.GetH5GameConfRes
import pb.nano.JmRoomExt
import pb.nano.JmRoomExt.BroadcastRoomLevel
import pb.nano.JmRoomExt.BroadcastRoomLevelDownPush
import pb.nano.JmRoomExt.BulletGameTokenNotify
import pb.nano.JmRoomExt.CHBroadcastRoomChairCharm
import pb.nano.JmRoomExt.ChairIndicatorInfoReq
import pb.nano.JmRoomExt.ChairIndicatorSetReq
import pb.nano.JmRoomExt.GetIndicatorCfgReq
import pb.nano.JmRoomExt.GetRoomBgReq
import pb.nano.JmRoomExt.GetRoomBgRes
import pb.nano.JmRoomExt.GetRoomPPConfReq
import pb.nano.JmRoomExt.GetRoomPPConfRes
import pb.nano.JmRoomExt.JmAcceptSendBilReq
import pb.nano.JmRoomExt.JmBroadcastCloseRoom
import pb.nano.JmRoomExt.JmBroadcastKickout
import pb.nano.JmRoomExt.JmBroadcastRedEnvelope
import pb.nano.JmRoomExt.JmChangeChairReq
import pb.nano.JmRoomExt.JmCollectionRoomReq
import pb.nano.JmRoomExt.JmEnterRoomReq
import pb.nano.JmRoomExt.JmEnterRoomRes
import pb.nano.JmRoomExt.JmKickoutRoomReq
import pb.nano.JmRoomExt.JmLeaveRoomReq
import pb.nano.JmRoomExt.JmNewestSendChatReq
import pb.nano.JmRoomExt.JmNextRewardRoomReq
import pb.nano.JmRoomExt.JmRoomAdminInformationReq
import pb.nano.JmRoomExt.JmRoomOnOffStatus
import pb.nano.JmRoomExt.JmRoomPlayerListReq
import pb.nano.JmRoomExt.JmSetRoomChairCharmReq
import pb.nano.JmRoomExt.JmSetRoomModeReq
import pb.nano.JmRoomExt.MicFaceListReq
import pb.nano.JmRoomExt.MicFaceListRes
import pb.nano.JmRoomExt.PlayerMicFaceCategoryReq
import pb.nano.JmRoomExt.PlayerMicFaceCategoryRes
import pb.nano.JmRoomExt.RoomBattleRoundSetting
import pb.nano.JmRoomExt.RoomHourRankInfoReq
import pb.nano.JmRoomExt.RoomHourRankReq
import pb.nano.JmRoomExt.RoomIconListReq
import pb.nano.JmRoomExt.RoomPPChange
import pb.nano.JmRoomExt.RoomStartPKReq
import pb.nano.JmRoomExt.RoomStartPKRes
import pb.nano.JmRoomExt.SendMicFaceReq
import pb.nano.JmRoomExt.SwitchRoomChairModeReq
import pb.nano.JmRoomExt.SwitchRoomModeReq
import pb.nano.JmRoomExt.SwitchRoomModeRes
import pb.nano.RedEnvelopeExt.GetRedEnvelopeInfoReq
import report.ReportEvent
import report.ReportService
import roomsession.RoomTicket
import app.service.ServiceLocator
import java.util.HashMap

/**
 * 房间核心业务总调度。
 * <p>
 * 背后连接所有各子块的Controller、以及各种Manager，为子块监听和提供数据。
 * 业务子块通过此类可检测到各种数据的变更情况，进而各子块自行处理逻辑。
 * </p>
 * <p>
 * 调度的业务数据主要包括：房间、房主、房间用户等等。
 * </p>
 */
class JMRoomBasicMgr(handler: SafeHandler) : IJMRoomBasicMgr {
    companion object {
        const val TAG = "JMRoomBasicMgr"
    }

    /**
     * Sub-controllers that receive setHandler, setRoomSession, onEnterRoom and onLeaveRoom in
     * insertion order. mActivityCtrl is not in this list, so it gets none of these calls.
     */
    private val mCtrlList = mutableListOf<BaseRoomCtrl>()

    /**
     * Shared room state assigned by setRoomSession. Most methods dereference it with !!, so
     * entering, leaving and several push handlers throw until it is set.
     */
    var mRoomSession: RoomStore? = null
    /**
     * A single Runnable instance is kept so that onLongLoginSuccess can cancel the pending delayed
     * mute with removeCallbacks. A fresh lambda for each post could not be removed that way.
     */
    private val mMuteMicTask = Runnable { tryDisableMic() }
    private var mHandler: SafeHandler? = null
    /**
     * Cached response returned by getRoomPPConfRes. It is internal, so code in this module, such
     * as the callback that receives this manager, can assign it.
     */
    internal var mRoomPPConfRes: GetRoomPPConfRes? = null

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this block runs
     * before mRoomPush and the controllers below exist.
     */
    init {
        Logger.warn(TAG, "WOOHOO_ROOM---JMRoomBasicMgr#init构造方法, 初始化JMRoomPush等;")
    }

    /**
     * Push listener. setHandler hands it the handler and starts its listening, and setRoomSession
     * forwards the session to it.
     */
    private val mRoomPush = RoomPushManager()

    private val mTalkCtrl = RoomTalkController()
    private val mChairCtrl = ChairCtrl()
    /**
     * Several controllers take mTalkCtrl in their constructors, so mTalkCtrl must stay declared
     * above them.
     */
    private val mUserListCtrl = UserListController(mTalkCtrl)
    private val mPasswordCtrl = RoomPasswordManager()
    private val mSettingCtrl = RoomService(mTalkCtrl)
    private val mDateCtrl = MateChoiceService(mTalkCtrl)
    private val mSystemNoticeCtrl = WeekStarNoticeCtrl(mTalkCtrl)
    private val mNetWorkCtrl = RoomEnterLeaveHandler(mTalkCtrl)
    val mActivityCtrl: UserSetChecker = ActivityRoomManager()
    private val mRankCtrl = RoomRankQuery()
    private val mDispatchOrderCtrl = DispatchWindowController()
    private val mRoomThemeCtrl = RoomThemeCtrl()
    private val mTipsCtrl = JMTipsCtrl()
    private val mRoomStatusCtrl = RoomStatusCtrl()

    /**
     * This init must stay below the controller properties. Placed earlier, it would add null
     * references, because those initializers would not have run yet. EventBus registration comes
     * last, after every controller has its handler, so the subscribers below start receiving
     * events only once the setup is complete.
     */
    init {
        mCtrlList.add(mChairCtrl)
        mCtrlList.add(mTalkCtrl)
        mCtrlList.add(mUserListCtrl)
        mCtrlList.add(mPasswordCtrl)
        // RoomBasicStub can only be reached through this list, so it gets the same lifecycle calls
        // as the other controllers but has no getter.
        mCtrlList.add(RoomBasicStub())
        mCtrlList.add(mSettingCtrl)
        mCtrlList.add(mDateCtrl)
        mCtrlList.add(mSystemNoticeCtrl)
        mCtrlList.add(mNetWorkCtrl)
        mCtrlList.add(mRankCtrl)
        mCtrlList.add(mTipsCtrl)
        mCtrlList.add(mDispatchOrderCtrl)
        mCtrlList.add(mRoomThemeCtrl)
        mCtrlList.add(mRoomStatusCtrl)
        // setHandler forwards the handler to mRoomPush and to every controller already in the
        // list.
        setHandler(handler)
        EventBus.register(this)
    }

    /**
     * Sends JmAcceptSendBilReq with optType 1. doEnterRoom calls it only on the same-room
     * shortcut, and only when the ticket's onChair is 1.
     */
    private fun acceptSendBill() {
        val request = JmAcceptSendBilReq().apply {
            optType = 1
        }
        AcceptSendBillCallback(request).execute()
    }

    /**
     * Runs on the handler through enterRoom. A non-owner already in the ticket's room skips the
     * server request. Otherwise any earlier enter task is cancelled, a different current room is
     * left first, and a JmEnterRoomReq is sent through EnterRoomFuncCallback, which receives this
     * manager, both start times, the source code and the report event.
     */
    private fun doEnterRoom(ticket: RoomTicket) {
        Logger.warnFormatted(TAG, "WOOHOO---DoEnterRoom %s", ticket)
        // The link controller is set from the ticket before any branch, so the shortcut and the
        // full enter both see the new ticket.
        mRoomSession!!.setLinkController(ticket)
        if (mRoomSession!!.isInRoom
            && mRoomSession!!.baseInfo.roomId == ticket.roomId
            && !mRoomSession!!.isOwner
        ) {
            // The owner is excluded from the shortcut, so an owner re-entering the same room
            // always sends the full enter request.
            if (ticket.onChair == 1) {
                acceptSendBill()
            }
            Logger.warn(TAG, "WOOHOO---RoomSession中当前房间Id和目标房间Id相同,不需要在请求进房接口。")
            // The shortcut sets the mic lock, while a full enter clears it in onEnterRoomSuccess.
            mRoomSession!!.setMicLocked(true)
            // The shortcut posts RoomSize(1) after 20 ms rather than inline. A full enter
            // posts RoomSize(0, heat), so subscribers can tell which path ran from the first
            // argument.
            mHandler?.postDelayedSafe({
                Logger.warn(TAG, "WOOHOO---不需要请求进房接口,直接JMRoomBasicMgr发送RoomJoinSuccess事件,通知进房成功。")
                EventBus.post(RoomSize(1))
            }, 20)
            return
        }
        // roomSettings holds the previous EnterRoomFuncCallback, assigned further down. cancel()
        // is called on it before the new request replaces it.
        mRoomSession!!.roomSettings?.run {
            Logger.warn(TAG, "WOOHOO---has last enterRoomFunc")
            cancel()
        }
        // A roomId above 0 that differs from the ticket's triggers doLeaveRoom inline in this same
        // handler turn. The old room's leave request is therefore issued before the new enter
        // request is built.
        if (mRoomSession!!.baseInfo.roomId > 0 && mRoomSession!!.baseInfo.roomId != ticket.roomId) {
            Logger.warn("RoomService_enterRoomLog", "WOOHOO---has last room  exit ")
            doLeaveRoom()
        }
        val ms = System.currentTimeMillis()
        Logger.warn(TAG, "WOOHOO------进入房间请求开始(t=$ms), roomTicket.followType = ${ticket.mode}")
        // The ROOM_JOIN report event is started here and passed to EnterRoomFuncCallback together
        // with the request.
        val event = ReportEvent("ROOM_JOIN").apply { start() }
        // 进房来源：1 普通，2 跟随，3 邀请
        var enterRoomFrom = 1
        val request = JmEnterRoomReq().apply {
            roomId = ticket.roomId
            password = ticket.pwd
            followId = ticket.followId
            followType = ticket.mode
            // enterRoomFrom becomes 3 for mode 4 and 2 for any other mode, but only when
            // followName is non-empty and followId is above 0. For example, followId 0 with a name
            // keeps the value 1.
            if (!TextUtils.isEmpty(ticket.followName) && ticket.followId > 0) {
                if (ticket.mode == 4) {
                    Logger.debug(TAG, "邀请进房")
                    enterRoomFrom = 3
                } else {
                    Logger.debug(TAG, "跟随进房")
                    enterRoomFrom = 2
                }
            }
            // TextUtils.isEmpty is true for both null and "", so a null ticket name is sent as an
            // empty string.
            if (TextUtils.isEmpty(ticket.followName)) {
                followName = ""
            } else {
                followName = ticket.followName
            }
            // onChair is forwarded as the enter option. The shortcut path reads the same field to
            // decide whether to call acceptSendBill.
            enterRoomOpt = ticket.onChair
        }
        // Two clocks are passed: the wall-clock ms that is also logged, and
        // SystemClock.elapsedRealtime, which is monotonic and does not jump when the user changes
        // the clock.
        val task = EnterRoomFuncCallback(
            request,
            ticket,
            this,
            ms,
            enterRoomFrom,
            event,
            SystemClock.elapsedRealtime()
        )
        // The task is stored before execute, so a later doEnterRoom can find it and cancel it.
        mRoomSession!!.roomSettings = task
        task.setHandler(mHandler).execute()
    }

    /**
     * Returns the bundle's int under "source". Bundle.getInt yields 0 for an absent key, so a null
     * bundle and a missing key both give 0.
     */
    internal fun getJoinRoomSource(ticket: RoomTicket): Int {
        val bundle = ticket.bundle
        if (bundle != null) {
            return bundle.getInt("source")
        }
        return 0
    }

    internal fun getNewestRoomChatMessage() {
        Logger.info("RoomService_historyMessage", "getNewestRoomChatMessage run")
        // The request is sent with no fields set, so it names no room or range.
        val request = JmNewestSendChatReq()
        GetNewestRoomChatMessageCallback(request).execute()
    }

    /**
     * Each baseInfo field takes one specific response field, and several pairs have unrelated
     * names: seatCount takes pattern and roomTitle takes password. Trace values through this
     * mapping rather than by name. roomTitle is what the rejoin paths send back as the ticket pwd.
     */
    private fun initRoomBaseInfo(response: JmEnterRoomRes) {
        Logger.info(TAG, "OnEnterRoomSuccess response.roomId:" + response.roomId)
        mRoomSession!!.baseInfo.roomId = response.roomId
        mRoomSession!!.baseInfo.ownerId = response.id2
        mRoomSession!!.baseInfo.ownerName = response.name
        mRoomSession!!.baseInfo.ownerAvatarUrl = response.categoryCn
        mRoomSession!!.baseInfo.description = response.greeting
        mRoomSession!!.baseInfo.roomLevel = response.viewerNum
        mRoomSession!!.baseInfo.layoutType = response.category
        mRoomSession!!.baseInfo.roomTitle = response.password
        mRoomSession!!.baseInfo.seatCount = response.pattern
        mRoomSession!!.baseInfo.maxChairCount = response.voice
        mRoomSession!!.baseInfo.themeName = response.reception
        mRoomSession!!.baseInfo.coverImage = response.notice
        mRoomSession!!.baseInfo.backgroundImage = response.labelUrl
        mRoomSession!!.baseInfo.createTime = response.imageId
        mRoomSession!!.baseInfo.isRecording = response.isShowChairButton
        mRoomSession!!.baseInfo.onlineCount = response.sdkType
        mRoomSession!!.baseInfo.pkStatus = response.chairCharmStatus
        mRoomSession!!.baseInfo.memberCount = response.chairCharmCountdown
        mRoomSession!!.baseInfo.vipLevel = response.ownerChairCharm
        mRoomSession!!.baseInfo.fansText = response.roomImage
        mRoomSession!!.baseInfo.isLive = response.isCollection
        mRoomSession!!.baseInfo.isGiftOpen = response.isShowRedEnvelope
        mRoomSession!!.baseInfo.setUsingDecorates(response.decorateList)
        mRoomSession!!.baseInfo.hotValue = response.chairMode
        mRoomSession!!.baseInfo.announcement = response.streamAddress
        mRoomSession!!.baseInfo.welcomeText = response.gameCommand
        mRoomSession!!.baseInfo.rankIds = response.gameGiftIds
        mRoomSession!!.baseInfo.sceneType = response.gamePermisFlags
        mRoomSession!!.baseInfo.status = response.online
        // topPlayerId goes through updateSessionId, and getTopPlayerId later reads it back with
        // getCurrentSessionId.
        mRoomSession!!.baseInfo.updateSessionId(response.topPlayerId)
        mRoomSession!!.baseInfo.topic = response.topPlayerHeader
        mRoomSession!!.baseInfo.tag = response.topPlayerName
        mRoomSession!!.baseInfo.startTime = response.redCampPkValue
        mRoomSession!!.baseInfo.endTime = response.blueCampPkValue
        mRoomSession!!.baseInfo.extraValue = response.offlineMuteSec
        mRoomSession!!.baseInfo.activityType = response.queueLen.toInt()

        // Both rank lists are rebuilt on every enter. A null or empty redRank or blueRank stores
        // an empty list instead of keeping the previous room's ranks.
        val redRankList = arrayListOf<PKChairRank>()
        response.redRank?.run {
            if (isNotEmpty()) {
                forEach {
                    redRankList.add(PKChairRank(it.playerId, it.headerIcon))
                }
            }
        }
        mRoomSession!!.baseInfo.pkChairRanks = redRankList

        val blueRankList = arrayListOf<PKChairRank>()
        response.blueRank?.run {
            if (isNotEmpty()) {
                forEach {
                    blueRankList.add(PKChairRank(it.playerId, it.headerIcon))
                }
            }
        }
        mRoomSession!!.baseInfo.pkChairRanksAlt = blueRankList

        mRoomSession!!.baseInfo.ppChange = response.ppInfo
        // Each on/off entry becomes a flag keyed by its type. A null list sets no flags.
        // onRoomOnOffPushEvent later updates the same flags one at a time.
        response.onOffStatusList?.forEach {
            mRoomSession!!.baseInfo.setFlag(it.type, it.status)
        }

        mRoomSession!!.baseInfo.subtitle = response.roomLevelIcon
    }

    /**
     * If the response or its master is null, it logs and returns, and ownerInfo is not touched.
     */
    private fun initRoomOwnerInfo(response: JmEnterRoomRes?) {
        if (response == null || response.master == null) {
            EventBus.logError(TAG, "initRoomOwnerInfo error: response.master is null!")
            return
        }
        //房主ID
        mRoomSession!!.ownerInfo.userId = response.master.id
        //房主ID2
        mRoomSession!!.ownerInfo.roomId = response.master.id2
        //房主名字
        mRoomSession!!.ownerInfo.nickname = response.master.name
        mRoomSession!!.ownerInfo.rank = response.master.charmLevel
        //房主土豪等级
        mRoomSession!!.ownerInfo.level = response.master.wealthLevel
        //房主头像
        mRoomSession!!.ownerInfo.avatarUrl = response.master.icon
        mRoomSession!!.ownerInfo.joinTime = response.master.flags
        mRoomSession!!.ownerInfo.expireTime = response.master.flags2
        //房主匿名
        mRoomSession!!.ownerInfo.isFollowing = response.master.isAnon
    }


    /**
     * Posts NamedRoomId with the code and message and always reports ROOM_JOIN_FAIL with the code.
     * Analytics are tracked with status 2 and pattern -1 for every code except 34008 and 34006. A
     * null msg leaves the failure text with an empty suffix.
     */
    internal fun onEnterRoomFail(roomId: Long, code: Int, msg: String?, enterType: Int) {
        Logger.info(TAG, "OnEnterRoomFail")
        EventBus.post(NamedRoomId(code, msg))
        val event = ReportEvent("ROOM_JOIN_FAIL")
        ServiceLocator.getService(ReportService::class.java).reportEntry(event.withCode(code))
        if (code != 34008 && code != 34006) {
            AnalyticsHelper.trackEnterRoom(
                roomId.toString(),
                2,
                "进入房间失败：${msg ?: ""}",
                enterType,
                -1
            )
        }
    }

    /**
     * Session fields are filled before the controllers run, so each ctrl.onEnterRoom sees the new
     * room's baseInfo, owner, self and chairs.
     */
    internal fun onEnterRoomSuccess(response: JmEnterRoomRes, enterType: Int) {
        Logger.info(TAG, "JMRoomBasicMgr OnEnterRoomSuccess()")
        initRoomBaseInfo(response)
        initRoomOwnerInfo(response)
        // setSelfByUserId is skipped when master is null, the same case that initRoomOwnerInfo
        // logs.
        response.master?.let { mRoomSession!!.masterInfo.setSelfByUserId(it.id) }
        mRoomSession!!.chairManager.updateChairs(response.chairs, response.intimates)
        // Frozen is set to true here, and doLeaveRoom sets it back to false.
        mRoomSession!!.setRoomFrozen(true)
        mRoomSession!!.setMicLocked(false)
        mRoomSession!!.baseInfo.isChatOpen = response.clanChairLimitStatus
        mRoomSession?.setLastTime(SystemClock.elapsedRealtime())
        Logger.warn(TAG, "进房成功，OnEnterRoomSuccess：调用各种Ctrl的onEnterRoom()")

        // The application-scoped settings view model is updated before RoomSize is posted.
        // guestList is cleared and then refilled, so guests from the last room do not remain.
        val roomSettingVM = ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java)
        roomSettingVM.curUseSeatStyle = response.chairStyle
        roomSettingVM.guestList.clear()
        roomSettingVM.guestList.addAll(response.guestList)

        // postValue delivers to observers later on the main thread, so observers may receive the
        // level after the join event.
        roomSettingVM.curRoomLevelLiveData.postValue(
            RoomSettingViewModel.RoomLevelInfo(
                response.roomLevelIcon, response.roomLevel
            )
        )

        // Runs only when roomBattle is non-null. The provider is resolved from Koin's
        // GlobalContext, which must already be started.
        response.roomBattle?.run {
            GlobalContext.get().get<IRoomPKBizProvider>().initBattleInfo(response.roomBattle)
        }

        // An exception in one controller stops the remaining controllers in list order and is only
        // logged. The finally block still posts RoomSize(0, heat), so a join success is
        // announced even then.
        try {
            for (ctrl in mCtrlList) {
                ctrl.onEnterRoom(response)
            }
        } catch (e: Exception) {
            Logger.error(TAG, "进房成功，ctrl.onEnterRoom()过程中报异常:${e.message}")
        } finally {
            Logger.info("RoomService_enterRoomLog", " joinSuccess-----------send  ")
            Logger.warn(TAG, "WOOHOO---请求进房接口成功后,JMRoomBasicMgr发送RoomJoinSuccess事件,通知进房成功。")
            EventBus.post(RoomSize(0, response.heat))
        }

        // When pattern is 24: a gameId above 0 is stored, that user's video stream is subscribed,
        // and the session is muted and marked not ready. A gameId of -1 only sets ready. Any other
        // value leaves the user id and ready untouched. Any pattern other than 24 clears gaming,
        // the user id, the bullet token and ready.
        if (response.pattern == 24) {
            GlobalContext.get().get<IVideoGameProvider>().isGaming = response.isStart
            val gameId = response.userIdForPod
            if (gameId > 0) {
                mRoomSession?.setUserId(gameId)
                // The safe cast and safe calls make result null when the live manager is not a
                // BytedanceLiveManager or mRtcRoom is null. The result is only logged.
                val result = (ServiceLocator.getService(LiveService::class.java).getLiveManager()
                        as? BytedanceLiveManager)
                    ?.mRtcRoom
                    ?.subscribeStream(
                        response.userIdForPod.toString(),
                        MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO
                    )
                Logger.info(TAG, "subscribeStream uid=${response.userIdForPod} result=$result")
                mRoomSession?.setMuted(true)
                mRoomSession?.setReady(false)
            } else if (gameId == -1L) {
                mRoomSession?.setReady(true)
            }
        } else {
            GlobalContext.get().get<IVideoGameProvider>().isGaming = false
            mRoomSession?.setUserId(0L)
            mRoomSession?.setBulletGameTokenNotify(null)
            mRoomSession?.setReady(false)
        }

        // Room_Id is set as a super property before trackEnterRoom. The call sends status 1 and
        // the room pattern, where the failure path sends 2 and -1.
        val analyticsMap = HashMap<String, Any>()
        analyticsMap["Room_Id"] = response.roomId.toString()
        AnalyticsHelper.setSuperProperties(analyticsMap)
        AnalyticsHelper.trackEnterRoom(
            response.roomId.toString(),
            1,
            "进入房间成功",
            enterType,
            response.pattern
        )
    }

    //长连接弱网
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLongConnectChange(event: ConnectEvent.LongLinkStatusEvent) {
        // The work is posted to the handler, so the isInRoom check happens when it runs, not when
        // the event arrives. A connected event does nothing here; onLongLoginSuccess is what
        // cancels the mute.
        mHandler?.postSafe {
            if (!mRoomSession!!.isInRoom) {
                return@postSafe
            }

            if (!event.isConnected) {
                Logger.info(TAG, "onLostRoom")
                // The session is marked blocked before the optional mute is scheduled, so the
                // blocked state holds even when extraValue is 0.
                mRoomSession!!.setBlocked(true)
                mRoomSession?.baseInfo?.let { baseInfo ->
                    if (baseInfo.extraValue > 0) {
                        Logger.info(
                            TAG,
                            "WOOHOO---onLongConnectChange, 长连接断开连接,进行超时静麦:"
                                    + baseInfo.extraValue
                                    .toString() + "秒"
                        )
                        // extraValue holds offlineMuteSec from the enter response, in seconds. For
                        // example, 30 schedules mMuteMicTask after 30 * 1000 = 30000 ms. Zero or
                        // negative values schedule nothing.
                        mHandler?.postDelayed(
                            mMuteMicTask,
                            baseInfo.extraValue * 1000.toLong()
                        )
                    }
                }
            }
        }

    }

    //长连接弱网恢复后重新进房
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLongLoginSuccess(success: BindPhoneEvents.LongLoginEvent?) {
        // The mute cancel runs immediately on the subscriber thread and only needs a recorded
        // roomId above 0. The rejoin below is posted and also requires isInRoom.
        val roomSession = mRoomSession
        if (roomSession != null && roomSession.baseInfo.roomId > 0) {
            Logger.info(TAG, "WOOHOO---onLongLoginSuccess, 取消超时静麦")
            mHandler?.removeCallbacks(mMuteMicTask)
        }
        mHandler?.postSafe {
            if (!mRoomSession!!.isInRoom) {
                return@postSafe
            }
            Logger.warn(TAG, "WOOHOO---onLongLoginSuccess--->调RoomBasicMgr#_enterRoom()")
            // The stored ticket is reused with isRejoin set and pwd taken from baseInfo.roomTitle.
            // enterRoom posts once more, so doEnterRoom runs in a later handler turn.
            mRoomSession!!.ticket.apply {
                isRejoin = true
                pwd = mRoomSession!!.baseInfo.roomTitle
            }.let(::enterRoom)
        }
    }

    //房间关闭，5秒后尝试重新进房
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomClosed(closeRoom: JmBroadcastCloseRoom) {
        // PlayerIdEvent is posted at once, and the rejoin waits 5000 ms. A roomId of 0 or below
        // skips it. There is no isInRoom check, and the ticket used is whichever one the session
        // holds when the delay ends.
        val roomId = closeRoom.roomId
        EventBus.post(PlayerIdEvent(roomId))
        mHandler?.postDelayedSafe({
            if (roomId > 0) {
                Logger.debug(TAG, "roomClosed, and now restart after 5s ...roomId= $roomId")
                mRoomSession!!.ticket.apply {
                    isRejoin = true
                    pwd = mRoomSession!!.baseInfo.roomTitle
                }.let(::enterRoom)
            }
        }, 5000)
    }

    /**
     * The on-mic check reads the session from RoomComponentProvider, not mRoomSession. The mic is
     * disabled only when that session's master is on mic.
     */
    private fun tryDisableMic() {
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.onChair) {
            Logger.info(TAG, "WOOHOO---静麦超时时间到了,用户在麦上,执行mMuteMicTask")
            // TryDisableMicAction runs through runOnUi, and the live manager's mic is disabled
            // directly. If getLiveManager returns null, only the UI action runs.
            runOnUi(this, Runnable(TryDisableMicAction))
            ServiceLocator.getService(LiveService::class.java).getLiveManager()?.disableMic()
        }

    }

    override fun chairIndicatorInfo() {
        val request = ChairIndicatorInfoReq()
        ChairIndicatorInfoCallback(request).execute()
    }

    /**
     * op goes into the request and is also handed to the callback beside it.
     */
    override fun chairIndicatorSet(op: Int, choseValidTimes: Int) {
        val request = ChairIndicatorSetReq().apply {
            this.op = op
            this.choseValidTimes = choseValidTimes
        }
        ChairIndicatorSetCallback(request, op).execute()
    }

    override fun changeChair() {
        val request = JmChangeChairReq()
        ChangeChairCallback(request).execute()
    }

    /**
     * 收藏房间
     */
    override fun collectRoom() {
        // status is 0 when baseInfo.isLive is true and 1 otherwise; isLive was copied from
        // response.isCollection on enter. playerId falls back to 0 when there is no user session
        // or profile.
        val request = JmCollectionRoomReq().run {
            playerId = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id
                ?: 0
            roomId = mRoomSession!!.baseInfo.roomId
            status = if (mRoomSession!!.baseInfo.isLive) 0 else 1
            this
        }
        CollectRoomCallback(request).execute()
    }

    /**
     * Runs synchronously on the caller's thread. leaveRoom posts it to the handler, while
     * doEnterRoom calls it inline when switching rooms.
     */
    fun doLeaveRoom() {
        val beginMs = System.currentTimeMillis()
        Logger.warnFormatted(TAG, "开始退出房间(t=$beginMs),doLeaveRoom %s", mRoomSession!!.ticket)
        Logger.infoFormatted("RoomService_enterRoomLog", "doLeaveRoom %s", mRoomSession!!.ticket)
        ServiceLocator.getService(IJMHallSvr::class.java).startRoomRecommendCount()
        // Flags are cleared and RoomEventTag is posted before the controllers' onLeaveRoom. The
        // controllers run before resetState, so they can still read the old room's session.
        mRoomSession!!.setRoomFrozen(false)
        mRoomSession!!.setMicLocked(false)
        EventBus.post(RoomEventTag())
        for (ctrl in mCtrlList) {
            ctrl.onLeaveRoom()
        }
        // The view-model exit is posted to the main looper, so it runs after this method returns
        // even when already on the main thread.
        getMainHandler().post {
            ViewModelHelper
                .getApplicationModel(RoomSettingViewModel::class.java)
                .exitRoom()
        }
        mRoomSession!!.resetState()
        // The leave request is sent with no fields set, after resetState. beginMs is passed so the
        // callback receives the start time that was logged above.
        JmLeaveRoomReq().run {
            this
        }.let { request ->
            LeaveRoomCallback(request, beginMs)
                .setHandler(mHandler)
                .execute()
        }
    }

    override fun getH5GameConfFunc() {
        GetH5GameConfCallback(GetH5GameConfReq()).execute()
    }

    /**
     * Suspends until GetH5GameConfContinuationCallback resumes cont with a Ret. The other KT
     * methods follow the same pattern with their own continuation callbacks.
     */
    override suspend fun getH5GameConfFuncKT(): Ret<GetH5GameConfRes> =
        suspendCancellableCoroutine { cont ->
            GetH5GameConfContinuationCallback(GetH5GameConfReq(), cont).execute()
        }

    override fun getIndicatorCfgFun() {
        val request = GetIndicatorCfgReq()
        // Runs with CacheType.NetFirst, the same mode getRoomPPConf uses.
        GetIndicatorCfgCallback(request).execute(CacheType.NetFirst)
    }

    override suspend fun getMicFaceListKT(micFaceCategoryId: Int) =
        suspendCancellableCoroutine<Ret<MicFaceListRes>> { cont ->
            MicFaceListReq().apply {
                this.micFaceCategoryId = micFaceCategoryId
            }.run {
                GetMicFaceListContinuationCallback(this, cont)
            }.execute()
        }

    override fun getPlayerMicFaceCategory() {
        val request = PlayerMicFaceCategoryReq()
        GetPlayerMicFaceCategoryCallback(request).execute()
    }

    override suspend fun getPlayerMicFaceCategoryKT(): Ret<PlayerMicFaceCategoryRes> =
        suspendCancellableCoroutine { cont ->
            GetPlayerMicFaceCategoryContinuationCallback(PlayerMicFaceCategoryReq(), cont).execute()
        }

    override fun getRedEnvelopeInfo(isFirstEnter: Boolean) {
        val request = GetRedEnvelopeInfoReq().apply {
            this.isFirstEnter = isFirstEnter
        }
        GetRedEnvelopeInfoCallback(request, isFirstEnter).execute()
    }

    override fun getRoomAdminInformation() {
        val request = JmRoomAdminInformationReq().apply {
            roomId = mRoomSession!!.baseInfo.roomId
        }
        RoomAdminInformationCallback(request).execute()
    }

    override fun getRoomBg() {
        // Sends nothing when the connection is not authed. getRoomBgKT below has no such check.
        if (!ServiceLocator.getService(ConnectApi::class.java).isAuthed) {
            Logger.info("auth-not", "user not auth, getRoomBg return")
            return
        }
        val request = GetRoomBgReq()
        GetRoomBgCallback(request).execute()
    }

    override suspend fun getRoomBgKT(): Ret<GetRoomBgRes> =
        suspendCancellableCoroutine { cont ->
            val request = GetRoomBgReq()
            GetRoomBgContinuationCallback(request, cont).execute()
        }

    override fun getRoomBlackList() {
        val request = JmRoomPlayerListReq()
        GetBlackListCallback(request).execute()
    }

    override fun getRoomHourRank(rankType: Int) {
        val request = RoomHourRankReq().apply {
            this.rankType = rankType
        }
        GetRoomHourRankCallback(request, rankType).execute()
    }

    override fun getRoomHourRankInfo(roomId: Long) {
        val request = RoomHourRankInfoReq().apply {
            this.roomId = roomId
        }
        GetRoomHourRankInfoCallback(request).execute()
    }

    override fun getRoomPPConf() {
        val sp = SharedData.getInstance()
        val request = GetRoomPPConfReq()
        // This read's result is not kept; only sp itself is passed to the callback.
        SharedData.getInstance().getString("RoomPPConf-md5", null)
        GetRoomPPConfCallback(request, this, sp).execute(CacheType.NetFirst)
    }

    /**
     * A null cache starts getRoomPPConf and then returns the field as it stands. Unless the
     * callback set it before execute returned, this call still returns null, and callers have to
     * ask again later.
     */
    override fun getRoomPPConfRes(): GetRoomPPConfRes? {
        if (mRoomPPConfRes == null) {
            getRoomPPConf()
        }
        return mRoomPPConfRes
    }

    override fun getSettingCtrl(): RoomViewCallback = mSettingCtrl

    override fun getTipsCtrl(): IJMTipsCtrl = mTipsCtrl

    override fun getTopPlayerId(): Long {
        return mRoomSession!!.baseInfo.getCurrentSessionId()
    }

    /**
     * Only posts doLeaveRoom. With a null mHandler, nothing happens.
     */
    override fun leaveRoom() {
        Logger.warn(TAG, "RoomBasicMgr leaveRoom()")
        mHandler?.postSafe {
            doLeaveRoom()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastRoomChairCharmSettingEvent(event: CHBroadcastRoomChairCharm) {
        // Writes to the session held by RoomComponentProvider, not to mRoomSession. It updates
        // pkStatus and memberCount, the same fields that initRoomBaseInfo fills from
        // chairCharmStatus and chairCharmCountdown.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.pkStatus = event.chairCharmStatus
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.memberCount = event.chairCharmCountdown
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBubbleShowPushEvent(event: JmBroadcastRedEnvelope) {
        Logger.info(TAG, "BroadcastRedEnvelope receive")
        // The flag is updated before VisibleHolder is posted, so subscribers that read baseInfo
        // see the new value.
        mRoomSession!!.baseInfo.isGiftOpen = event.isShowRedEnvelope
        EventBus.post(VisibleHolder(event.isShowRedEnvelope))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBulletGameTokenNotifyEvent(event: BulletGameTokenNotify) {
        Logger.info(TAG, "onBulletGameTokenNotifyEvent---userIdForPod=" + event.userIdForPod)
        // userIdForPod is the same kind of id that onEnterRoomSuccess subscribes to for pattern
        // 24. Here only the provider's session is updated, and no stream is subscribed.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.setUserId(event.userIdForPod.toLong())
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.setBulletGameTokenNotify(event)
    }

    /**
     * 监听被踢出房间广播
     *
     * @param kickout 广播消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickedOut(kickout: JmBroadcastKickout) {
        // Only re-posts the broadcast as a KickedOutEvent. This method does not leave the room
        // itself.
        Logger.warn(TAG, "---收到踢出房间广播, kickout.playerId=" + kickout.playerId + ", kickout.managerId=" + kickout.managerId)
        EventBus.post(
            KickedOutEvent(
                kickout.playerId, kickout.managerId,
                kickout.playerName, kickout.managerName
            )
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomBattleMuteStatusChange(notify: RoomBattleRoundSetting) {
        Logger.info(TAG, "onRoomBattleMuteStatusChange===$notify")
        // mutePairRoom is passed straight through to muteSecondChannel.
        ServiceLocator.getService(LiveService::class.java).getLiveManager().muteSecondChannel(notify.mutePairRoom)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomOnOffPushEvent(event: JmRoomOnOffStatus) {
        Logger.infoFormatted(
            TAG,
            "roomOnOff update type: %d ,isShow: %d",
            event.type,
            event.status
        )
        // The flag is stored first. Type 5 with status 0 also removes 1 from usingDecorates.
        // IntBoolPair carries status == 1, so any other status, such as 0 or 2, posts false.
        mRoomSession!!.baseInfo.setFlag(event.type, event.status)
        if (event.type == 5 && event.status == 0) {
            mRoomSession!!.baseInfo.usingDecorates.remove(1)
        }
        EventBus.post(IntBoolPair(event.type, event.status == 1))
    }

    override fun overAuctionTask(taskId: Long) {
        val request = JmRoomExt.OverPPTaskReq().apply {
            this.taskId = taskId
        }
        OverAuctionTaskCallback(request).execute()
    }

    override fun pauseRoomMediaIfNeed() {
        // Media is paused or resumed only while the session reports isInRoom; otherwise nothing
        // happens.
        if (!mRoomSession!!.isInRoom) {
            return
        }
        ServiceLocator.getService(LiveService::class.java).pause()
    }

    override fun requestRewardRoom() {
        Logger.info(TAG, "requestRewardRoom run")
        val req = JmNextRewardRoomReq()

        RequestRewardRoomCallback(req).execute()
    }

    override fun resumeRoomMediaIfNeed() {
        if (!mRoomSession!!.isInRoom) {
            return
        }
        ServiceLocator.getService(LiveService::class.java).resume()
    }

    override fun roomIconList() {
        val request = RoomIconListReq()
        RoomIconListCallback(request).execute()
    }

    override suspend fun roomStartPK(choseValidTimes: Int): Ret<RoomStartPKRes> {
        return suspendCancellableCoroutine { cont ->
            val request = RoomStartPKReq().apply {
                this.choseValidTimes = choseValidTimes
            }
            RoomStartPKCallback(request, cont).execute()
        }
    }

    override fun sendHeartBeatOnLCReconnected(id1: Long, id2: Long) {
        // Sends nothing when the connection is not authed.
        if (!ServiceLocator.getService(ConnectApi::class.java).isAuthed) {
            Logger.info("auth-not", "user not auth, sendHeartBeatOnLCReconnected return")
            return
        }
        val request = GetRoomBgReq()
        SendHeartBeatOnLCReconnectedCallback(request).execute()
    }

    override fun sendMicFace(micFaceId: Int) {
        val request = SendMicFaceReq().apply {
            this.micFaceId = micFaceId
        }
        SendMicFaceCallback(request).execute()
    }

    /**
     * 设置Handler引用。同时一并设置子块的Handler。
     */
    fun setHandler(handler: SafeHandler?) {
        // Called from init and may be called again. Each call replaces mHandler, calls
        // startListening on mRoomPush again and resets every controller's handler.
        Logger.warn(
            TAG,
            "WOOHOO_ROOM---JMRoomBasicMgr#setHandler(), 调用JMRoomPush#setHandler()和JMRoomPush.startListen()开始事件监听;"
        )
        mHandler = handler
        mRoomPush.apply {
            setHandler(handler)
            startListening()
        }
        for (ctrl in mCtrlList) {
            ctrl.setHandler(handler)
        }
    }

    override fun setRoomChairCharmStatus(status: Int) {
        val request = JmSetRoomChairCharmReq().apply {
            chairCharmStatus = status
        }
        SetRoomChairCharmStatusCallback(request).execute()
    }

    override fun setRoomChairMode(mode: Int) {
        val request = JmSetRoomModeReq().apply {
            this.chairMode = mode
        }
        SetRoomChairModeCallback(request).execute()
    }

    /**
     * 设置RoomSession，同时设置给子Ctrl
     */
    fun setRoomSession(roomSession: RoomStore?) {
        // A null session is forwarded too, after which the !! uses in this class throw.
        mRoomSession = roomSession
        mRoomPush.setRoomSession(roomSession)
        for (ctrl in mCtrlList) {
            ctrl.setRoomSession(roomSession)
        }
    }

    override fun switchRoomChairMode(mode: Int) {
        val request = SwitchRoomChairModeReq().apply {
            modeType = mode
        }
        SwitchRoomChairModeCallback(request).execute()
    }

    override fun switchRoomMode(roomModeCode: String, gameTypeCode: String) {
        val request = SwitchRoomModeReq().apply {
            this.roomModeCode = roomModeCode
            this.gameTypeCode = gameTypeCode
        }
        SwitchRoomModeCallback(request).execute()
    }

    override suspend fun switchRoomModeKT(
        roomModeCode: String,
        gameTypeCode: String
    ): Ret<SwitchRoomModeRes> =
        suspendCancellableCoroutine { cont ->
            val request = SwitchRoomModeReq().apply {
                this.roomModeCode = roomModeCode
                this.gameTypeCode = gameTypeCode
            }
            SwitchRoomModeKtCallback(request, cont).execute()
        }



    override fun getTalkCtrl(): RoomTalkController = mTalkCtrl

    override fun enterRoom(roomTicket: RoomTicket) {
        // Only posts. Posting puts the enter in order with the leave, kickout and rejoin work that
        // also uses mHandler, and a null mHandler means no enter happens.
        mHandler?.postSafe {
            doEnterRoom(roomTicket)
        }
    }
    override fun getActivityCtrl(): UserSetChecker = mActivityCtrl

    override fun getChairCtrl(): RoomEventListener =mChairCtrl

    override fun getDispatcherOrderCtrl(): RoomSeatControl = mDispatchOrderCtrl

    override fun getMateCtrl(): RoomThemeListener = mDateCtrl

    override fun getPasswordCtrl(): RoomNameProvider = mPasswordCtrl

    override fun getRankCtrl(): SeatPositionListener = mRankCtrl

    override fun getRoomStatusCtrl(): IJMRoomStatusCtrl = mRoomStatusCtrl

    override fun getRoomThemeCtrl(): IJMRoomThemeCtrl = mRoomThemeCtrl

    override fun getUserListCtrl(): RoomSessionHandler = mUserListCtrl

    override fun kickoutRoom(playerId: Long, bantime: Long) {
        // Request building is posted too. banTime is taken straight from bantime, and
        // KickoutRoomCallback receives playerId and this manager.
        mHandler?.postSafe {
            val request = JmKickoutRoomReq().apply {
                toPlayerId = playerId
                banTime = bantime
            }
            Logger.infoFormatted(TAG, "kickoutRoom playerId: %d", playerId)
            KickoutRoomCallback(request, playerId, this).execute()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLevelDown(event: BroadcastRoomLevelDownPush) {
        // Level down and level up both set subtitle to the pushed levelIcon. This is the field
        // that initRoomBaseInfo fills from roomLevelIcon, here on the provider's session.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.subtitle = event.levelIcon
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLevelUp(event: BroadcastRoomLevel) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.subtitle = event.levelIcon
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomPPChangeEvent(event: RoomPPChange) {
        // The safe calls make this a no-op while there is no session. It replaces the value set
        // from response.ppInfo on enter.
        mRoomSession?.baseInfo?.ppChange = event
    }
}

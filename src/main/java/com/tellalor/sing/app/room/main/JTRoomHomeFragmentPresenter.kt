/*
 * Turns EventBus room broadcasts and room-manager results into calls on the attached RoomMainView,
 * adding local chat messages along the way. Every @Subscribe handler runs on the main thread, and
 * each call reaches for its services through ServiceLocator or Koin rather than caching them. The
 * presenter relies on state kept by RoomBasePresenter, chiefly view, roomId, the current room
 * pattern and the caller's owner and admin flags. The pattern strategy is rebuilt on entering the
 * room and again after settings return, so both must come before any logic that depends on the
 * pattern. The PK button, entrance lists and hour rank are refreshed from several of these paths.
 */
package com.tellalor.sing.app.room.main

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renvovia.basic.Ret
import com.ss.bytertc.engine.type.MediaStreamType
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.gone
import com.tellalor.sing.app.room.common.RoomBasePresenter
import com.tellalor.sing.app.room.videogame.IVideoGameProvider
import com.tellalor.sing.core.impl.live.bytedance.BytedanceLiveManager
import com.tellalor.sing.core.impl.live.bytedance.video.IBytedanceVideoLogic
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.roomplugins.bean.CommonActEvents
import com.tellalor.sing.roomplugins.score.RoomScoreCounterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ChairQueueEvent
import com.tellalor.sing.service.room.basicmgr.OptQueueError
import com.tellalor.sing.service.room.basicmgr.NextRewardRoomEvent
import com.tellalor.sing.service.room.basicmgr.RoomHourRankInfoEvent
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent
import com.tellalor.sing.service.room.basicmgr.SwitchRoomModeEvent
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import activities.ActivityEntranceEvent
import activity.ActivityEntranceService
import app.init.AppEnv
import org.greenrobot.eventbus.Subscribe
import live.LiveService
import app.util.LocaleUtils
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import app.room.background.RoomPatternFactory
import pb.nano.JmIndexExt
import pb.nano.JmRoomExt
import app.report.ErrorReporter
import room.EggHideEvent
import app.room.EggShowEvent
import app.room.RoomNavigator
import app.service.ServiceLocator
import session.AppSessionProvider

class JTRoomHomeFragmentPresenter : RoomBasePresenter<RoomMainView>() {

    companion object {
        const val TAG = "RoomHomeFragmentPresenter"
        /**
         * SVGA animation file names handed to onAuctionResult, one for a scored result and one for
         * a zero-score result.
         */
        const val AUCTION_SUCCESS_SVGA = "pp_auction_success.svga"
        const val AUCTION_FAILED_SVGA = "pp_auction_failed.svga"
    }

    /**
     * Recreates the strategy from the factory on each call, so a changed pattern takes effect only
     * after this runs again.
     */
    override fun setRoomViewPatternStrategy(pattern: Int) {
        mRoomViewPatternStrategy = RoomPatternFactory.getPattern(pattern)
    }

    /**
     * The view is told first, then the strategy is rebuilt for the current pattern, so the PK
     * checks below read a pattern that is already current.
     */
    override fun enterRoomSuccess() {
        Logger.log("WOOHOO---JTRoomHomeFragmentPresenter---enterRoomSuccess()")
        view?.onEnterRoomSuccess()
        setRoomViewPatternStrategy(getRoomPattern())
        // A non-zero chair charm status (kept as pkStatus) fetches the indicator info instead. In
        // that case the PK button is not shown here.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.pkStatus != 0) {
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairIndicatorInfo()
        } else if (getRoomPattern() == 21 && (isMeRoomOwner || isRoomAdmin)) {
            view?.showPkBtn(true)
        }
        // The hour rank is requested on every successful entry, and again from onResume once
        // isEnterRoom is set.
        getRoomHourRankInfo()
    }


    /**
     * Get hour room rank info.
     */
    fun getRoomHourRankInfo(){
        // A roomId of zero or below skips the request silently, so nothing is fetched before the
        // room id is known.
        if (roomId > 0){
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.getRoomHourRankInfo(roomId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomHourRankInfo(info: RoomHourRankInfoEvent) {
        view?.showHourRankInfo(info)
    }

    /**
     * Outside pattern 21 the PK button is left as it is; onRoomSettingBack hides it for the other
     * patterns.
     */
    override fun handleAdminChangeEvent() {
        if (getRoomPattern() == 21) {
            var isCanPK = isRoomAdmin || isMeRoomOwner
            // No PK button while a score counter is still running
            if (RoomScoreCounterManager.status == 1 && RoomScoreCounterManager.millisUntilFinished > 0) {
                isCanPK = false
            }
            view?.showPkBtn(isCanPK)
        }
    }

    /**
     * Compares the given uid with the session owner's user id. The same-named base property checks
     * the current user instead.
     */
    private fun isMeRoomOwner(uid: Long): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.ownerInfo.getUserId() == uid
    }

    /**
     * Whether the given user is an admin of the current room.
     */
    private fun isMeRoomAdmin(uid: Long): Boolean {
        // Either a sub admin or a super admin counts.
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.micManager.isSubAdmin(uid) ||
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.micManager.isSuperAdmin(uid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomPPInviteEvent(roomPPInviteEvent: JmRoomExt.ROOMPPInvite) {
        Logger.log("WOOHOO_Auction---\u6536\u5230\u62cd\u62cd\u9080\u8bf7")
        view?.apply {
            // A null nickname is passed on as an empty string.
            showAuctionInviteDialog(roomPPInviteEvent.playerId, roomPPInviteEvent.nickname ?: "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomPPChangeEvent(roomPPChangeEvent: JmRoomExt.RoomPPChange) {
        // Only pattern 22 reacts. A status of 2 shows a result, status 1 with a zero score posts a
        // chat line, and any other status is ignored.
        if (getRoomPattern() == 22) {
            if (roomPPChangeEvent.status == 2) {
                var desc = ""
                var bulletIconPic = ""
                var grade = 0
                val roomPPConfRes = ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomPPConfRes
                // The bullet icon comes from the first configured rel whose relId equals ppType.
                // With no match, or no config, it stays empty.
                roomPPConfRes?.conf?.rels?.firstOrNull { it.relId == roomPPChangeEvent.ppType }?.let {
                    bulletIconPic = JMPathData.getOssCdnAlphaUrl(it.relPict)
                }
                // Grade is the index of the first step where min <= score < max. With steps
                // [0,100), [100,200), [200,300), a score of 150 gives grade 1 and the label "LV1".
                // Empty or null steps leave grade at 0.
                val steps = roomPPConfRes?.conf?.steps
                if (!steps.isNullOrEmpty()) {
                    // count holds the last index checked without a match. It stays -1 when index 0
                    // matches at once.
                    var count = -1
                    for (index in steps.indices) {
                        if (roomPPChangeEvent.score >= steps[index].min && roomPPChangeEvent.score < steps[index].max) {
                            grade = index
                            break
                        }
                        count = index
                    }
                    Logger.log("WOOHOO_Auction---count=$count, grade=$grade")
                    // No step matched, so the grade falls back to the last index. A score of 350
                    // in the example first gets 2 here.
                    if (count == steps.size - 1) {
                        grade = count
                    }
                    // A score at or above the last max then becomes steps.size, so 350 finally
                    // gives "LV3".
                    if (roomPPChangeEvent.score >= steps[steps.size - 1].max) {
                        grade = steps.size
                    }
                }
                // A zero or negative score takes the failure animation with empty player, icon and
                // grade fields.
                if (roomPPChangeEvent.score > 0) {
                    var winnerName = roomPPChangeEvent.playerName
                    val ppRank = roomPPChangeEvent.ppRank
                    // The first ppRank entry's nickname takes precedence over playerName when the
                    // list is non-empty.
                    if (ppRank != null && ppRank.isNotEmpty()) {
                        winnerName = ppRank[0].nickName
                    }
                    desc = AppEnv.getFormattedString(R.string.CompeteAuction_Success, winnerName)
                    view?.apply {
                        onAuctionResult(
                            AUCTION_SUCCESS_SVGA,
                            JMPathData.getHeadImgUrl(roomPPChangeEvent.targetIcon),
                            JMPathData.getHeadImgUrl(roomPPChangeEvent.playerIcon),
                            bulletIconPic,
                            "LV$grade"
                        )
                    }
                } else {
                    desc = AppEnv.getString(R.string.Auctionunsuccessful)
                    view?.apply {
                        onAuctionResult(
                            AUCTION_FAILED_SVGA,
                            JMPathData.getHeadImgUrl(roomPPChangeEvent.targetIcon),
                            "",
                            "",
                            ""
                        )
                    }
                }
                // Both outcomes also post desc into the local chat with message type 1.
                sendLocalChatMsg(roomPPChangeEvent.playerId, desc, 1)
            } else if (roomPPChangeEvent.status == 1 && roomPPChangeEvent.score == 0L) {
                sendLocalChatMsg(
                    roomPPChangeEvent.playerId,
                    AppEnv.getFormattedString(
                        R.string.InviteTakeAuction_AuctionSuccess,
                        roomPPChangeEvent.optName,
                        roomPPChangeEvent.targetName
                    ),
                    1
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isEnterRoom) {
            getRoomHourRankInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastRoomLevelToAllRoom(broadcastRoomLevel: JmRoomExt.BroadcastRoomLevelToAllRoom) {
        // Only broadcasts of level 3 or higher from other rooms are shown. The current room's own
        // broadcast is skipped here.
        if (broadcastRoomLevel.roomLevel >= 3 && broadcastRoomLevel.roomId != roomId) {
            var text: String
            // Text comes from message when the app language is "ar", otherwise from messageEn.
            if (LocaleUtils.getLanguage() == "ar") {
                text = broadcastRoomLevel.message
            } else {
                text = broadcastRoomLevel.messageEn
            }

            // ownId is used as the sender id of the chat message.
            val levelMsg = getRoomLevelUpGradeMsg(text, broadcastRoomLevel.ownId)
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.talkCtrl.addMessage(levelMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLevelUp(levelUp: JmRoomExt.BroadcastRoomLevel) {
        Logger.debug(TAG, "onRoomLevelUp $levelUp")

        var text: String
        if (LocaleUtils.getLanguage() == "ar") {
            text = levelUp.message
        } else {
            text = levelUp.messageEn
        }

        // The current room's own level-up uses 0 as the sender id.
        val levelMsg = getRoomLevelUpGradeMsg(text, 0)
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.talkCtrl.addMessage(levelMsg)
    }

    private fun getRoomLevelUpGradeMsg(text: String, ownId: Long): JMTalkMessage {
        Logger.debug(TAG, "getRoomLevelUpGradeMsg()")
        // A local chat message of type 1 is built, carrying a JMTalkBean with an empty name and
        // the broadcast text as content.
        val msg = JMTalkMessage(ownId)
        val data = JMTalkBean()
        data.name = ""
        msg.apply {
            type = 1
            content = text
            setData(data)
        }
        return msg
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideEgg(eggHideEvent: EggHideEvent?) {
        // The event is ignored; the egg view is hidden only while a view is attached.
        view?.apply {
            Logger.info("hideEgg", "hideEgg")
            hideEggView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchRoomMode(it: SwitchRoomModeEvent) {
        it.getValue()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchRoomMode(broadcastRoomSet: JmRoomExt.BroadcastRoomSet) {
        // Broadcasts for other rooms are ignored.
        if (broadcastRoomSet.roomId != roomId) {
            return
        }
        // Leaving the video game pattern hides its views
        if (broadcastRoomSet.pattern != 24) {
            // Each view is looked up on the hosting activity and hidden only if present, so a
            // missing activity or view is a no-op.
            view?.let {
                it.fragmentActivity?.let { fragmentActivity ->
                    val gameBg = fragmentActivity.findViewById<ImageView>(R.id.game_bg)
                    gameBg?.gone()
                }
            }
            view?.let {
                it.fragmentActivity?.let { fragmentActivity ->
                    val gameReady = fragmentActivity.findViewById<View>(R.id.ready_tips)
                    gameReady?.gone()
                }
            }
            view?.let {
                it.fragmentActivity?.let { fragmentActivity ->
                    val videoGameCover = fragmentActivity.findViewById<View>(R.id.video_game_cover)
                    videoGameCover?.gone()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVeGameReady(bulletGameTokenNotify: JmRoomExt.BulletGameTokenNotify) {
        Logger.info(TAG, "onVeGameReady===gameId=${bulletGameTokenNotify.gameId}")
        // A null or empty wrong field means the token is usable. Otherwise only the error is
        // reported and nothing is started.
        if (bulletGameTokenNotify.wrong.isNullOrEmpty()) {
            // The token is stored on the room session first, and bulletGameToken is read back from
            // the session below.
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.setBulletGameTokenNotify(bulletGameTokenNotify)

            // Set layout
            GlobalContext.get().get<IVideoGameProvider>().viewType = 3

            val userId = ServiceLocator.getService(IJMUserService::class.java).userSession?.userInfo?.id ?: 0L
            val isInRoom = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.isInRoom ?: false
            // Without the fmtVideoGame container, neither the game start nor the stream
            // subscription happens.
            val videoGameContainer = view?.fragmentActivity?.findViewById<View>(R.id.fmtVideoGame) as? ViewGroup
            if (videoGameContainer != null) {
                val tokenNotify = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.bulletGameToken
                // The non-short-circuit `or` evaluates both the admin and the owner lookups. A
                // user id of 0 is used when no user is logged in.
                val isOwnerOrAdmin = isMeRoomAdmin(userId) or isMeRoomOwner(userId)
                if (isOwnerOrAdmin && isInRoom) {
                    // Owners and admins who are in the room start the game locally, passing the
                    // token fields and rendering into the container.
                    tokenNotify?.apply {

                        GlobalContext.get().get<IBytedanceVideoLogic>().startVeGame(
                            gameId,
                            userId.toString(),
                            hsRoundId,
                            reservedId,
                            sk,
                            ak,
                            hsToken,
                            gameToken,
                            videoGameContainer
                        )
                    }
                } else {
                    // Others subscribe to the video stream of the pod user
                    tokenNotify?.apply {
                        // The pod user's id is recorded on the session before subscribing to that
                        // user's stream.
                        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.setUserId(userIdForPod.toLong())
                        val bytedanceLiveManager = ServiceLocator.getService(LiveService::class.java).liveManager
                        var result: Int? = null
                        // The subscription is tried only when the live manager is a
                        // BytedanceLiveManager. Otherwise result stays null and is logged as such.
                        if (bytedanceLiveManager is BytedanceLiveManager) {
                            result = bytedanceLiveManager.mRtcRoom?.subscribeStream(
                                userIdForPod.toString(),
                                MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO
                            )
                        }
                        Logger.info(TAG, "subscribeStream uid=${userIdForPod} result=${result}")
                    }
                }
            }
        } else {
            ErrorReporter.report(bulletGameTokenNotify.wrong)
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun optChairQuueSuccess(optChairQueueSuccess: ChairQueueEvent) {
        // The event is consumed only in rank-only mode, and only once, by checking isConsumed
        // before consume.
        if (isOnlyRank && !optChairQueueSuccess.isConsumed()) {
            optChairQueueSuccess.consume()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun optChairQueueFail(queueFail: OptQueueError) {
        // An error code of 34025 opens the mic management dialog instead of showing the message as a
        // prompt.
        if (queueFail.getCode() == 34025) {
            view?.apply {
                fragmentActivity?.let {
                    RouterManager.showRoomMicManageDialog(it)
                }
            }
        } else {
            Prompt.showDefault(queueFail.getMessage())
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(roomSettingBackEvent: RoomSettingBackEvent?) {
        // Order matters: the strategy is rebuilt before the entrances and the PK button read the
        // pattern.
        setRoomViewPatternStrategy(getRoomPattern())
        setActivityEntrances()
        // The PK button goes with the PK mode (21), for its owner and admins.
        if (getRoomPattern() == 21) handleAdminChangeEvent() else view?.showPkBtn(false)
    }

    /**
     * Returns the app session's switch state for the given key.
     */
    fun getOnOffState(state: Int): Boolean {
        return ServiceLocator.getService(AppSessionProvider::class.java).appSession.isSwitchOn(state)
    }

    fun setActivityEntrances() {
        // Returns early while no view is attached, so no lists are built.
        if (view == null) {
            return
        }
        val entranceList = ServiceLocator.getService(ActivityEntranceService::class.java).getEntranceList()
        val leftTopList = ArrayList<JmIndexExt.JmSubInfo>()
        val rightTopList = ArrayList<JmIndexExt.JmSubInfo>()
        val rightBottomList = ArrayList<JmIndexExt.JmSubInfo>()

        // Entrance times are compared in seconds.
        val nowTime = System.currentTimeMillis() / 1000
        for (item in entranceList) {
            // The window is inclusive: an item whose endTime equals the current second is still
            // shown.
            if (nowTime < item.startTime || nowTime > item.endTime) {
                continue
            }
            // Items without a background image are dropped.
            if (TextUtils.isEmpty(item.backgroundImg)) {
                continue
            }
            // Locations 1, 2 and 3 map to the left-top, right-top and right-bottom slots. Any
            // other location is dropped.
            when (item.location) {
                1 -> leftTopList.add(item)
                2 -> rightTopList.add(item)
                3 -> rightBottomList.add(item)
            }
        }
        // Each slot gets its list even when empty, so stale entrances can be cleared.
        view?.showLeftTopEntranceView(leftTopList)
        view?.showRightTopEntranceView(rightTopList)
        view?.showRightBottomEntranceView(rightBottomList)
    }

    /**
     * Uses the roomId argument, not the presenter's own roomId.
     */
    fun kickOutRoom(roomId: Long, userId: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.kickoutRoom(roomId, userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeRewardRoom(changeRewardRoomEvent: NextRewardRoomEvent) {
        // Enters the room whose id the event carries.
        ServiceLocator.getService(RoomNavigator::class.java).enterRoom(changeRewardRoomEvent.getRoomId())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisplayActivityEntrance(entranceEvent: ActivityEntranceEvent?) {
        setActivityEntrances()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomAcGiftChangeEvent(updateTreasureBoxStateEvent: CommonActEvents.UpdateTreasureBoxStateEvent) {
        Logger.debug(
            TAG,
            "onRoomAcGiftChangeEvent---\u623f\u95f4\u6d3b\u52a8\u5b9d\u7bb1\u72b6\u6001\u66f4\u65b0\u901a\u77e5"
        )
        // The box is made visible before its info is updated.
        view?.apply {
            setTreasureBoxVisibility(true)
            updateTreasureBoxInfo(updateTreasureBoxStateEvent.info)
        }
    }

    /**
     * Suspends until roomStartPK answers. A null answer throws NullPointerException because of the
     * !! assertion.
     */
    suspend fun startPK(duration: Int): Ret<JmRoomExt.RoomStartPKRes> {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomStartPK(
            duration
        )!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showEgg(eggShowEvent: EggShowEvent?) {
        // The nullable event is ignored; the egg view is shown only while a view is attached.
        view?.apply {
            showEggView()
        }
    }

}

/*
 * Connects the room screen to the room services. It builds a RoomTicket from a JXEnterRoomParam
 * and hands it to the room basic manager. It then handles EventBus events on the main thread by
 * passing results to the view, redrawing the background or leaving the room. Almost every call
 * looks up its service from ServiceLocator at the moment of use instead of keeping it. The view is
 * nullable and most handlers check it first, so events that arrive while no view is attached do
 * nothing. Background drawing goes through mRoomViewPatternStrategy, which initRoom replaces; the
 * loaders that use it do nothing while it is null.
 */
package com.tellalor.sing.app.room

import app.account.UserServiceConstants
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import bag.BagService
import com.dalsarel.data.SharedData
import com.dalvenix.core.connect.service.ConnectApi
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sing.app.room.api.bean.JXEnterRoomParam
import com.tellalor.sing.app.room.common.RoomBasePresenter
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.roomplugins.bean.CommonActEvents
import com.tellalor.sing.roomplugins.bubbles.anim.BubbleHelper
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.OperationResult
import com.tellalor.sing.service.intimate.IntimateStatus
import com.tellalor.sing.service.music.JXPlayerEvent
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.AdminChangedEvent
import com.tellalor.sing.service.room.basicmgr.ClosedStub
import com.tellalor.sing.service.room.basicmgr.EmptyMateRecord
import com.tellalor.sing.service.room.basicmgr.EmptyTicket
import com.tellalor.sing.service.room.basicmgr.EnabledHolder
import com.tellalor.sing.service.room.basicmgr.ExitRoomWhenVideoCallEvent
import com.tellalor.sing.service.room.basicmgr.MateRoomMatchHolder
import com.tellalor.sing.service.room.basicmgr.NamedRoomId
import com.tellalor.sing.service.room.basicmgr.OpenSendFortuneBagDialogEvent
import com.tellalor.sing.service.room.basicmgr.PreviewRoomThemeEvent
import com.tellalor.sing.service.room.basicmgr.RedEnvelopeResult
import com.tellalor.sing.service.room.basicmgr.RoomImageChangedEvent
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent
import com.tellalor.sing.service.room.basicmgr.RoomSize
import com.tellalor.sing.service.room.basicmgr.SwitchRoomPatternEvent
import com.tellalor.sing.service.room.basicmgr.TitleHolder
import com.tellalor.sing.service.room.basicmgr.UserListInitSuccessEvent
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.ResourceUtils
import com.dravivo.common.R
import common.SystemMaintainEvent
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import app.gift.GiftManager
import app.im.payload.ImPayloads
import app.im.ImContext
import kotlinx.coroutines.launch
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmAssetsExt
import pb.nano.JmRoomExt
import app.display2.MmkvPrefs
import app.net.request.AssetsRequest
import app.model.ActivityResult
import app.model.FinishRoomEvent
import roomevents.RoomRankEvent
import roomevents.SetRoomBgColorEvent
import app.room.RoomListItem
import app.room.RoomNavigator
import app.room.background.RoomPatternFactory
import roomsession.RoomTicket
import roomview.HalfCloseClickEvent
import app.service.ServiceCenter
import app.service.ServiceLocator
import app.session.UserSessionImpl
import app.session.UserSession

/**
 * Typed to RoomUiCallback, so the view calls below go through that contract; the background
 * methods also cast the view to JMRoomActivity and would throw ClassCastException for any other
 * implementation.
 */
class JMRoomActivityPresenter : RoomBasePresenter<RoomUiCallback>() {
    companion object {
        /**
         * Log tag for room entry and most handlers; several other handlers log under their own
         * literal strings instead.
         */
        const val TAG = "WOOHOO---RoomPresenter"
    }

    /**
     * Runs at construction, so the bag query is issued once per presenter instance, before any
     * room is entered.
     */
    init {
        // 查询背包
        ServiceLocator.get(BagService::class.java).queryBag()
    }

    /**
     * Marks the long link as authenticated for the current user: the uid is set first, then money
     * is requested with no follow-up runnable, then the authed flag is raised. initMoney only
     * issues the request, so the flag is set before the money response arrives. With no session or
     * profile the uid is 0.
     */
    private fun doLongLinkLogin() {
        var userSession: UserSession?
        val userId: Long = run {
            userSession =
                ServiceLocator.get(IJMUserService::class.java).userSession
            return@run userSession?.masterProfile?.id ?: 0L
        }
        ServiceLocator.get(ConnectApi::class.java).setUid(userId)
        initMoney(null)
        ServiceLocator.get(ConnectApi::class.java).setIsAuthed(true)
    }

    /**
     * Starts the socket login: the session token becomes the ConnectApi token, and doLongLinkLogin
     * runs only if the long link is already connected at this moment.
     */
    private fun doStartSocketLogin() {
        // A null session or null token gives the empty string, which the isEmpty check below
        // rejects, so no token is set.
        val token = ServiceLocator.get(IJMUserService::class.java).userSession?.token?.toString() ?: ""
        Logger.info(UserServiceConstants.loginTag, "start socket")
        if (!TextUtils.isEmpty(token)) {
            val connectApi = ServiceLocator.get(ConnectApi::class.java)
            connectApi.setToken(token)
            if (connectApi.isLongLinkConnected()) {
                Logger.info(UserServiceConstants.loginTag, " LongLinkConnected = ture - doLongLinkLogin")
                doLongLinkLogin()
            }
        }
    }

    /**
     * Fetches the user's money and stores it on the session. The runnable runs only after a
     * successful response, never on error. A session that is not a UserSessionImpl makes the cast
     * throw in onResponse.
     */
    private fun initMoney(runnable: Runnable?) {
        // Anonymous request created and executed in place; both overrides call super first so the
        // base request's own handling still runs before the logging and asset update.
        object : AssetsRequest.MoneyRequest(JmAssetsExt.JmAssetsMoneyReq()) {
            override fun onError(error: DataException, isCache: Boolean) {
                super.onError(error, isCache)
                Logger.errorFormatted(
                    UserServiceConstants.loginTag, "%d--%s", error.errorCode,
                    error.message
                )
            }

            override fun onResponse(response: JmAssetsExt.JmAssetsMoneyRes, isCache: Boolean) {
                super.onResponse(response, isCache)
                Logger.infoFormatted(UserServiceConstants.loginTag, " initMoney -- %s", response.toString())
                (ServiceLocator.get(IJMUserService::class.java).userSession as UserSessionImpl).updateAssets(response.money)
                // The runnable is optional; doLongLinkLogin passes null, so on that path a
                // response only updates the assets.
                if (null != runnable) {
                    runnable.run()
                }
            }
        }.execute()
    }

    /**
     * Called on successful entry, on a pattern switch and on return from settings. The strategy is
     * assigned before the view's tag is reset and the background redrawn, so any loader called
     * from then on works with the new pattern.
     */
    private fun initRoom() {
        mRoomViewPatternStrategy = RoomPatternFactory.getPattern(this.getRoomPattern())
        Logger.infoMessage("WOOHOO_ROOM_BG---JMRoomActivityPresenter--initRoom()--->_showBackground()")
        if (view != null) view!!.resetRoomBgViewTag()
        this.showBackground()
    }

    /**
     * Every successful entry rebuilds the background strategy through initRoom.
     */
    override fun enterRoomSuccess() {
        this.initRoom()
    }

    /**
     * Skips the IM login when the SDK connection state equals 1 and logs in with loginId for any
     * other state.
     */
    private fun loginIM(loginId: String) {
        if (WhaleImSdk.getImService().getConnectionState() != 1) {
            ServiceLocator.get(ImContext::class.java).iImBasicMgr.login(loginId)
        }
    }

    /**
     * 执行进入room的请求
     * @param roomParam
     */
    fun enterRoom(roomParam: JXEnterRoomParam) {
        // Any exception, including the one for a missing view, is reported through EventBus and
        // swallowed. The caller never sees a throw.
        try {
            // A missing view is turned into an exception so it takes the same EventBus error path
            // as a failure inside requestEnterRoom.
            if (null == view) {
                throw RuntimeException("you must set roomObject before enterRoom...")
            }
            Logger.info(TAG, "WOOHOO---JMRoomActivityPresenter EnterRoom()")
            // The password is whatever passwordCtrl.getNameById returns for this room id; it may
            // be null and goes into the ticket unchanged.
            requestEnterRoom(
                roomParam,
                ServiceLocator.get(RoomComponentProvider::class.java).roomBasicMgr.passwordCtrl.getNameById(roomParam.roomId)
            )
        } catch (e: Exception) {
            EventBus.reportError(e.message)
        }
    }

    /**
     * 发送进房间请求
     * @param roomParam
     * @param pwd
     */
    fun requestEnterRoom(
        roomParam: JXEnterRoomParam,
        pwd: String?
    ) {
        // Each ticket field is copied from the param, with rejoin fixed to false for every ticket
        // built here. Note the mapping: roomName goes to followName, roomIcon to tag, gameMode to
        // onChair and roomTag to source.
        val roomTicket = RoomTicket()
        roomTicket.setRoomId(roomParam.roomId)
        roomTicket.setPwd(pwd)
        roomTicket.setRejoin(false)
        roomTicket.setMode(roomParam.roomType)
        roomTicket.setFollowId(roomParam.userId)
        roomTicket.setFollowName(roomParam.roomName)
        roomTicket.setTag(roomParam.roomIcon)
        roomTicket.setOnChair(roomParam.gameMode)
        roomTicket.setBundle(roomParam.extras)
        roomTicket.setSource(roomParam.roomTag)
        Logger.warn(
            TAG,
            "WOOHOO---JMRoomActivityPresenter--RequestEnterRoom() roomTicket: $roomTicket"
        )
        ServiceLocator.get(RoomComponentProvider::class.java).roomBasicMgr.enterRoom(roomTicket)
    }

    fun initServiceOnLogin() {
        ServiceCenter.getInstance().onLogin()
    }

    fun login4LiveRoom() {
        // A null session makes the id null, and toString then yields the string "null", which is
        // passed to loginIM as is.
        loginIM(ServiceLocator.get(IJMUserService::class.java).userSession?.masterProfile?.id.toString())
    }

    /**
     * Reads the owner level from the current room session on each call; nothing is cached.
     */
    fun geRoomCharmlevel(): Int {
        return ServiceLocator.get(RoomComponentProvider::class.java).roomSession.ownerInfo.level
    }

    /**
     * Computed on each access, so it reflects the room session's current base info, not a value
     * captured at entry.
     */
    val roomCategory: Int
        get() = ServiceLocator.get(RoomComponentProvider::class.java).roomSession.roomBaseInfo.roomCategory

    /**
     * Computed on each access from the current room session's description.
     */
    val roomGreeting: String
        get() {
            return ServiceLocator.get(RoomComponentProvider::class.java).roomSession.roomBaseInfo.description
        }


    /**
     * 退出整个意义上的房间
     */
    fun exitEntireRoom() {
        // Shared exit path; maintenance events and video-call exits also come through here.
        Logger.warn("RoomActivity", "WOOHOO-----_exitEntireRoom----roomActivityPresenter调用RoomModuleService的_leaveRoom()")
        ServiceLocator.get(RoomNavigator::class.java).leaveRoom()
    }

    /**
     * Resolved on every read; 0 when there is no session or no master profile.
     */
    private val userId: Long
        private get() {
            val userSession =
                ServiceLocator.get(IJMUserService::class.java).userSession
            return userSession?.masterProfile?.id ?: 0L
        }

    /**
     * query current user profile
     */
    fun queryPlayerProfile() {
        val userBasicMgr = ServiceLocator.get(IJMUserService::class.java).userBasicMgr
        if (null != userBasicMgr) {
            val profileManager = userBasicMgr.profileManager
            if (null != profileManager) {
                // Requests the current user's profile with 9 passed as is; a null user basic
                // manager or profile manager skips the request silently.
                profileManager.asyncGetProfile(
                    9,
                    userId
                )
            }
        }
    }

    private fun handleIMGiftMessageSend(
        level: Long, roiseCount: Int,
        countType: Int, giftId: String, faceVale: Int
    ) {
    }

    /**
     * 礼物发送结果事件
     * @param giftSendResult
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMGiftSendResult(giftSendResult: OperationResult.GiftSendResult?) {
        if (null != giftSendResult) {
            handleIMGiftMessageSend(
                giftSendResult.timestamp,
                giftSendResult.count,
                giftSendResult.type,
                giftSendResult.message,
                giftSendResult.level
            )
        }
    }

    /**
     * 打开发送福袋dialog事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenSendFortuneBagDialogEvent(event: OpenSendFortuneBagDialogEvent?) {
        // Uses whichever activity is on top instead of the view; the cast throws if that activity
        // is not a FragmentActivity, and a null top activity fails the cast as well.
        val roomActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
        RouterManager.roomFortuneBag(roomActivity as FragmentActivity)
    }

    /**
     * 收到红包信息事件,播放福袋雨动画
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRedEnvelopeInfoResEvent(event: RedEnvelopeResult) {
        // The clear-screen flag is read from SharedData on every event, not cached, so turning it
        // on suppresses the rain for events that arrive afterwards.
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            //如果是房间清屏,此处不显示红包雨
            return
        }

        // All four conditions must hold: a view, a valid bubble level, a non-empty envelope key
        // and a successful result. The key is registered with bubbleMgr and stored with its sender
        // in BubbleHelper before the animation is shown.
        if (null != view
            && ServiceLocator.get(IJMRoomPluginsSvr::class.java).getRoomPluginsSession().bubbleInfo.isValidLevel()
            && !TextUtils.isEmpty(event.info.redEnvelopeKey) && event.success
        ) {
            Logger.infoMessage("BubbleMgr---onGetRedEnvelopeInfoResEvent,第一次进房需要播放福袋雨")
            ServiceLocator.get(IJMRoomPluginsSvr::class.java).bubbleMgr.addFortuneBagKey(event.info.redEnvelopeKey)
            BubbleHelper.put(event.info.redEnvelopeKey, event.info.sender)
            view?.showBubbleAnimation(event.info.sender)
        }
    }

    /**
     * 开启福袋雨动画
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenBubbleAnimation(event: JMBubbleEvents.StartRedEnvelopeEvent?) {
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            //如果是房间清屏,此处不显示红包雨
            return
        }

        // Unlike the envelope info handler, no key is recorded here; only the view and bubble
        // level are checked, and a null event passes a null sender.
        if (null != view
            && ServiceLocator.get(IJMRoomPluginsSvr::class.java).getRoomPluginsSession().bubbleInfo.isValidLevel()
        ) {
            Logger.infoMessage("BubbleMgr---onOpenBubbleAnimation")
            view?.showBubbleAnimation(event?.sender)
        }
    }

    /**
     * 接收财富红包事件,显示派发财富红包弹窗
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenReceiveBubbleView(event: JMBubbleEvents.OpenRedEnvelopDialogEvent) {
        if (null != view) {
            view!!.showRedEnvelopeDialog(event.redEnvelopeRes)
        }
    }

    /**
     * 开启宝箱动画
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTreasureBoxOpenedAnimation(event: CommonActEvents.TreasureBoxOpenedEvent?) {
        if (SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            Logger.info(TAG, "onTreasureBoxOpenedAnimation---如果开启房间清屏,不显示宝箱雨")
            //如果是房间清屏,此处不显示宝箱雨
            return
        }

        Logger.info(TAG, "onTreasureBoxOpenedAnimation--->view.onTreasureBoxOpened()")
        if (null != view) {
            view!!.onTreasureBoxOpened()
        }
    }

    /**
     * Without a view the reward result is dropped, not queued for later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenTreasureBubbleSuccessEvent(event: JMBubbleEvents.OpenTreasureBubbleSuccessEvent) {
        if (null != view) {
            view!!.showTreasureBoxResultDialog(event.rewardRes)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(message: RoomSize?) {
        Logger.info(TAG, "onRoomJoinSuccess   : ")
        // Reports success to the view with code 0 and an empty message, then shows the music
        // player. The box status query runs only when the event is non-null and its width equals
        // 1.
        if (view != null) {
            view!!.enterRoomCallback(0, "")
            view!!.showMusicPlayerView()
            if (message != null && message.width == 1) {
                ServiceLocator.get(IJMRoomPluginsSvr::class.java).actManager.queryBoxStatus()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinFail(event: NamedRoomId) {
        Logger.info(TAG, "onRoomJoinFail")
        val errCode = event.id
        if (null != view) {
            // A zero code from the failure event is mapped to -1, so a failure never reaches the
            // view as 0, the code onRoomJoinSuccess uses. Example: id 0 gives -1, and id 5 gives
            // 5.
            view!!.enterRoomCallback(if (errCode == 0) -1 else errCode, event.name)
        }
    }

    /**
     * 房间设置变更广播,重新查询房间礼物
     * @param setting
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchRoomMode(setting: JmRoomExt.BroadcastRoomSet) {
        // Broadcasts for other rooms are ignored; only a matching roomId reloads the room gifts.
        if (setting.roomId != roomId) return

        queryRoomGift(roomId)
    }

    fun queryRoomGift(roomId: Long) {
        ServiceLocator.get(GiftManager::class.java).queryRoomGift(roomId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeatStyleChange(messageEvent: JmRoomExt.BroadcastRoomChairStyleChangePush) {
        Logger.infoMessage("WH---onSeatStyleChange--->_showBackground()")
        // A chair style change only redraws; the strategy is not rebuilt, unlike in
        // onSwitchRoomPatternEvent.
        this.showBackground()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetRoomBgColor(setRoomBgColor: SetRoomBgColorEvent) {
        if (null != view) {
            throw NullPointerException()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHalfCloseClickedAction(event: HalfCloseClickEvent?) {
        if (null != view) {
            view!!.halfClosedAction()
        }
    }

    /**
     * 收到从服务器查询到的全部装扮数据、展示房间背景特效
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestAllDecorateConfigCallBack(event: EmptyMateRecord?) {
        // The event content is not read; its arrival alone triggers a redraw.
        showBackground()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setAdminSuccess(event: AdminChangedEvent?) {
        Logger.info("HallService_", "OnRoomAdminSetSuccess")
        // The success text comes from resources, while the failure handler below shows the value
        // carried by the event.
        Prompt.showDefault(
            ResourceUtils.getAppString(R.string.setting_succeeded)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setAdminFail(adminSetFail: TitleHolder) {
        Logger.info("HallService_", "OnRoomAdminSetFail")
        Prompt.showDefault(adminSetFail.value)
    }

    /**
     * 显示礼物面板
     * @param action
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGiftView(action: RoomListItem) {
        // Without a view the gift panel request is dropped; otherwise the model, which may be
        // null, is passed with its position and index.
        if (null == view) {
            return
        }

        if (null != action.model) {
            view!!.showGiftView(action.model, action.position, action.index)
        } else {
            view!!.showGiftView(null, action.position, action.index)
        }
    }

    /**
     * 显示房间排行榜
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRoomRankView(event: RoomRankEvent?) {
        if (null == view) {
            return
        }
        view!!.showRoomRankView()
    }

    /**
     * 显示播放器面板动画
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMujsicPlayerView(event: JXPlayerEvent.PlayerControlEvent?) {
        if (view == null) {
            return
        }

        view!!.showMusicPlayerView()
    }

    /**
     * 隐藏播放器面板动画
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hiddenMujsicPlayerView(event: JXPlayerEvent.PlayerMessageEvent?) {
        if (view == null) {
            return
        }
        view!!.hiddenMusicPlayerView()
    }

    /**
     * 抽象加载房间默认底图的方法
     */
    fun loadDefaultRoomBg(crImgDefRoom: ImageView?) {
        // Delegates to the current pattern strategy with this presenter; while the strategy is
        // null the call does nothing.
        Logger.infoMessage("WOOHOO_ROOM_BG---JMRoomActivityPresenter--loadDefaultRoomBg()")
        mRoomViewPatternStrategy?.baseLoadDefaultRoomBg(crImgDefRoom, this)
    }

    fun loadRoomBgImage(crImgDefRoom: ImageView?) {
        Logger.infoMessage("WOOHOO_ROOM_BG---JMRoomActivityPresenter--loadRoomBgImage()")
        mRoomViewPatternStrategy?.loadRoomBgImage(crImgDefRoom, this)
    }

    /**
     * Same strategy method as loadRoomBgImage(ImageView?), but given a resource id instead of the
     * presenter.
     */
    fun setRoomBg(imgBgDefView: ImageView, bgRes: Int) {
        mRoomViewPatternStrategy?.loadRoomBgImage(imgBgDefView, bgRes)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSystemMaintainEvent(event: SystemMaintainEvent?) {
        // A null event and a false flag both count as no maintenance, so only an explicit true
        // leaves the room.
        sysMaintainThenGoLogin(event?.isSystemMaintain == true)
    }

    private fun sysMaintainThenGoLogin(isMaintain: Boolean) {
        Logger.infoMessage(" systemMaitain  ")
        if (isMaintain) {
            exitEntireRoom()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncRoomIdEvent(event: EmptyTicket) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRoomImageSuccess(h: RoomImageChangedEvent?) {
        Logger.infoMessage("WOOHOO_ROOM_BG---changeRoomImageSuccess--->_showBackground")
        showBackground()
    }

    /**
     * 房间背景变更事件监听
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeRoomBgEvent(event: EnabledHolder) {
        // When enabled, the background and cover keys are read from MmkvPrefs. If either is empty,
        // they are fetched once through getRoomBgKT and written back, so later events reuse the
        // stored values. The work runs in the activity's lifecycleScope and is cancelled with it.
        // When disabled, an empty url is passed to the view.
        Logger.infoMessage("WOOHOO_ROOM_BG---onChangeRoomBgEvent()")
        if (null != view) {
            if (event.enabled) {
                // 获取到房间对应数据,展示设置图片
                (view as JMRoomActivity).lifecycleScope.launch {
                    var roomBg = MmkvPrefs.getStringDefault("KEY_ROOM_BG")
                    var roomCover = MmkvPrefs.getStringDefault("KEY_ROOM_COVER")
                    if (TextUtils.isEmpty(roomBg) || TextUtils.isEmpty(roomCover)) {
                        val getRoomBgRet = getRoomBgKT()
                        // A null return or a failed Result leaves the values read from prefs,
                        // possibly empty, in place.
                        val getRoomBgRes: JmRoomExt.GetRoomBgRes? = getRoomBgRet?.getOrNull()
                        if (getRoomBgRes != null) {
                            roomBg = getRoomBgRes.roomBg.toString()
                            roomCover = getRoomBgRes.roomBg.toString()
                            MmkvPrefs.putString("KEY_ROOM_BG", roomBg)
                            MmkvPrefs.putString("KEY_ROOM_COVER", roomCover)
                        }
                    }
                    // The CDN url built from roomBg is what the view is given.
                    val ossCdnUrl = JMPathData.getOssCdnUrl(roomBg)
                    JMPathData.getOssCdnUrl(roomCover)
                    view?.showGameRoomBackground(ossCdnUrl)
                }
            } else {
                view?.showGameRoomBackground("")
            }
        }
    }

    /**
     * 抽象显示房间背景图
     */
    private fun showBackground() {
        // Posts the redraw to the UI thread. Subscribers already run on MAIN, so this matters for
        // callers like initRoom reached through enterRoomSuccess, whose calling thread is not
        // fixed here.
        if (null != view) {
            Logger.infoMessage("WOOHOO_ROOM_BG---JMRoomActivityPresenter--_showBackground()")
            (view as JMRoomActivity).runOnUiThread {
                view!!.showBackground()
            }
        }
    }

    /**
     * 根据背景的样式,加载图片
     */
    fun loadRoomBgImage(imgBgDefView: ImageView, url: String?) {
        // Loads a custom url through the strategy; a null url is passed through unchanged.
        mRoomViewPatternStrategy?.loadCustomRoomBgImage(imgBgDefView, url)
    }

    /**
     * 销毁房间
     */
    override fun onDestroyView() {
        // The base teardown runs first, then the current strategy's onDestroy; the field is not
        // cleared, so a later initRoom replaces it.
        super.onDestroyView()
        mRoomViewPatternStrategy?.onDestroy()
    }

    /**
     * 拉黑事件
     * @param blockedMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockEvent(blockedMessage: ImPayloads.VisibleTimeInfo) {
        // Both fields are used as they stand: the push counts only when isVisible is true and its
        // time equals roomOwnerId.
        if (blockedMessage.isVisible && blockedMessage.time == roomOwnerId) {
            if (null != view) {
                view!!.onBlockedByUser()
            }
        }
    }

    fun onActivityRsult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Rebroadcasts the result as an ActivityResult event, so subscribers can handle it without
        // holding the activity.
        EventBus.post(ActivityResult(requestCode, resultCode, data))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomThemeChangeEvent(event: ClosedStub?) {
        Logger.infoMessage("WOOHOO_ROOM_BG---JMRoomActivityPresenter--roomThemeChangeEvent()--->_showBackground()")
        showBackground()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviewRoomTheme(event: PreviewRoomThemeEvent) {
        throw NullPointerException()
    }

    /**
     * 切换房间背景方式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchRoomPatternEvent(event: SwitchRoomPatternEvent) {
        // Goes through initRoom, so the strategy is rebuilt for the new pattern before the
        // background is redrawn.
        initRoom()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserListInitSuccess(event: UserListInitSuccessEvent?) {
        if (null != view) {
            view!!.userListInitSuccess()
        }
    }

    /**
     * With greenrobot ordering, priority 1 delivers this before default-priority subscribers in
     * the same thread mode. The strategy is rebuilt before the view applies the new setting.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(roomSettingBack: RoomSettingBackEvent) {
        initRoom()
        if (null != view) {
            view!!.roomSettingBack(roomSettingBack.setting)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitRoomWhenVideoCallEvent(event: ExitRoomWhenVideoCallEvent) {
        Logger.infoMessage("WOOHOO_VIDEO_CALL---接通视频通话退出房间")
        // Uses the same exit path as a maintenance event, through RoomNavigator.leaveRoom.
        exitEntireRoom()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishRoomUi(event: FinishRoomEvent?) {
        Logger.warnMessage("JMRoomActivityPresenter---onFinishRoomUi--->退出房间界面")
        if (null != view) {
            // Only closes the room UI; unlike exitEntireRoom, it does not call
            // RoomNavigator.leaveRoom.
            view?.exitEntireRoomUi()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateChoiceMatchEvent(
        mateChoiceMatch: MateRoomMatchHolder
    ) {
        val matchPush: JmRoomExt.JmMateRoomMatch = mateChoiceMatch.match
        Logger.debugMessage(" 互选   100145 匹配成功返回--goldStream: ${matchPush.goldStream}")
        // The goldStream log is written for every push, but matches for other rooms are ignored.
        if (matchPush.roomId == roomId) { //房间内
            if (null != view) view!!.mateMatchNotice(matchPush)
        }
    }

    /**
     * 亲密度升级
     * @param levelHolder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateUpLevelEvent(levelHolder: IntimateStatus.IntimateLevelHolder?) {
    }
}

/*
 * Base presenter for the room screens. It reads room state from the RoomComponentProvider's
 * roomSession and sends room actions to its roomBasicMgr controllers, looking the provider up
 * through ServiceLocator on almost every call; a few members read the session captured at
 * construction instead. The constructor chooses a view pattern from RoomPatternFactory, keyed by
 * getRoomPattern(). onCreate and the EventBus subscribers drive the open hooks enterRoomSuccess,
 * userListInit and chairRankInit, which subclasses override. Three flags ensure userListInit and
 * chairRankInit run at most once per instance, whichever path reaches them first. onDestroyView
 * tears the pattern down.
 */
package com.tellalor.sing.app.room.common

import android.text.TextUtils
import mvp.BasePresenter
import com.dalsarel.data.SharedData
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.room.main.operation.rankmic.RoomMicCallback
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ChairModeEvent
import com.tellalor.sing.service.room.basicmgr.UserListInitEvent
import com.tellalor.sing.service.room.basicmgr.IntLongPair
import com.tellalor.sing.service.room.basicmgr.RoomSize
import com.tellalor.sing.service.room.basicmgr.TypeHolder
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import app.log.Logger
import app.net.request.RoomRequest
import app.net.request.RoomRequest2
import com.tellalor.sing.util.ResourceUtils
import app.room.TimedEntry
import app.room.background.RoomPatternFactory
import app.room.background.RoomViewBasePattern
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import pb.nano.JmRoomExt
import roomsession.RoomStateProvider
import roomsession.RoomTicket

/**
 * The type parameter is only passed through to BasePresenter; nothing here uses it.
 */
open class RoomBasePresenter<IInterface> : BasePresenter<IInterface>() {
    private val TAG = RoomBasePresenter::class.java.simpleName
    @JvmField
    var mRoomViewPatternStrategy: RoomViewBasePattern? = null
    @JvmField
    var mRoomSession: RoomStateProvider

    /**
     * Set only by onCreate, and only when the room was already entered. joinRoomSuccessEvent
     * ignores it.
     */
    var mIsDataInit = false
    /**
     * Shared guard between onCreate and onUserListInitEvent so that userListInit runs at most
     * once.
     */
    var mIsUserInit = false
    /**
     * Shared guard between onCreate and onChairQueueSuccess so that chairRankInit runs at most
     * once.
     */
    var mIsChairRankInit = false

    init {
        // getRoomPattern is open and is called from the constructor, so a subclass override runs
        // before that subclass's own properties are initialised and must not depend on them.
        mRoomViewPatternStrategy = RoomPatternFactory.getPattern(getRoomPattern())
        val roomComponent = ServiceLocator.getService(RoomComponentProvider::class.java)
        mRoomSession = roomComponent.roomSession
    }

    /**
     * The room's seatCount doubles as the pattern key. It is used here for RoomPatternFactory and
     * compared against fixed values in canSetRoomTheme, canClanChairLimit, isOpenChairCharm and
     * trackExitRoom.
     */
    open fun getRoomPattern(): Int {
        return ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.roomBaseInfo.seatCount
    }
    /**
     * The icon is null when there is no user session or profile, and that null goes straight to
     * getHeadImgUrlPng with size argument 0.
     */
    fun getUserAvatar(): String {
        return JMPathData.getHeadImgUrlPng(
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()
                ?.getMasterProfile()?.icon, 0
        )
    }

    fun getRoomId2(): Long {
        return ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.roomBaseInfo.roomId2
    }

    /**
     * Replaces the held pattern. onDestroyView destroys only whichever pattern is current when it
     * runs.
     */
    open fun setRoomViewPatternStrategy(strategy: Int) {
        mRoomViewPatternStrategy = RoomPatternFactory.getPattern(strategy)
    }

    fun getRoomIconList() {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomIconList()
    }

    fun getActivityRoomTalkInterval(): Int {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.activityCtrl
            .count
    }

    /**
     * Uses the open roomId property, so a subclass that overrides roomId changes which room this
     * checks.
     */
    fun isActivityRoom(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.activityCtrl
            .isActivityRoom(roomId)
    }

    fun isRoomChairRankMode(): Boolean {
        // Reads hotValue from the captured session. onRoomChairModeEvent writes the same field, so
        // after that event this reflects the new mode.
        return mRoomSession.roomBaseInfo.hotValue == 1
    }

    /**
     * Count of micManager players. onCreate uses it to tell whether the user list was already
     * loaded before this presenter existed.
     */
    private val userListSize: Int
        get() = ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.micManager.players.size
    /**
     * Count of chairManager scene players, used by onCreate the same way as userListSize.
     */
    val rankingSize: Int
        get() = ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.chairManager.scenePlayers.size

    open fun userListInit(){}

    open fun chairRankInit() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserListInitEvent(userListInitEvent: UserListInitEvent?) {
        // The flag is set before the hook is called, so a second event, or onCreate running later,
        // cannot repeat userListInit.
        if (!mIsUserInit) {
            mIsUserInit = true
            userListInit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairQueueSuccess(typeHolder: TypeHolder) {
        // On the first chair-queue result, chairRankInit runs before the dispatch below, so
        // subclasses have initialised before they receive any queue update.
        if (!mIsChairRankInit) {
            mIsChairRankInit = true
            chairRankInit()
        }
        // Every result is dispatched, including the first one.
        onDispatchQueryChairQueueSuccess(typeHolder)
    }

    open fun showUserProfile(roomId: Long) {
        // Posts a TimedEntry with the given id and true, the same event the JmChair overload posts
        // for a seated player.
        EventBus.post(TimedEntry(roomId, true))
    }

    /**
     * 房间麦模式变更事件
     *
     * @param chairModeEvent
     */
    open fun onDispatchRoomChairModeEvent(chairModeEvent: ChairModeEvent) {}

    /**
     * 刷新排麦详情事件
     *
     * @param typeHolder
     */
    open fun onDispatchQueryChairQueueSuccess(typeHolder: TypeHolder){}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomChairModeEvent(chairModeEvent: ChairModeEvent) {
        Logger.infoMessage("WOOHOO_RM---onRoomChairModeEvent")
        // The new mode is written to hotValue before dispatching, so overrides of
        // onDispatchRoomChairModeEvent already see it through roomChairMode and
        // isRoomChairRankMode.
        ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.roomBaseInfo.setHotValue(chairModeEvent.chairMode)
        // 切换房间的麦模式
        onDispatchRoomChairModeEvent(chairModeEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdminChangeEvent(roomAdmin: IntLongPair) {
        // The IntLongPair payload is ignored; subclasses react only to the fact that a change
        // happened.
        handleAdminChangeEvent()
    }

    /**
     * 管理员变更事件
     */
    open fun handleAdminChangeEvent() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinRoomSuccessEvent(roomJoinSuccess: RoomSize?) {
        Logger.warnMessage("WOOHOO---" + javaClass.simpleName + "---joinRoomSuccessEvent(RoomJoinSuccess)")
        // Calls enterRoomSuccess without checking mIsDataInit, so the hook can run both here and
        // in onCreate for the same presenter.
        enterRoomSuccess()
    }

    open fun enterRoomSuccess() {
        // The default hook requests all decoration configs. An override that does not call super
        // skips this request.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomThemeCtrl
            .requestAllDecorateConfig()
    }

    override fun onCreate() {
        super.onCreate()
        // Handles room data that already exists when the presenter is created: each hook runs only
        // if its flag is clear and the matching data is present.
        if (!mIsDataInit && isEnterRoom) {
            mIsDataInit = true
            enterRoomSuccess()
        }
        if (!mIsUserInit && userListSize > 0) {
            mIsUserInit = true
            userListInit()
        }
        if (!mIsChairRankInit && rankingSize > 0) {
            mIsChairRankInit = true
            chairRankInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pattern is destroyed but the field keeps the reference.
        if (mRoomViewPatternStrategy != null) mRoomViewPatternStrategy!!.destroy()
        // Clears the factory's patterns after the current one is destroyed.
        RoomPatternFactory.clearPatterns()
    }

    fun isLogin(): Boolean {
        // A missing session or profile yields 0, so isLogin returns false. Only a positive id
        // counts as logged in.
        val uid: Long =
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()
                ?.getMasterProfile()?.id ?: 0
        return uid > 0
    }

    fun goLogin() {
        RouterManager.loginPage()
    }

    fun checkSGZBGamePermission(): Boolean {
        return ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.roomBaseInfo.sceneType == 1
    }

    fun changeRoomImage(roomId: Long, imageId: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.showUserCard(
            roomId,
            imageId
        )
    }

    fun getViewNumber(): Long {
        return ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.roomBaseInfo.roomLevel.toLong()
    }

    //查询排麦详情
    fun queryChairQueue() {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.onRoomClosed()
    }

    //排麦/下麦
    fun optChairQueue(type: Boolean, id: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.onPermissionChanged(
            type,
            id
        )
    }

    fun optChairQueueWithCallback(type: Boolean, id: Long, callback: RoomMicCallback?) {
        // The Boolean type maps to the request code: true gives 0 and false gives 1.
        val req = JmRoomExt.JmChairQueueOptReq().apply {
            this.type = if (type) 0 else 1
            // targetId is set only when acting on someone else. For example, if selfUserId is 100
            // and id is 100, targetId keeps the request's default value.
            if (id != mRoomSession.masterInfo.selfUserId) {
                targetId = id
            }
        }
        Logger.infoFormatted(
            "RoomService_ChairCtrlTag_chairLog",
            "WOOHOO_RM--- optChairQueue isJoin: %b ,targetId: %d",
            type,
            id
        )
        // The anonymous request subclass is built and executed at once. Both outcomes go to the
        // nullable callback, so a null callback only produces the log lines.
        object : RoomRequest.OptChairQueueRequest(req) {
            override fun onResponse(
                response: JmRoomExt.JmChairQueueOptRes,
                fromCache: Boolean
            ) {
                // The success log always prints 0 as the code; nothing is read from the response.
                Logger.infoFormatted(
                    "RoomService_ChairCtrlTag_chairLog",
                    "WOOHOO_RM--- optChairQueue  success code: %d",
                    0
                )
                callback?.onSuccess()
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                // The callback runs before logging, and a null exception message is passed as an
                // empty string.
                callback?.onFailed(error.errorCode, error.message ?: "")
                Logger.infoFormatted(
                    "RoomService_ChairCtrlTag_chairLog",
                    "WOOHOO_RM--- optChairQueue -- code: %d,  errorInfo: %s",
                    error.errorCode,
                    error.message
                )
            }
        }.execute()
    }

    /**
     * The JSONException is declared so that Java callers must handle what the analytics call may
     * throw.
     */
    @Throws(JSONException::class)
    fun trackExitRoom(roomID: String, showType: Long, isBg: Boolean) {
        AnalyticsHelper.trackExitRoom(
            roomID, showType, isBg, getRoomPattern()
        )
    }

    /**
     * open userinfo dialog
     */
    fun showUserProfile(chairPlayer: JmRoomExt.JmChair?) {
        // A null chair, or a chair with no player, posts nothing.
        if (chairPlayer != null) {
            val player = chairPlayer.player
            if (player != null) EventBus.post(TimedEntry(player.id, true))
        }
    }

    val chairsList: List<JMChairBean>
        get() = ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.chairManager.chairs

    fun getChairInfo(position: Int): JMChairBean? {
        // The provider is looked up twice; the null check guards only the chairManager fetched by
        // the first lookup.
        return if (ServiceLocator.getService(
                RoomComponentProvider::class.java
            ).roomSession.chairManager != null
        ) {
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairManager.getChair(
                position
            )
        } else null
    }

    fun getFullAvatar(avatar: String?): String {
        // Three branches. A null or empty avatar maps to a fixed CDN path with no leading slash.
        // The two literal values get a slash prefix before going to the CDN path. Any other value
        // is treated as a head-image id with size 0.
        return if (TextUtils.isEmpty(avatar)) {
            JMPathData.getCdnImagePath("11111111")
        } else if ("66666666" == avatar || "11111111" == avatar) {
            JMPathData.getCdnImagePath("/$avatar")
        } else JMPathData.getHeadImgUrlPng(avatar, 0)
    }

    /**
     * The top-charm chair position, or -1 when there is no chairManager.
     */
    val no1ChairCharm: Int
        get() = if (ServiceLocator.getService(
                RoomComponentProvider::class.java
            ).roomSession.chairManager != null
        ) {
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairManager.findTopCharmPosition()
        } else -1

    fun clearCharm(playerId: Long) {
        val position = ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.chairManager.findChairIndexByPlayer(playerId)
        // findChairIndexByPlayer reports a player who is not seated as a negative index. That case
        // shows the off-mic prompt instead of calling the controller.
        if (position > -1) {
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.onSeatUpdated(
                position,
                playerId
            )
        } else {
            Prompt.show(ResourceUtils.getString(R.string.player_already_off_mic))
        }
    }

    fun addToLocalChat(talkMessage: JMTalkMessage?) {
        ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomBasicMgr.talkCtrl.onSendMessage(talkMessage)
    }

    fun sendLocalChatMsg(from: Long, content: String?, type: Int) {
        // Passes an empty name, so this three-argument overload is what a positional call without
        // a name resolves to.
        sendLocalChatMsg(from, "", content, type)
    }

    /**
     * Null name and content become empty strings before the message is built and handed to
     * talkCtrl through addToLocalChat.
     */
    fun sendLocalChatMsg(from: Long, name: String? = "", content: String?, type: Int) {
        val chatMessage = JMTalkMessage(from)
        val chatBean = JMTalkBean()
        chatBean.setName(name ?: "")
        chatMessage.setContent(content ?: "")
        chatMessage.setData(chatBean)
        chatMessage.setType(type)
        addToLocalChat(chatMessage)
    }

    fun saveLoadRoomClick() {
        // Read-then-write of the persisted counter. Two calls that interleave can lose an
        // increment.
        val clickCount = SharedData.getInstance().getInt("roomClick", 0)
        SharedData.getInstance().putInt("roomClick", clickCount + 1)
    }

    fun overAuctionTask(playerId: Long) {
        // Ids of zero or below are ignored without any message.
        if (playerId > 0) {
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.overAuctionTask(
                playerId
            )
        }
    }

    fun canSetRoomTheme(): Boolean {
        // All three checks must hold: room flag 5 is set; the user is the owner or has adminType
        // 20 (the same test as isRoomAdmin); and the pattern is 1 or 60.
        return (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.getFlag(
            5
        )
                && (isMeRoomOwner || ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.adminType == 20)
                && (getRoomPattern() == 1 || getRoomPattern() == 60))
    }

    fun getRoomThemeNormalPattern(): JmRoomExt.JmBaseDecorateConfItem? {
        // Takes the decorate entry stored under key 1 and looks up the config for its first
        // decorateId. A missing entry, a null id array or an empty one returns null.
        val normalList =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.usingDecorates
                .get(1)
        if (normalList != null && normalList.decorateId != null && normalList.decorateId.size > 0) {
            return ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomThemeCtrl.roomDecorateConfigManager.getDecorateConfigById(
                normalList.decorateId[0].toLong()
            )
        }
        return null
    }

    fun isForbidRankMic(): Boolean {
        return ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.chairManager.closed
    }

    fun findChairPositionByPlayerId(playerId: Long): Int {
        return ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.chairManager.findChairIndexByPlayer(playerId)
    }

    fun findScenePlayer(playerId: Long): JmRoomExt.JmScenePlayer? {
        return ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.micManager.findPlayer(playerId)
    }

    /**
     * 校验排麦/上麦
     *
     * @return
     */
    fun canClanChairLimit(): Boolean {
        // Patterns 80, 59 and 20 never apply the clan chair limit; every other pattern does.
        return when (getRoomPattern()) {
            80,
            59,
            20
            -> false
            else -> true
        }
    }

    /**
     * 房间内工会排麦限制开关
     *
     * @return
     */
    val isClanChairLimit: Boolean
        get() = if (!ServiceLocator.getService(
                RoomComponentProvider::class.java
            ).roomSession.roomBaseInfo.isClanChairLimit
        ) {
            // The room flag must be set and canClanChairLimit must allow the pattern; either one
            // false gives false.
            false
        } else canClanChairLimit()

    /**
     * 工具方法-检查input是否是cp
     *
     * @param inputRole
     * @param localRole
     * @return
     */
    fun checkIfCPConnect(inputRole: Int, localRole: Int): Boolean {
        // Order does not matter because the check uses min and max. True pairs are 1-2, 2-3, 3-4,
        // 5-6, 6-7, 7-8, 1-5, 2-6, 3-7 and 4-8, which are the neighbours in two rows of four (1..4
        // above 5..8). For example, (5,1) gives min 1 and max 5, so true; (4,4) and (4,5) give
        // false.
        val min = Math.min(inputRole, localRole)
        val max = Math.max(inputRole, localRole)
        var connected = false
        when (min) {
            1 -> if (max == 2 || max == 5) {
                connected = true
            }
            2 -> if (max == 3 || max == 6) {
                connected = true
            }
            3 -> if (max == 4 || max == 7) {
                connected = true
            }
            4 -> if (max == 8) {
                connected = true
            }
            5 -> if (max == 6) {
                connected = true
            }
            6 -> if (max == 7) {
                connected = true
            }
            7 -> if (max == 8) {
                connected = true
            }
        }
        return connected
    }

    fun setOnMicStartTime(mStartTimeOnMic: Long) {
    }

    val isReJoin: Boolean
        get() = ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.isOwner

    fun addNofreeFlagsChat(playerId: Long, content: String?) {
        // Type 1 message under the given player's id, with a bean that has no free flag set;
        // addNoticeChat differs by setting the free flag and using the current user's id.
        val chatMessage = JMTalkMessage(playerId)
        chatMessage.setContent(content)
        val chatBean = JMTalkBean()
        chatMessage.setData(chatBean)
        chatMessage.setType(1)
        addToLocalChat(chatMessage)
    }

    fun addNoticeChat(content: String?) {
        // With no user session, myUserId is 0, so the notice is attributed to id 0.
        val chatMessage = JMTalkMessage(myUserId)
        chatMessage.setContent(content)
        val chatBean = JMTalkBean()
        chatBean.setFreeFlag(1)
        chatMessage.setData(chatBean)
        chatMessage.setType(1)
        addToLocalChat(chatMessage)
    }

    val isOnChair: Boolean
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.onChair
    val isMeAdmin: Boolean
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.isManager
    /**
     * Returns 0 when there is no session or profile.
     */
    val myUserId: Long
        get() {
            val profile =
                ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()
            return profile?.id ?: 0
        }
    val isMeRoomOwner: Boolean
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.self
    val isPresident: Boolean
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.isPresident
    val isEnterRoom: Boolean
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom

    val isDragonShowing: Boolean
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.isDragonShowing

    fun isMe(playerId: Long): Boolean {
        // Without a logged-in user, isMe(0) is true because myUserId is also 0.
        return myUserId == playerId
    }

    fun sitChair(pos: Int, id: Long) {
        ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomBasicMgr.chairCtrl.onCountChanged(id, pos)
    }

    fun leaveMike(pos: Int, id: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairCtrl.onGiftReceived(
            id,
            pos
        )
    }

    /**
     * mike off callback
     *
     * @param pos
     * @param id
     */
    fun trackOffMic(pos: Int, id: Long) {}

    fun setRoomOnOffStatus(type: Int, flag: Int) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.setFlag(
            type,
            flag
        )
    }

    fun setChairStatus(id: Int, flag: Int) {
        // The Int flag becomes a Boolean: 0 maps to true and any other value maps to false.
        ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomBasicMgr.chairCtrl.onFlagChanged(id, flag == 0)
    }

    fun isShowBubble(): Boolean {
        return ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.roomBaseInfo.isGiftOpen
    }

    fun getLabUrl(): String {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.backgroundImage
    }

    val bgIcon: String?
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.ownerInfo.bgIcon
    val roomBgImage: Long
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.createTime

    fun setChairCharmStatus(status: Int) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.setPkStatus(
            status
        )
    }

    fun setCharmCountdown(countdown: Int) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.setMemberCount(
            countdown
        )
    }

    /**
     * adminType 20 is the same value canSetRoomTheme accepts as an alternative to ownership.
     */
    val isRoomAdmin: Boolean
        get() = ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.masterInfo.adminType == 20
    val roomVoiceMode: Int
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.maxChairCount

    val roomTicket: RoomTicket
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.ticket

    fun switchRoomChairMode(chairMode: Int) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.switchRoomChairMode(
            chairMode
        )
    }

    /**
     * The JvmName keeps the Java getter as isOnlyRank(). The value comes from the captured
     * session.
     */
    @get:JvmName("isOnlyRank")
    val isOnlyRank: Boolean get() {
        return mRoomSession.roomBaseInfo.isOnlyRank
    }

    val isClan: Boolean
        get() {
            var flag = false
            val clanInfo =
                ServiceLocator.getService(IJMUserService::class.java).getUserSession()
                    ?.getMasterProfile()
            // False when there is no profile. Otherwise true only if the profile's clanId equals
            // the room's roomId.
            if (clanInfo != null && clanInfo.clanId == ServiceLocator.getService(
                    RoomComponentProvider::class.java
                ).roomSession.roomBaseInfo.roomId
            ) {
                flag = true
            }
            return flag
        }

    fun isRoomHasPswd(): Boolean {
        return ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.roomBaseInfo.hasRoomTitle()
    }

    /**
     * && binds tighter than ||, so pattern 10 is always true. Otherwise it needs an active PK and
     * a pattern other than 22 or 24. For example, PK off with pattern 10 gives true; PK on with
     * pattern 22 gives false.
     */
    val isOpenChairCharm: Boolean
        get() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.isPkActive && getRoomPattern() != 22 && getRoomPattern() != 24 || getRoomPattern() == 10
    val roomName: String
        get() {
            // Prefix and suffix are joined with no separator; a null part counts as empty.
            return """${ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.ownerName ?: ""}${ServiceLocator.getService(
                RoomComponentProvider::class.java
            ).roomSession.roomBaseInfo.roomNameSuffix ?: ""}"""
        }
    /**
     * Open, so subclasses can change the id that isActivityRoom checks.
     */
    open val roomId: Long
        get() = ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.roomBaseInfo.roomId

    val roomOwnerId: Long
        get() = ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.ownerInfo.userId

    fun getRoomOwnerChairInfo(): JMChairBean {
        // Always reads chair index 0.
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairManager.getChair(
            0
        )
    }

    fun getRoomOwnerCharm(): Int {
        return ServiceLocator.getService(
            RoomComponentProvider::class.java
        ).roomSession.roomBaseInfo.vipLevel
    }

    val no1ChairCharmPlayerId: Long
        get() = if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo != null) {
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.currentSessionId
        } else -1
    val roomChairMode: Int
        get() = mRoomSession.roomBaseInfo.hotValue

    /**
     * Must be called from a coroutine. Both the start and end modes go unchanged to roomBasicMgr,
     * and a null result comes back to the caller as is.
     */
    suspend fun switchRoomModeKT(
        chairModePre: String,
        chairModeEnd: String
    ): Ret<JmRoomExt.SwitchRoomModeRes>? {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.switchRoomModeKT(
            chairModePre,
            chairModeEnd
        )
    }

    /**
     * Suspends until roomBasicMgr returns, and may return null.
     */
    suspend fun getRoomBgKT(): Ret<JmRoomExt.GetRoomBgRes>? {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.getRoomBgKT()
    }

    fun getRoomPPConf() {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.getRoomPPConf()
    }

}

/*
 * Presents the room's chair grid: it subscribes to EventBus room broadcasts on the main thread,
 * updates shared room-session state through ServiceLocator and Koin lookups, and pushes the
 * results into the ChairViewCallback held as `view`. The per-pattern drawing is delegated to
 * mRoomViewPatternStrategy, which RoomPatternFactory builds from the room pattern. init() or
 * onRoomSettingBack must set that strategy before updateChairStatus, showChairInfo or the emoji
 * handlers dereference it with `!!`. A room pattern change re-runs init, posts
 * RoomPatternChangedEvent and may add a local chat notice. The mate-choice actions hand work to
 * the mate controller and read progress back from the session's chair state.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.dalsarel.data.SharedData
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.getMainHandler
import com.tellalor.sing.app.room.common.RoomBasePresenter
import com.tellalor.sing.app.room.data.JXEmojiConfigData
import com.tellalor.sing.app.room.sudgame.ISudGameLogicInterface
import com.tellalor.sing.app.room.videogame.IVideoGameProvider
import com.tellalor.sing.core.impl.live.bytedance.video.IBytedanceVideoLogic
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ChairAccompanyChangeEvent
import com.tellalor.sing.service.room.basicmgr.ChairMoveChangeEvent
import com.tellalor.sing.service.room.basicmgr.ChairPlayerChangeEvent
import com.tellalor.sing.service.room.basicmgr.ChairSoundUpdateEvent
import com.tellalor.sing.service.room.basicmgr.ChairSpeakChangeEvent
import com.tellalor.sing.service.room.basicmgr.ChairStatusChangeEvent
import com.tellalor.sing.service.room.basicmgr.CountHolder
import com.tellalor.sing.service.room.basicmgr.CpConnectUpdateEvent
import com.tellalor.sing.service.room.basicmgr.DragonBallEvent
import com.tellalor.sing.service.room.basicmgr.EmojiShowEvent
import com.tellalor.sing.service.room.basicmgr.EmptyGiftStub
import com.tellalor.sing.service.room.basicmgr.ForcedDownChairEvent
import com.tellalor.sing.service.room.basicmgr.ForcedOnMicEvent
import com.tellalor.sing.service.room.basicmgr.IdPair
import com.tellalor.sing.service.room.basicmgr.IdleMarker
import com.tellalor.sing.service.room.basicmgr.IntBoolPair
import com.tellalor.sing.service.room.basicmgr.IntNamePair
import com.tellalor.sing.service.room.basicmgr.IntValueHolder
import com.tellalor.sing.service.room.basicmgr.IntimateUpdateEvent
import com.tellalor.sing.service.room.basicmgr.RoomTalkController
import com.tellalor.sing.service.room.basicmgr.LongIntPair
import com.tellalor.sing.service.room.basicmgr.MateChoiceGoldstreamEvent
import com.tellalor.sing.service.room.basicmgr.MateChoiceNumEvent
import com.tellalor.sing.service.room.basicmgr.MateChoiceResultEvent
import com.tellalor.sing.service.room.basicmgr.MateChoiceStartEvent
import com.tellalor.sing.service.room.basicmgr.MateChoiceStartFailEvent
import com.tellalor.sing.service.room.basicmgr.MateChoiceStartSuccessEvent
import com.tellalor.sing.service.room.basicmgr.MateRoomMatchHolder
import com.tellalor.sing.service.room.basicmgr.MicFaceEntry
import com.tellalor.sing.service.room.basicmgr.NameHolder
import com.tellalor.sing.service.room.basicmgr.PendingActionStub
import com.tellalor.sing.service.room.basicmgr.RoomPatternChangedEvent
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent
import com.tellalor.sing.service.room.basicmgr.ShowGoldMicEvent
import com.tellalor.sing.service.room.basicmgr.SpeakOnOffEvent
import com.tellalor.sing.service.room.basicmgr.TimestampHolder
import com.tellalor.sing.service.room.basicmgr.UserIdHolder
import com.tellalor.sing.service.room.basicmgr.UserNameChangeEvent
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import app.display2.MmkvPrefs
import app.dialog.common.PrivilegeConstants
import app.emoji.MicFaceEmojiChecker
import app.log.Logger
import app.init.AppEnv
import app.room.background.RoomPatternFactory
import app.service.ServiceLocator
import event.EventBus
import player.effect.PlayerEffects
import intimate.IntimateService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import pb.nano.JmCommonExt
import pb.nano.JmRoomExt
import pb.nano.JmUserExt
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

/**
 * Lives only as long as its base-class binding: `view` can become null at any time, so handlers
 * re-check it before each use instead of caching it.
 */
class JXRoomChairViewPresent : RoomBasePresenter<ChairViewCallback>() {
    /**
     * Stays -1 until the first init(). Both onRoomSetChangedEvent overloads compare it with the
     * broadcast pattern to decide whether a pattern switch happened.
     */
    private var mCurrRoomPattern: Int = -1
    /**
     * Set to true in onPause and to false in onResume.
     */
    private var mPaused: Boolean = false

    private var mPendingShowGameResult: Boolean = false
    /**
     * Bound to the main looper, so any message posted to it is handled on the UI thread. It is
     * handed out through getMHandler.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
        }
    }


    /**
     * Gives the chat "into type" for an entering player: 0 for the local user, otherwise the
     * intimate-friend type, or 0 when there is no friend record. For example, a stranger with no
     * record gets 0, the same as self.
     */
    private fun getIntoType(playerId: Long): Int {
        //自己进房是0
        if (playerId == mRoomSession.masterInfo.getSelfUserId()) {
            return 0
        }
        // The service lookup runs on every call, so a friend relationship that changed mid-session
        // is picked up on the next entry message.
        val friend = ServiceLocator.getService(IntimateService::class.java).getIntimateFriend(playerId)
        return if (friend != null) {
            friend.type
        } else 0
    }

    /**
     * Order matters here: mCurrRoomPattern is recorded first, then the strategy is chosen for it,
     * and only then does updateChairStatus run, because it calls the strategy with `!!`.
     */
    private fun init() {
        Logger.log("WOOHOO---RoomChairViewPresent---init():roomPattern=" + getRoomPattern())
        mCurrRoomPattern = getRoomPattern()
        //切换适当的麦位视图策略
        setRoomViewPatternStrategy(mCurrRoomPattern)
        updateChairStatus()

        // Runs initCPConnect one second later on the main handler. The lambda re-checks `view`
        // because the view can detach within that second.
        getMainHandler().postDelayed(
            {
                if (view != null) {
                    view!!.initCPConnect()
                }
            },
            1000L,
        )
    }

    /**
     * Pattern 60 is the only pattern that shows the date icon; every other pattern hides it. Chair
     * move and player-change events call this, so the icon follows the latest pattern.
     */
    private fun refreshDateIcon() {
        if (getRoomPattern() == 60) {
            dateIconShow()
        } else {
            dateIconHide()
        }
    }

    /**
     * Builds an "Opened" notice from the new pattern name when `pattern` is true, and a "Closed"
     * notice from the old pattern name otherwise.
     */
    private fun sendLocalChatMsg(pattern: Boolean, event: JmRoomExt.BroadcastRoomSet) {
        // The language comes from the CURRENT_LANGUAGE preference and falls back to the device
        // language. Only "en" selects the English name; any other value, for example "fr", selects
        // the `ar` field. A null name becomes "".
        val language = SharedData.getInstance().getString(
            "CURRENT_LANGUAGE",
            Locale.getDefault().getLanguage()
        )
        var content: String = ""
        if (pattern) {
            content = AppEnv.getFormattedString(
                com.dravivo.common.R.string.Opened,
                event.playerName,
                if ("en" == language) event.newPatternV2.en
                  ?: "" else event.newPatternV2.ar ?: ""
            )
        } else {
            content = AppEnv.getFormattedString(
                com.dravivo.common.R.string.Closed,
                event.playerName,
                if ("en" == language) event.oldPattern.en
                  ?: "" else event.oldPattern.ar ?: ""
            )
        }
        // Hands off to the base class's four-argument overload with the acting player's id and
        // name and type 1.
        sendLocalChatMsg(event.playerId, event.playerName, content, 1)

    }

    /**
     * Turns a received game prop into a type-31 local chat message whose JMTalkBean carries both
     * the raw receive info and the resolved prop.
     */
    private fun sendSendSudPropMsgToRoomChat(info: JmRoomExt.BroadcastSudGameEvent.SudGameReceivePropInfo) {
        // The `if` expression returns from the whole function when there is no view or no
        // activity. The next line also returns when the prop id does not resolve.
        val activity = if (view == null) return else view!!.activityI ?: return
        val logic: ISudGameLogicInterface = GlobalContext.get().get()
        val sudGameProp = logic.getSudGameProp(activity, info.propId) ?: return
        val talk = JMTalkMessage(info.fromUid)
        talk.setContent("")
        talk.setType(31)
        talk.setIcon("")
        val talkBean = JMTalkBean()
        talkBean.setReceiveProp(info)
        talkBean.setGameProp(sudGameProp)
        talk.setData(talkBean)
        Logger.debug(TAG, "send sud prop chat: $talk")
        // Hands the message to the talk controller's onSendMessage.
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getTalkCtrl().onSendMessage(talk)
    }

    /**
     * Does nothing unless the message is non-null and the path is non-empty. Otherwise it plays
     * the face on the chair through the strategy, then appends a type-29 chat message that carries
     * the same face data and path.
     */
    private fun showEmojiOnChairAndChatList(micFaceMessage: JmRoomExt.MicFaceMessage?, mPresent: JXRoomChairViewPresent, zipPath: String?) {
        if (micFaceMessage != null && !TextUtils.isEmpty(zipPath)) {
            // Needs the strategy that init() set; the `!!` throws if no strategy was chosen yet.
            mRoomViewPatternStrategy!!.showChairEmojiViewV2(micFaceMessage, mPresent, zipPath)

            val message = JMTalkMessage(micFaceMessage.playerId, micFaceMessage.id2)
            message.setContent(micFaceMessage.nickName)
            message.setType(29)
            message.setIcon(micFaceMessage.headerIcon)
            // Medals are copied only when present, so an empty array leaves the message's default
            // medal value untouched.
            if (micFaceMessage.medals.isNotEmpty()) {
                message.setMedals(micFaceMessage.medals.toList())
            }

            val data = JMTalkBean()
            data.setMicFaceMessage(micFaceMessage)
            data.setMicFacePath(zipPath)
            data.setName(micFaceMessage.nickName)
            data.setWealthLevel(micFaceMessage.wealthLevel)
            data.setCharmLevel(micFaceMessage.charmLevel)
            data.setId2(micFaceMessage.id2)
            data.setNewUser(micFaceMessage.isNewPlayer)
            data.setEffects(micFaceMessage.effect.asList())
            data.vipLevel = micFaceMessage.vipLevel
            message.setData(data)
            addToLocalChat(message)
        }
    }

    /**
     * Forwards the speaking state to the chair's effect ring. speakOnOffEvent is its only caller
     * in this class, and it never calls this for the room owner.
     */
    private fun updateChairSpeakRing(playerId: Long, chairId: Int, isOpen: Boolean) {
        if (view == null) {
            return
        }
        if (view != null) {
            view!!.updateChairEffect(playerId, chairId, isOpen)
        }
    }

    /**
     * Only works in pattern 60. The first tap starts selection through the mate controller. Later
     * taps publish results only when getMateCountSecond() is 80 or less: with a count of 85 the
     * prompt is shown, and with 80 the result is published.
     */
    fun UIMateChoiceStartAction() {
        if (getRoomPattern() == 60) {
            if (!isStartSelect()) {
                Logger.debugMessage(" 互选  开始互选---sendStartDateChoice")
                sendStartDateChoice()
            } else {
                if (getMateCountSecond() > 80) {
                    Prompt.showDefault("互选10s后才能公布结果")
                } else {
                    Logger.debugMessage(" 互选  公布结果---0x100144")
                    doResultPublish()
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun assitModeChange(assitMode: EmptyGiftStub) {
        if (view == null) {
            return
        }
        mRoomSession.getChairManager().findChairIndexByPlayer(myUserId)
        if (view == null) {
            throw NullPointerException()
        }
    }

    /**
     * The charm-change event only closes the emoji panel; the charm figures themselves are redrawn
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairCharmChangeEvent(charmChange: IntValueHolder) {
        Logger.infoMessage("WOOHOO_CHAIR_CHARM---chairCharmChangeEvent")
        if (view == null) {
            return
        }
        view!!.hideEmojiPanel()
    }

    /**
     * The chair being left is cleared (false) before the chair being entered is set (true), then
     * both get their dating state refreshed. refreshDateIcon runs even when there is no view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairMoveChangeEvent(moveChange: ChairMoveChangeEvent) {
        Logger.infoMessage("WOOHOO_CHAIR_CHARM---chairMoveChangeEvent")
        if (view != null) {
            //麦上数据更新回调
            view!!.setChairMicState(moveChange.getFromChairId(), false)

            view!!.setChairMicState(moveChange.getToChairId(), true)
            view!!.setDatingState(moveChange.getFromChairId())
            view!!.setDatingState(moveChange.getToChairId())
        }

        refreshDateIcon()
    }

    /**
     * Pattern 59 skips the per-chair redraw, but the date icon is still refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairPlayerChangeEvent(playerChange: ChairPlayerChangeEvent) {
        Logger.infoMessage("WOOHOO_CHAIR_CHARM---chairPlayerChangeEvent")
        Logger.infoFormat(TAG, "chairPlayerChangeEvent -- roomChair chairId:%d", playerChange.getChairId())
        if (view != null && getRoomPattern() != 59) {
            //麦上数据更新回调
            view!!.setChairMicState(playerChange.getChairId(), true)
            view!!.hideEmojiPanel()
        }
        refreshDateIcon()
    }

    /**
     * Redraws one chair's mic state, except in pattern 59.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairStatusChange(statusChange: ChairStatusChangeEvent) {
        if (view == null) {
            return
        }
        if (getRoomPattern() != 59) {
            //麦上数据更新回调
            view!!.setChairMicState(statusChange.getChairId(), false)
        }
    }

    /**
     * Acts only when the effect list is non-empty and a view exists. It subtracts one from
     * findChairIndexByPlayer's result before using it as the view index: a result of 3 becomes
     * index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePlayerEffect(event: PlayerEffects?) {
        if (event != null && event.getEffects() != null && view != null && event.getEffects().size > 0) {
            val index = mRoomSession.getChairManager().findChairIndexByPlayer(event.getPlayerId()) - 1
            if (view != null) {
                view!!.showEffects(event.getPlayerId(), event.getEffects(), index)
            }
        }
    }

    /**
     * Hides the start icon, the dating container and the count text, and makes the icon
     * unclickable, so all four stay in step.
     */
    fun dateIconHide() {
        if (view == null) {
            return
        }
        view!!.setDatingStartIconVisibility(View.GONE)
        view!!.setDatingStartIconClickble(false)
        view!!.setDatingContainerVisibility(View.GONE)
        view!!.setTvDatingCountVisibility(View.GONE)
    }

    /**
     * Builds a type-0 entry chat message for a player who entered the scene, with the player's
     * name, wealth level, creation time and flags.
     */
    fun enterEffectShow(scenePlayer: JmRoomExt.JmScenePlayer) {
        val message = JMTalkMessage(scenePlayer.id)
        message.setContent("")
        message.setIntoType(getIntoType(scenePlayer.id))
        val talkBean = JMTalkBean()
        talkBean.setName(scenePlayer.name)
        talkBean.setWealthLevel(scenePlayer.wealthLevel)
        talkBean.setCreateAt(scenePlayer.createAt)
        message.setData(talkBean)
        message.setType(0)
        message.setFlags(scenePlayer.flags)
        val effects = scenePlayer.effect

        // Effects are attached only when the array is non-null and non-empty.
        if (effects != null && effects.size > 0) {
            talkBean.setEffects(effects.toList())
        }

        (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getTalkCtrl() as RoomTalkController)
            .addToLocalChatWithNoDelay(message)

    }

    /**
     * init() runs before the view check, so the pattern, the strategy and the chair data are
     * prepared even when no view is attached yet.
     */
    override fun enterRoomSuccess() {
        Logger.log("WOOHOO---RoomChairViewPresent---enterRoomSuccess()")
        init()
        if (view == null) {
            return
        }
        view!!.enterRoomSuccess()
        view!!.hideEmojiPanel()
        view!!.onEnterRoomDone()
    }

    /**
     * Shows the invite prompt when someone places this user on a chair, naming the chair and the
     * operator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun forcedOnMicDialogEvent(forcedOnMic: ForcedOnMicEvent) {
        if (view == null) {
            return
        }
        view!!.showHoldInvite(forcedOnMic.getChairId(), forcedOnMic.getOperatorId())
    }

    /**
     * In patterns other than 20 and 21 it returns the first 8 chairs of a copy, or an empty list
     * when fewer than 8 exist. In patterns 20 and 21 it returns every chair.
     */
    fun getOnlyChairList(): List<JMChairBean> {
        var list: List<JMChairBean>
        if (getRoomPattern() != 20 && getRoomPattern() != 21) {
            // copyChairList() is called again for each use, so the size check and the subList may
            // read different snapshots if the chairs change in between.
            if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairManager().copyChairList().size >= 8) {
                list = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairManager().copyChairList().subList(0, 8)
            } else {
                list = emptyList()
            }
        } else {
            // these patterns use a ninth chair
            if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairManager().copyChairList().size < 9) {
                // In patterns 20 and 21 this appends a chair with id 9 to the live list returned
                // by getChairs(), not to a copy. Example: 8 chairs grow to 9; once the size
                // reaches 9, later calls add nothing.
                val chair =
                    JmRoomExt.JmChair().apply {
                        id = 9
                    }
                ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairManager().getChairs().add(JMChairBean(chair))
            }
            list = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairManager().copyChairList()
        }
        return list
    }

    /**
     * Only pattern 22 clears the chairs when the admin set changes.
     */
    override fun handleAdminChangeEvent() {
        if (getRoomPattern() == 22) {
            if (view != null) {
                view!!.clearChairs()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun limitSitChairEvent(tipDialogEvent: NameHolder) {
        if (view != null) {
            view!!.showToast(tipDialogEvent.getValue())
        }
    }

    /**
     * Refused while the dragon-ball display is showing. A current position of -1 means the user is
     * not seated, so the chair controller's sitChair is used; otherwise moveChair goes from the
     * current chair to the target.
     */
    fun moveChair(targetChairId: Int) {
        if (isDragonShowing) {
            Prompt.showDefault("龙珠正在展示...")
            return
        }
        val rawChairId = findChairPositionByPlayerId(myUserId)
        if (rawChairId == -1) {
            ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getChairCtrl().sitChair(myUserId, targetChairId)
        } else {
            ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getChairCtrl().moveChair(rawChairId, targetChairId)
        }
    }

    /**
     * Passes both halves of the IdPair to updateCharmValue unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyCheckClearCPConnect(notify: IdPair) {
        Logger.info(TAG, "notifyCheckClearCPConnect  " + notify)
        if (view != null) {
            view!!.updateCharmValue(notify.first, notify.second)
        }
    }

    /**
     * Passes the event's count to the view's onChairCountChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyCheckUpdateCPConnect(notify: CpConnectUpdateEvent) {
        Logger.info(TAG, "notifyCheckUpdateCPConnect  " + notify)
        if (view != null) {
            view!!.onChairCountChanged(notify.count)
        }
    }

    /**
     * Pattern 59 ignores ban-speak changes. Otherwise it logs the target and the ban flag, then
     * redraws the speaking state of the chair named by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBanSpeakEvent(canSpeakChange: ChairSpeakChangeEvent) {
        if (getRoomPattern() == 59) {
            return
        }
        val speakChange: JmRoomExt.JmBroadcastChairSpeak = canSpeakChange.getChairSpeak()
        Logger.info(TAG, "更新禁麦状态  updateMicStatus  playerId = " + speakChange.targetId + ", chairBanSpeak = " + speakChange.chairBanSpeak)
        if (view == null) {
            return
        }
        view!!.setChairSpeaking(canSpeakChange.getChairId())
    }

    /**
     * Stores the new status and countdown, clears all chair charm when needed, then redraws the
     * grid from getOnlyChairList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastRoomChairCharmSettingEvent(event: JmRoomExt.CHBroadcastRoomChairCharm) {
        Logger.infoMessage("WOOHOO_CHAIR_CHARM---onBroadcastRoomChairCharmSettingEvent")
        val status = event.chairCharmStatus
        setChairCharmStatus(status)
        setCharmCountdown(event.chairCharmCountdown)
        // `&&` binds tighter than `||`. Charm is cleared when the status is 0, or when the status
        // is 1 and the countdown still equals the total. Example: status 1, countdown 300, total
        // 300 clears it; a countdown of 299 keeps it.
        if (status == 0 || status == 1 && event.chairCharmCountdown == event.chairCharmTotalTimes) {
            //清空魅力值
            ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairManager().clearCharm()
        }
        replaceGvAll()
    }

    /**
     * Pattern 59 is skipped, and chair id 0 or below is ignored, so only real chair ids are
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairAccompanyChangeEvent(accompanyChange: ChairAccompanyChangeEvent) {
        if (getRoomPattern() == 59) {
            return
        }
        if (view == null) {
            return
        }
        if (accompanyChange.getChairId() > 0) {
            view!!.setChairMicState(accompanyChange.getChairId(), false)
        }
    }

    /**
     * A chair-leave broadcast clears that chair's mic state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairLeaveEvent(event: JmRoomExt.JmBroadcastChairLeave) {
        Logger.infoMessage("WOOHOO_CHAIR_CHARM---JmBroadcastChairLeaveEvent")
        if (view == null) {
            return
        }
        view!!.setChairMicState(event.chairId, false)
    }

    /**
     * Pattern 59 ignores volume updates, and chair id 0 is never redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairSoundEvent(soundUpdate: ChairSoundUpdateEvent) {
        if (getRoomPattern() == 59) {
            return
        }
        if (view == null) {
            return
        }
        val chair = soundUpdate.getChair()
        if (chair.id != 0) {
            //更新音频音量
            if (view != null) {
                view!!.updateChair(chair, soundUpdate.getVolume())
            }
        }
    }

    /**
     * downloadIfMissing returning true means the face is already local. The false branch only
     * logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmojiShowEventV2(micFaceMessage: JmRoomExt.MicFaceMessage) {
        // 表情是否存在 (a missing one is downloaded; onGetRoomGameInfoSuccess shows it then)
        if (MicFaceEmojiChecker.getInstance().downloadIfMissing(micFaceMessage)) {
            var path = MicFaceEmojiChecker.getLocalPath(micFaceMessage)
            // The local path may name the archive. Stripping the trailing ".zip" gives the
            // directory form, so "a/b.zip" becomes "a/b".
            if (path.endsWith(".zip")) {
                path = path.substring(0, path.lastIndexOf(".zip"))
            }
            //表情存在，直接显示
            Logger.infoMessage("WOOHOO_EMOJI---麦位表情资源存在,直接显示")
            showEmojiOnChairAndChatList(micFaceMessage, this, path)
        } else {
            Logger.infoMessage("WOOHOO_EMOJI---麦位表情资源不存在")
        }
    }

    /**
     * The event's key is used as the face path as given, with no ".zip" stripping.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRoomGameInfoSuccess(event: MicFaceEntry) {
        Logger.infoMessage("WOOHOO_EMOJI---下载麦位表情成功")
        val micFaceMessage = event.getMicFace()
        val path = event.getKey()
        showEmojiOnChairAndChatList(micFaceMessage, this, path)
    }

    /**
     * A gold-stream update redraws the whole grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateChoiceGoldstreamEvent(event: MateChoiceGoldstreamEvent?) {
        Logger.infoMessage("WH---onMateChoiceGoldstreamEvent")
        replaceGvAll()
    }

    /**
     * The match notice is shown only for this room and only when goldStream is at least 1000; 999
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateChoiceMatchEvent(mateChoiceMatch: MateRoomMatchHolder) {
        val match = mateChoiceMatch.getMatch()
        val goldStream = match.goldStream
        Logger.debugMessage(" 互选   100145 匹配成功返回--goldStream: $goldStream")
        if ((match.roomId == roomId) && goldStream >= 1000) {
            if (view != null) {
                view!!.mateMatchNotice(match)
            }
        }

    }

    /**
     * Passes the session's current select number to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateChoiceNumEvent(event: MateChoiceNumEvent?) {
        if (view != null) {
            view!!.onChairChanging(getSelectNumber())
        }
    }

    /**
     * A mate-choice result event calls the view's onRoomExit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateChoiceResultEvent(event: MateChoiceResultEvent?) {
        if (view != null) {
            view!!.onRoomExit()
        }
    }

    /**
     * The start notice goes to local chat only for a user who is on a chair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateChoiceStartEvent(event: MateChoiceStartEvent?) {
        if (isOnChair) {
            addNoticeChat("现在可以选择自己的心动对象啦~")
        }
    }

    /**
     * The ready flag is set before refreshChairs, so redraws that read isStartSelect() see the
     * started state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateChoiceStartSuccessEvent(event: MateChoiceStartSuccessEvent?) {
        setStartSelectState(true)
        if (view != null) {
            view!!.refreshChairs()
        }
    }

    /**
     * Clearing choices redraws the whole grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateClearChooseEvent(event: IdleMarker?) {
        Logger.infoMessage("WH---onMateClearChooseEvent")
        replaceGvAll()
    }

    /**
     * Passes the holder's value to onChairChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateCountTickEvent(countIick: UserIdHolder) {
        if (view != null) {
            view!!.onChairChanged(countIick.getValue())
        }
    }

    /**
     * Passes the timestamp holder's value to onUserLeave.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateThreeSecondsCountEvent(threeSecondsCount: TimestampHolder) {
        if (view != null) {
            view!!.onUserLeave(threeSecondsCount.getValue())
        }
    }

    /**
     * When the three-second count finishes, the view is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateThreeSecondsCountFinishedEvent(event: PendingActionStub?) {
        if (view != null) {
            view!!.onRefresh()
        }
    }

    /**
     * Marks the presenter as paused after the base class has handled the pause.
     */
    override fun onPause() {
        super.onPause()
        mPaused = true
    }

    /**
     * Only dice ids 0 to 8 are shown. The id is packed into a "13#player#dice" string for the
     * strategy: player 42 with dice 3 gives "13#42#3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayDiceShowEvent(playDiceBack: LongIntPair) {
        val targetPlayerId = playDiceBack.getTimestamp()
        val diceId = playDiceBack.getIndex()
        if (diceId >= 0 && diceId < 9) {
            mRoomViewPatternStrategy!!.showChairEmojiView("13#$targetPlayerId#$diceId", this)
        }
    }

    /**
     * Applies a privilege on/off broadcast to the in-memory scene player. It finds the player,
     * resolves the privilege config, updates both the userPrivilege and effect arrays, syncs the
     * local profile when the player is the local user, and redraws the chair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivilegeChangedNotice(event: JmUserExt.BroadcastUpdateUserPrivilege) {
        Logger.info(TAG, "收到特权变更广播")
        var targetScenePlayer: JmRoomExt.JmScenePlayer? = null
        var chair: JMChairBean? = null
        // Matches on either id or id2 of the seated player and stops at the first match.
        // getOnlyChairList may append a ninth chair in patterns 20 and 21.
        for (item in getOnlyChairList()) {
            val info = getChairInfo(item.chair.id)
            if (info != null && info.chair != null && info.chair.player != null
                && (info.chair.player.id == event.id || info.chair.player.id2 == event.id)
            ) {
                chair = info
                break
            }
        }

        if (null != chair && chair.chair != null) {
            targetScenePlayer = chair.chair.player
        }

        if (null == targetScenePlayer) {
            // A player who is not seated is looked up among the scene players; if both lookups
            // fail, nothing changes.
            targetScenePlayer = findScenePlayer(event.id)
        }
        if (targetScenePlayer != null) {
            val l = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo().getRoomId()
            val userPrivilegeConfId = event.userPrivilegeConfId
            val playerId = event.id
            // The keys join the room id and the player id with no separator: room 100 and player 7
            // give "LAST_ENTER_ROOM_1007".
            val lastEnterKey = "LAST_ENTER_ROOM_$l$playerId"
            val lastAddAnimKey = "LAST_ADD_ANIM_$l$playerId"
            val lastEnterMsgKey = "LAST_ENTER_ROOM_MSG_$l$playerId"
            val manager = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()
            val privilegeConfRes = manager?.privilegeConfRes
            // Without the profile manager's config list, or without a config whose id matches, the
            // handler returns before touching the player.
            if (privilegeConfRes == null || privilegeConfRes.privilegeConf == null) {
                return
            }
            var conf: JmUserExt.PrivilegeConf? = null
            for (varConf in privilegeConfRes.privilegeConf) {
                if (varConf.userPrivilegeConfId == userPrivilegeConfId) {
                    conf = varConf
                    break
                }
            }
            if (conf == null) {
                return
            }

            val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            val localProfile = userSession?.masterProfile
            val localUserId = localProfile?.id ?: 0L

            var targetUserPrivilege: JmCommonExt.UserPrivilege? = null
            var i = 0
            val userPrivilegeLength = targetScenePlayer.userPrivilege.size
            while (i < userPrivilegeLength) {
                val userPrivilege = targetScenePlayer.userPrivilege[i]
                if (userPrivilege.userPrivilegeConfId == userPrivilegeConfId) {
                    targetUserPrivilege = userPrivilege
                    break
                }
                i++
            }
            // A privilege the player does not hold yet is appended. The proto field is an array,
            // so it is replaced by a new array instead of being grown in place.
            if (targetUserPrivilege == null) {
                val privilege = JmCommonExt.UserPrivilege()
                privilege.privilegeTypeCode = conf.privilegeTypeCode
                privilege.userPrivilegeConfId = event.userPrivilegeConfId
                val tempList = ArrayList(Arrays.asList(*targetScenePlayer.userPrivilege))
                tempList.add(privilege)
                targetScenePlayer.userPrivilege = tempList.toTypedArray()

                targetUserPrivilege = privilege
            }
            // The privilege's validity simply mirrors the broadcast's on/off flag.
            targetUserPrivilege!!.ifValid = event.ifOn

            // Type "2" zeroes all three stored timestamps for this room and player.
            if (conf.privilegeTypeCode == "2") {
                //如果是座驾特权变更，重置进房动画显示时间
                Logger.info(TAG, "如果是座驾特权变更，重置进房动画显示时间")
                MmkvPrefs.putLong(lastEnterKey, 0L)
                MmkvPrefs.putLong(lastAddAnimKey, 0L)
                MmkvPrefs.putLong(lastEnterMsgKey, 0L)
            }

            // Type codes 1, 22, 2, 20 and 21 allow one active privilege per code. Turning one on
            // drops every entry with that code and re-adds the target last. Example: ["1" conf A,
            // "5"] with "1" conf B turned on becomes ["5", B].
            if (conf.privilegeTypeCode == "1" || conf.privilegeTypeCode == "22" || conf.privilegeTypeCode == "2" || conf.privilegeTypeCode == "20" || conf.privilegeTypeCode == "21") {
                if (event.ifOn) {
                    val tempList = ArrayList(conf.privilegeTypeCode.let { code ->
                        targetScenePlayer.userPrivilege.filter { it.privilegeTypeCode != code }
                    })
                    tempList.add(targetUserPrivilege)
                    targetScenePlayer.userPrivilege = tempList.toTypedArray()
                } else {
                    // Turning such a code off removes every privilege with that code, including
                    // the target.
                    targetScenePlayer.userPrivilege = conf.privilegeTypeCode.let { code ->
                        targetScenePlayer.userPrivilege.filter { it.privilegeTypeCode != code }
                    }.toTypedArray()
                }
            }
            // When the target is the local user, the updated array is also written into the master
            // profile so self views match.
            if (localUserId == targetScenePlayer.id) {
                //本人
                val currentSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
                currentSession?.masterProfile?.setUserPrivilege(targetScenePlayer.userPrivilege)
            }
            if (event.ifOn) {
                Logger.info(TAG, "佩戴目标特权:${conf.privilegeTypeCode}")
                val effectList: MutableList<JmCommonExt.JmEffect> = ArrayList()
                for (effect in targetScenePlayer.effect) {
                    Logger.info(TAG, "目标用户已有的特权:${effect.typeCode}")
                    // When the config code is in PRIVILEGE_PRETTY_IDS_CODE, only effects with type
                    // codes 1, 22, 2 or 3 survive; every other effect is dropped. For any other
                    // code, all effects pass this filter.
                    if (!PrivilegeConstants.PRIVILEGE_PRETTY_IDS_CODE.contains(conf.privilegeTypeCode) || effect.typeCode == "1" || effect.typeCode == "22" || effect.typeCode == "2" || effect.typeCode == "3"
                    ) {
                        // Among the surviving effects, one sharing an exclusive code is skipped,
                        // so the new effect appended below replaces it.
                        if (effect.typeCode == conf.privilegeTypeCode) {
                            if (conf.privilegeTypeCode == "1" || conf.privilegeTypeCode == "22" || conf.privilegeTypeCode == "2" || conf.privilegeTypeCode == "20" || conf.privilegeTypeCode == "21"
                            ) {
                                continue
                            }
                        }
                        effectList.add(effect)
                    }
                }
                // The new effect records only the type code and the config id.
                val effect = JmCommonExt.JmEffect()
                effect.typeCode = conf.privilegeTypeCode
                effect.confId = conf.userPrivilegeConfId
                effectList.add(effect)
                targetScenePlayer.effect = effectList.toTypedArray()
                Logger.info(TAG, "目前特权大小:" + targetScenePlayer.effect.size)
            } else {
                Logger.info(TAG, "取消佩戴目标特权:${conf.privilegeTypeCode}")
                val effectList: MutableList<JmCommonExt.JmEffect> = ArrayList()
                for (effect in targetScenePlayer.effect) {
                    Logger.info(TAG, "目标用户已有的特权:${effect.typeCode}")
                    if (!PrivilegeConstants.PRIVILEGE_PRETTY_IDS_CODE.contains(conf.privilegeTypeCode) || effect.typeCode == "1" || effect.typeCode == "22" || effect.typeCode == "2" || effect.typeCode == "3"
                    ) {
                        // When turning off, an effect with the same exclusive code is removed. For
                        // non-exclusive codes, only the effect with the same config id is removed,
                        // and others of that type remain.
                        if (effect.typeCode == conf.privilegeTypeCode) {
                            if (conf.privilegeTypeCode == "1" || conf.privilegeTypeCode == "22" || conf.privilegeTypeCode == "2" || conf.privilegeTypeCode == "20" || conf.privilegeTypeCode == "21"
                            ) {
                                continue
                            } else if (effect.confId == conf.userPrivilegeConfId) {
                                continue
                            }
                        }
                        effectList.add(effect)
                    }
                }
                for (effect in effectList) {
                    Logger.info(TAG, "目标用户移除后的特权:${effect.typeCode}")
                }
                targetScenePlayer.effect = effectList.toTypedArray<JmCommonExt.JmEffect>()
            }
            // The chair redraw happens only when the player was found seated; a scene-only player
            // is updated in memory only.
            if (chair != null && view != null) {
                view!!.setChairMicState(chair.chair.id, false)
            }
        }
    }

    /**
     * Only pushEvent 7 is handled; it posts a received game prop into chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBeforeGamingEvent(event: JmRoomExt.BroadcastSudGameEvent) {
        Logger.info(TAG, "onReceiveBeforeGamingEvent ===$event")
        if (event.pushEvent == 7) {
            sendSendSudPropMsgToRoomChat(event.receiveProp)
        }
    }

    /**
     * Clears the paused flag after the base class has resumed.
     */
    override fun onResume() {
        super.onResume()
        mPaused = false
    }

    /**
     * Camp PK rank data is shown only in pattern 21.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomCampPKUpdateEvent(event: JmRoomExt.JmBroadcastChairCharm) {

        if (getRoomPattern() == 21) {
            if (view != null) {
                view!!.showPkRank(event.topPlayerId, event.topPlayerHeader, event.topPlayerName, event.redCampPkValue, event.blueCampPkValue, event.redRank, event.blueRank)
            }
        }
    }

    /**
     * PP changes are applied only in pattern 22.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomPPChangeEvent(event: JmRoomExt.RoomPPChange) {
        if (getRoomPattern() == 22) {
            if (view != null) {
                view!!.updatePp(event)
            }
        }
    }

    /**
     * Ignores other rooms. On a real pattern switch it resets the seat count and the PP state,
     * rebuilds the chair views, switches the game SDK, announces the change and writes a chat
     * notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSetChangedEvent(event: JmRoomExt.BroadcastRoomSet) {
        if (event.roomId != roomId) {
            return
        }
        Logger.infoMessage("WOOHOO_ROOM---RoomChairViewPresent, mCurrRoomPattern=" + mCurrRoomPattern + ", event.pattern=" + event.pattern)
        if (mCurrRoomPattern != event.pattern) {
            val roomBaseInfo = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo()
            roomBaseInfo.setSeatCount(event.pattern)
            roomBaseInfo.ppChange = null
            // lastPattern must be computed before init(), because init() overwrites
            // mCurrRoomPattern with the new pattern.
            val ids = intArrayOf(22, 24, 25, 26, 27, 29, 28, 30, 31)
            val currentPattern = ids.contains(event.pattern)
            val lastPattern = ids.contains(mCurrRoomPattern)
            // The selected-prop preference is reset to 0 on every pattern switch.
            SharedData.getInstance().putInt("SUD_GAME_PROP_SELECTED", 0)
            init()
            // Pattern 24 stores the stream address, command and gift ids in the base info and
            // starts the game SDK. Any other pattern clears the session's game fields and stops
            // the SDK.
            if (event.pattern == 24) {
                roomBaseInfo.setAnnouncement(event.streamAddress)
                roomBaseInfo.setWelcomeText(event.gameCommand)
                roomBaseInfo.setRankIds(event.gameGiftIds)
                //init game logic
                val mGameLogic: IBytedanceVideoLogic = GlobalContext.get().get()
                mGameLogic.initGameSdk()
            } else {
                ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().setUserId(0L)
                ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().setBulletGameTokenNotify(null)
                ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().setReady(false)
                GlobalContext.get().get<IVideoGameProvider>().setGaming(false)
                GlobalContext.get().get<IBytedanceVideoLogic>().getRemoteGameContainer()?.removeAllViews()
                //release game room
                GlobalContext.get().get<IBytedanceVideoLogic>().stopGameSdk()
            }

            // Posted after init(), so subscribers see the new seat count and strategy.
            EventBus.post(RoomPatternChangedEvent())

            // The new pattern is checked first. Switching 22 to 24 gives only an "Opened" notice;
            // switching 24 to 1 gives a "Closed" notice; two patterns outside the list give none.
            if (currentPattern) {
                sendLocalChatMsg(true, event)
            } else if (lastPattern) {
                sendLocalChatMsg(false, event)
            }
        }
    }

    /**
     * The strategy is rebuilt before updateChairStatus, which uses it. The chair data is refreshed
     * only when the event asks for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(roomSettingBack: RoomSettingBackEvent) {
        setRoomViewPatternStrategy(getRoomPattern())
        if (roomSettingBack.isUpdateChair()) {
            updateChairStatus()
        }
        if (view == null) {
            return
        }

        view!!.roomSettingBack(roomSettingBack.isChanged())
        view!!.hideEmojiPanel()
    }

    /**
     * A seat-style change redraws the whole grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeatStyleChange(event: JmRoomExt.BroadcastRoomChairStyleChangePush) {
        Logger.infoMessage("WH---onSeatStyleChange")
        replaceGvAll()
    }

    /**
     * Pattern 59 is skipped, and only chair ids above 0 are redrawn after a name change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNameChange(nameChange: UserNameChangeEvent) {
        if (getRoomPattern() == 59) {
            return
        }
        if (view == null) {
            return
        }
        if (nameChange.getChairId() > 0) {
            view!!.setChairMicState(nameChange.getChairId(), false)
        }
    }

    /**
     * The holder's value is used as the chair id to redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun presidentChange(presidentChangeEvent: CountHolder) {
        if (view == null) {
            return
        }
        view!!.setChairMicState(presidentChangeEvent.getValue(), false)
    }

    fun provinceErrorOperation(chairId: Int, userId: Long) {
        if (view == null) {
            return
        }
        view!!.setChairCharm(chairId, userId)
    }

    fun refuseHoldMic(chairId: Int, playerId: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getChairCtrl().refuseHoldMic(chairId, playerId)
    }

    /**
     * Pushes the current chair list to the view. In patterns 20 and 21, getOnlyChairList may first
     * append a chair with id 9.
     */
    fun replaceGvAll() {
        Logger.infoMessage("WH---RoomChairsViewPresent--replaceGvAll")
        if (view == null) {
            return
        }
        view!!.setChairs(getOnlyChairList())
    }

    /**
     * Only counts 1 and 2 close the emoji panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomOnOffChangeEvent(event: IntBoolPair) {
        if (view == null) {
            return
        }
        if (event.getCount() == 1 || event.getCount() == 2) {
            view!!.hideEmojiPanel()
        }
    }

    fun setGvPlayersVisibility(isVisable: Boolean) {
        if (view == null) {
            return
        }
        view!!.setGvPlayersVisibility(isVisable)
    }

    fun showAdminDialog(isAdmin: Boolean, playerId: Int, chairId: Int) {
        if (view == null) {
            return
        }
        view!!.updateEmojiState(isAdmin, playerId, chairId)
    }

    fun showDragonBall(isShow: Boolean, point: IntArray?, targetChairId: Int, scendChairId: Int) {
        if (view == null) {
            return
        }
        view!!.updateGiftAnim(isShow, point, targetChairId, scendChairId)
    }

    fun showPKRoomOwnerOperationDialog(byAdmin: Boolean, targetChairId: Int) {
        if (view == null) {
            return
        }
        view!!.setChairMuted(byAdmin, targetChairId)
    }

    fun showRoomOwnerOperationDialog(byAdmin: Boolean, targetChairId: Int) {
        if (view == null) {
            return
        }
        view!!.setChairMuted(byAdmin, targetChairId)
    }

    /**
     * Speaking updates for the room owner are ignored; every other player's ring is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun speakOnOffEvent(speakOnOff: SpeakOnOffEvent) {
        if (speakOnOff.getPlayerId() != roomOwnerId) {
            updateChairSpeakRing(speakOnOff.getPlayerId(), speakOnOff.getChairId(), speakOnOff.isSpeaking())
        }
    }

    /**
     * Two overloads: this one plays a configured emoji bean, and the next one plays a mic face
     * from a local path.
     */
    fun startEmojiShow(bean: JXEmojiConfigData.EmojiBean?, targetPlayerId: Int, targetchairId: Int) {
        if (view == null) {
            return
        }
        view!!.playEmojiOnChair(bean, targetPlayerId, targetchairId)
    }

    fun startEmojiShow(micFaceMessage: JmRoomExt.MicFaceMessage, emojiPath: String, chairIndex: Int) {
        if (view == null) {
            return
        }
        view!!.showMicFace(micFaceMessage, emojiPath, chairIndex)
    }

    /**
     * Handles a pattern expiry. It shows the expiry prompt in the user's language, applies the
     * room-mode lock, and re-initialises on a pattern change, without the game SDK or chat steps
     * of the other overload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSetChangedEvent(event: JmRoomExt.BroadcastRoomSetPatternExpired) {
        if (event.roomId != roomId) {
            return
        }
        // return@block leaves only this block, so the lock and pattern steps below still run.
        // Languages other than "en" and "ar" get no prompt, and a null name also suppresses it.
        run block@{
            val language = SharedData.getInstance().getString(
                "CURRENT_LANGUAGE",
                Locale.getDefault().getLanguage()
            )
            if (("en" == language)) {
                if (event.oldPattern != null && event.oldPattern.en != null) {
                    Prompt.showDefault(
                        AppEnv.getFormattedString(
                            com.dravivo.common.R.string.PermissionExpires,
                            event.oldPattern.en
                        )
                    )
                    return@block
                }
            }
            if (("ar" == language)) {
                if (event.oldPattern != null && event.oldPattern.ar != null) {
                    Prompt.showDefault(
                        AppEnv.getFormattedString(
                            com.dravivo.common.R.string.PermissionExpires,
                            event.oldPattern.ar
                        )
                    )
                }
            }
        }
        // A non-empty room-mode code is converted with toInt() and passed as the lock value.
        if (!TextUtils.isEmpty(event.roomModeCode)) {
            if (view != null) {
                view!!.setChairLocked(event.roomModeCode.toInt())
            }
        }
        // Same comparison as the other overload. init() updates mCurrRoomPattern before
        // RoomPatternChangedEvent is posted.
        if (mCurrRoomPattern != event.pattern) {
            ServiceLocator.getService(
                RoomComponentProvider::class.java
            ).getRoomSession().getRoomBaseInfo().setSeatCount(event.pattern)
            init()
            EventBus.post(RoomPatternChangedEvent())
        }
    }

    private fun doResultPublish() {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getMateCtrl().publishResult()
    }

    private fun printLogWhenDebug(tag: String, msg: String) {
    }

    private fun sendStartDateChoice() {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getMateCtrl().startDateChoice()
    }

    /**
     * Writes the same ready flag that isStartSelect() reads, so the two always agree.
     */
    private fun setStartSelectState(isStart: Boolean) {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairState().setReady(isStart)
    }

    /**
     * Grid clicks are handled entirely by the current strategy.
     */
    fun UIGvItemClickAction(position: Int) {
        mRoomViewPatternStrategy!!.onGvItemClick(this, position)
    }

    fun agreeHlodMic(chairPlayerId: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getChairCtrl().agreeHoldMic()
    }

    fun dateIconShow() {
    }

    /**
     * The `?.` chain gives null when any link is null or when the player is not on a chair.
     */
    fun getChairPlayerById(playerId: Long): JmRoomExt.JmScenePlayer? {
        return ServiceLocator.getService(RoomComponentProvider::class.java)?.roomSession
            ?.chairManager
            ?.findPlayerInChair(playerId)
    }

    fun getMHandler(): Handler {
        return mHandler
    }

    /**
     * Each of these getters reads the session's chair state live: the count second comes from
     * getSeq, the select number from getIndex, and the selected player from getTimestamp.
     */
    fun getMateChairs(): List<JMChairBean> {
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairState().getChairs()
    }

    fun getMateCountSecond(): Long {
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairState().getSeq()
    }

    fun getSelectNumber(): Int {
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairState().getIndex()
    }

    fun getSelectedPlayer(): Long {
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairState().getTimestamp()
    }

    fun initRoomModeChairViews(localMode: Int) {
        if (view == null) {
            return
        }
        view!!.showChairOperation(localMode)
    }

    fun isStartSelect(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getChairState().isReady()
    }

    /**
     * Locks every chair through the chair controller; openAllChair below passes false instead.
     */
    fun lockAllChair() {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getChairCtrl().setAllChairsLocked(true)
    }

    /**
     * The strategy decides where the dragon ball appears; a null event is passed through as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDragonBollShowEvent(event: DragonBallEvent?) {
        mRoomViewPatternStrategy!!.showChairDragonBoll(event, this)
    }

    /**
     * Emoji data strings from the event go to the same strategy method used by the dice handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmojiShowEvent(emojiShow: EmojiShowEvent) {
        mRoomViewPatternStrategy!!.showChairEmojiView(emojiShow.getEmojiData(), this)
    }

    /**
     * Only shows the removed-by-owner prompt; the chair state is updated by other events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForcedDownChairEvent(event: ForcedDownChairEvent?) {
        Prompt.showDefault(
            AppEnv.getString(
                com.dravivo.common.R.string.remove_mic_by_owner
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateUpdateEvent(event: IntimateUpdateEvent?) {

    }

    /**
     * Shows the failure message exactly as the event gives it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMateChoiceStartFailEvent(startFail: MateChoiceStartFailEvent) {
        Prompt.showDefault(startFail.getMessage())
    }

    /**
     * Passes the event's value to setHostSeatEnabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowGoldMicEvent(event: ShowGoldMicEvent) {
        if (view != null) {
            view!!.setHostSeatEnabled(event.getValue())
        }
    }

    /**
     * Shows the name field of the failure event as the prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSitChairFailEvent(sitChairFail: IntNamePair) {
        Prompt.showDefault(sitChairFail.getName())
    }

    fun openAllChair() {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getChairCtrl().setAllChairsLocked(false)
    }

    fun setRoomMode(mode: Int) {
        if (view == null) {
            return
        }
        view!!.setRoomMode(mode)
    }

    /**
     * Replaces the strategy on every call.
     */
    override fun setRoomViewPatternStrategy(pattern: Int) {
        mRoomViewPatternStrategy = RoomPatternFactory.getPattern(pattern)
    }

    /**
     * A null bean is skipped before the strategy is called.
     */
    fun showChairInfo(holder: JXRoomChairItemView?, bean: JMChairBean?, position: Int) {
        if (bean == null) {
            return
        }
        mRoomViewPatternStrategy!!.showChairInfo(holder, bean, position)
    }

    fun startMateChoiceChair(roomId: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getMateCtrl().selectMate(roomId)
    }

    /**
     * Skips null beans; the strategy decides how the ban-speak state is drawn for the holder.
     */
    fun updateChairBanSpeakStatus(
        holder: JXRoomChairItemView?,
        bean: JMChairBean?,
        position: Int,
    ) {

        if (bean == null) {
            return
        }
        mRoomViewPatternStrategy!!.updateChairBanSpeakStatus(holder, bean, position)
    }

    /**
     * Requires a strategy from setRoomViewPatternStrategy; the `!!` throws when none has been set.
     */
    fun updateChairStatus() {
        mRoomViewPatternStrategy!!.updateChairDatas(this)
    }

    /**
     * TAG labels this presenter's log lines.
     */
    companion object {
        const val TAG = "JXRoomChairViewPresent"
    }

}

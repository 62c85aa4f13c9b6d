/*
 * Keeps the PK battle state for the current room and updates it from EventBus broadcasts.
 * onBattleinfoChange merges round data; when the stage first reaches 4 it joins a second voice
 * channel and fills blueChairList from the paired room. When a battle in stages 4 to 8 drops to 0
 * it leaves the channel and clears all of this state. Chair notifications from the paired room
 * edit blueChairList entries in place and post them through chairStatusChangNotify or
 * chairMicStatusChangNotify. battleInfo and battleRoundInfo are volatile and the list is
 * copy-on-write, so reads from other threads see what the main-thread handlers write.
 */
package com.tellalor.roompk.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import live.LiveService
import com.tellalor.base.kt.getMainHandler
import com.tellalor.base.kt.showAllowingStateLoss
import com.tellalor.roompk.R
import com.tellalor.roompk.ui.RoomPKModelChairView
import com.tellalor.roompk.ui.RoompkPlayingPanel
import com.tellalor.roompk.viewmodel.RoomPkMatchViewModel
import com.tellalor.sing.app.room.data.event.NotifyRoomPKFinishEvent
import com.tellalor.sing.app.room.data.event.NotifyRoomPKStartEvent
import com.tellalor.sing.app.room.data.event.RoomPKChair
import com.tellalor.sing.app.room.data.event.RoomPKChairMove
import com.tellalor.sing.app.room.data.event.RoomPKChairSpeak
import com.tellalor.sing.app.room.data.event.RoomPKChairSpeakOnOff
import com.tellalor.sing.app.room.data.event.RoomPKChairStatus
import com.tellalor.sing.app.room.main.chair.userchair.IRoomModeChairView
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.util.BizHelper
import com.tellalor.viewmodel.NoStickySafeLiveData
import com.tellalor.viewmodel.SafeLiveData
import com.tellalor.viewmodel.ViewModelHelper
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt.BroadcastRoomBattle
import pb.nano.JmRoomExt.JmChair
import pb.nano.JmRoomExt.OpenCloseRange
import pb.nano.JmRoomExt.RoomBattle
import pb.nano.JmRoomExt.RoomBattleRound
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.RoomPkMatchDialog

class RoomPKBizProviderImpl : IRoomPKBizProvider {
    private val TAG: String = "RoomPKBizProviderImpl"

    override fun getRoomBattleInfoLiveData(context: Context): SafeLiveData<RoomBattle> {
        return ViewModelHelper.getActivityModel(context, RoomPkMatchViewModel::class.java).roomBattleInfoLiveData
    }

    @Volatile
    private var battleInfo: RoomBattle? = null
    override fun getBattleInfo(): RoomBattle? = battleInfo
    override fun setBattleInfo(value: RoomBattle?) { battleInfo = value }

    private var otherRoomId: Long = 0L
    override fun getOtherRoomId(): Long = otherRoomId
    override fun setOtherRoomId(roomId: Long) { otherRoomId = roomId }

    private val blueChairList = CopyOnWriteArrayList<JmChair>()
    override fun getBlueChairList(): CopyOnWriteArrayList<JmChair> = blueChairList

    @Volatile
    private var battleRoundInfo: RoomBattleRound? = null
    override fun getBattleRoundInfo(): RoomBattleRound? = battleRoundInfo
    override fun setBattleRoundInfo(value: RoomBattleRound?) { battleRoundInfo = value }

    /**
     * The first paired-room chair is dropped, so 9 chairs in pairRoomChairs leave 8 in
     * blueChairList. The LiveData update goes through the main handler and targets the top
     * activity's view model, because no context is passed in.
     */
    override fun initBattleInfo(data: RoomBattle) {
        blueChairList.clear()
        blueChairList.addAll(data.pairRoomChairs.drop(1))
        getMainHandler().post{ ViewModelHelper.getActivityModel(ActivityUtils.getTopActivity(), RoomPkMatchViewModel::class.java).roomBattleInfoLiveData.postValue(data) }
    }

    /**
     * Times are compared in seconds, and both ends of a window are exclusive. For openTime 100 and
     * closeTime 200, t=150 gives true and t=200 gives false. A null list returns true, while an
     * empty list returns false.
     */
    override fun checkPKAvailable(list: List<OpenCloseRange>?): Boolean {
        val t = System.currentTimeMillis() / 1000

        list ?: return true

        return list!!.any {
            it.openTime < t && it.closeTime > t
        }
    }

    /**
     * This reads the view model's LiveData, not the battleInfo field. A null stage or stage 0, 1
     * or 2 counts as not PKing, and any other stage, such as 4, returns true.
     */
    override fun isPKing(context: Context): Boolean {
        var liveData =
            ViewModelHelper.getActivityModel(context, RoomPkMatchViewModel::class.java).roomBattleInfoLiveData
        var battleInfoUpdate = liveData.value
        val stage = battleInfoUpdate?.stage
        return !(stage == null || stage == 0 || stage == 1 || stage == 2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattleinfoChange(notifyData: BroadcastRoomBattle) {
        Logger.info(TAG, "onBattleinfoChange $notifyData")
        // The first round is stored as received. Later rounds copy setting, id and result onto the
        // existing object and overwrite matching keys in its data, keeping keys that the
        // notification lacks. For example, {a:1, b:2} merged with {b:5} gives {a:1, b:5}.
        if(notifyData.info.round != null) {
            if(battleRoundInfo == null) {
                battleRoundInfo = notifyData.info.round
            } else {
                var notifyRound = notifyData.info.round
                var currentRound = battleRoundInfo
                currentRound?.setting = notifyRound.setting
                currentRound?.id = notifyRound.id
                currentRound?.result = notifyRound.result
                notifyRound.data.entries
                    .forEach {
                        it.let { map ->
                            //替换原对象中的同名记录
                            currentRound?.data?.set(map.key, map.value)
                        }
                    }
                battleRoundInfo = currentRound
            }
        }
        // battleInfo still holds the previous broadcast at this point, because it is replaced only
        // further down. So this block runs only on the transition into stage 4, and repeated
        // stage-4 broadcasts neither rejoin the channel nor refill the list.
        if(battleInfo?.stage != 4 && notifyData.info.stage == 4) {
            otherRoomId = notifyData.info.pairRoom
            val myUid = BizHelper.getMyUid()
            // The live manager is initialised with the user's uid before joining. The second
            // channel is named by the pair room id as a string, and it is skipped if it is already
            // joined.
            if(!ServiceLocator.getService(LiveService::class.java).liveManager.getIsJoinSecondChannel()) {
                ServiceLocator.getService(LiveService::class.java).liveManager.init(myUid)
                ServiceLocator.getService(LiveService::class.java).liveManager.joinSecondChannel(notifyData.info.pairRoomVoiceToken, notifyData.info.pairRoom.toString(), myUid)
            }
            blueChairList.clear()
            blueChairList.addAll(notifyData.info.pairRoomChairs.drop(1))
            EventBus.post(NotifyRoomPKStartEvent(notifyData))
        }
        // The previous info is kept so that the finish check below sees the old stage after
        // battleInfo has been replaced.
        var old = battleInfo
        battleInfo = notifyData.info
        // A null old battle makes the range check false, so a finish needs a known previous stage
        // in 4..8 inclusive and a new stage of 0.
        if(old?.stage in 4..8 && notifyData.info.stage == 0) {
            Logger.info(TAG, "pk finish======")
            ServiceLocator.getService(LiveService::class.java).liveManager.leaveSecondChannel()
            EventBus.post(NotifyRoomPKFinishEvent(notifyData))
            // The chat gets a type-1 message with an empty-named sender and the closing tip,
            // formatted with the trigger player's name.
            val message = JMTalkMessage(0L).apply {
                val data = JMTalkBean().apply { name = "" }
                this.content = AppEnv.getFormattedString(R.string.close_pk_screen_tips, notifyData.trigger?.triggerPlayerName)
                this.data = data
                this.type = 1
            }
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.talkCtrl.addMessage(
                message
            )
            // These are reset only after the finish events and the message, so the next battle
            // starts from empty state.
            battleInfo = null
            battleRoundInfo = null
            blueChairList.clear()
        }
    }

    /**
     * Observers receive the changed chair, or null when a notification matched no chair or moved a
     * player between two chairs.
     */
    private val chairStatusChangNotify =  NoStickySafeLiveData<JmChair>()
    override fun getChairStatusChangNotify(): NoStickySafeLiveData<JmChair> = chairStatusChangNotify

    /**
     * 接收其他房间的麦位更新
     * 并更新本房间的对应数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOtherRoomChairMoveNotify(notify: RoomPKChairMove) {
        Logger.info(TAG, "onOtherRoomChairMoveNotify $notify")
         // Both chairs are looked up before anything changes. If the source is missing, the
         // target's player becomes null and its numbers 0.
         var userMoveTarget = blueChairList.firstOrNull { it.id == notify.data.fromChairId }
         var chair = blueChairList.firstOrNull { it.id == notify.data.toChairId }
         chair?.chairCharm = userMoveTarget?.chairCharm ?: 0
         chair?.player     = userMoveTarget?.player
         chair?.goldLevel  = userMoveTarget?.goldLevel ?: 0
         chair?.status     = userMoveTarget?.status ?: 0
         chair?.operator   = userMoveTarget?.operator ?: 0L
         // The source chair loses only its player and goldLevel, and its charm, status and
         // operator are left unchanged.
         userMoveTarget?.player    = null
         userMoveTarget?.goldLevel = 0

         // Null is posted because two chairs changed, so observers have to refresh the whole list.
         chairStatusChangNotify.postValue(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOtherRoomChairNotify(notify: RoomPKChair) {
        Logger.info(TAG, "onOtherRoomChairNotify $notify")
        // When chairId matches no entry, nothing changes and null is posted.
        var chair = blueChairList.firstOrNull { it.id == notify.data.chairId }
        chair?.player       = notify.data.chair?.player
        chair?.chairCharm   = notify.data.chair?.chairCharm ?: 0
        chair?.goldLevel    = notify.data.chair?.goldLevel ?: 0
        chair?.status       = notify.data.chair?.status ?: 0

        chairStatusChangNotify.postValue(chair)
    }

    private val chairMicStatusChangNotify = NoStickySafeLiveData<JmChair>()
    override fun getChairMicStatusChangNotify(): NoStickySafeLiveData<JmChair> = chairMicStatusChangNotify

    /**
     * Kotlin runs initialisers in declaration order, so blueChairList and both notifiers already
     * exist when this registration makes the handlers reachable.
     */
    init {
        EventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOtherRoomChairSpeakOnNotify(notify: RoomPKChairSpeak) {
        Logger.info(TAG, "onOtherRoomChairSpeakOnNotify $notify")
        // The chair is matched by the seated player's id, not by chair id, so empty chairs never
        // match.
        var chair = blueChairList.firstOrNull { it.player?.id == notify.data.targetId }
        chair?.player?.chairBanSpeak = notify.data.chairBanSpeak
        chairMicStatusChangNotify.postValue(chair)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOtherRoomChairSpeakOnOffNotify(notify: RoomPKChairSpeakOnOff) {
        Logger.info(TAG, "onOtherRoomChairSpeakOnOffNotify $notify")
        // This is the same player-id lookup as above. It updates the on/off flag instead of the
        // ban flag and posts the chair, or null if no player matched.
        var chair = blueChairList.firstOrNull { it?.player?.id == notify.data.targetId }
        chair?.player?.chairSpeakOnoff = notify.data.chairSpeakOnoff
        chairMicStatusChangNotify.postValue(chair)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOtherRoomChairStatusChange(notify: RoomPKChairStatus) {
        Logger.info(TAG, "onOtherRoomChairStatusChange $notify")
        var chair = blueChairList.firstOrNull { it.id == notify.data.chairId }
        // Only the status changes, and the player and counters stay as they were.
        chair?.status = notify.data.status
        chairStatusChangNotify.postValue(chair)
    }

    override fun showMatchDialog(context: Context) {
        // When the context is not a FragmentActivity, the dialog is created but never shown.
        val dialog = RoomPkMatchDialog()
        (context as? FragmentActivity)?.let { dialog.showAllowingStateLoss(it.supportFragmentManager,"RoomPkMatchDialog") }
    }

    override fun showPKDialog(context: Context) {
        val panel = RoompkPlayingPanel()
        (context as? FragmentActivity)?.let { panel.showAllowingStateLoss(it.supportFragmentManager,"RoompkPlayingPanel") }
    }

    override fun getRoomModeChairView(context: Context): IRoomModeChairView {
        return RoomPKModelChairView(context)
    }

    /**
     * Unlike isPKing, this reads the battleInfo field. A null battle counts as stage 0 and gives
     * false, and only stages 1 and 2 give true.
     */
    override fun isMatchingOrisInviting(): Boolean {
        return (battleInfo?.stage ?: 0) == 1 || (battleInfo?.stage ?: 0) == 2
    }
}

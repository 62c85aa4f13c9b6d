/*
 * Holds the state of a cross-room battle for a room screen and sends the battle requests to the
 * server. Each request method builds a protobuf request, runs it through an anonymous RoomRequest2
 * subclass and, in the callbacks, logs the result, shows a toast on error and posts to one of the
 * LiveData fields the UI observes. onCreate registers with EventBus and loads the current battle
 * once. After that, server broadcasts arrive in onBattleinfoChange, which updates the battle and
 * round LiveData, voice muting, the recommended-room list and the invite dialog. onCleared
 * unregisters from the bus, so the two calls pair up over the ViewModel's life.
 */
package com.tellalor.roompk.viewmodel

import androidx.fragment.app.FragmentActivity
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import app.init.AppEnv
import live.LiveService
import app.log.Logger
import app.net.request.RoomRequest2
import app.service.ServiceLocator
import toast.ToastUtil
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.showAllowingStateLoss
import com.tellalor.roompk.R
import com.tellalor.roompk.ui.RoomPKInviteDialog
import com.tellalor.sing.app.room.data.event.NotifyRoomPKFinishEvent
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.util.BizHelper
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.NoStickySafeLiveData
import com.tellalor.viewmodel.SafeLiveData
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import pb.nano.JmRoomExt.AcceptRoomBattleInvitationReq
import pb.nano.JmRoomExt.AcceptRoomBattleInvitationRes
import pb.nano.JmRoomExt.BroadcastRoomBattle
import pb.nano.JmRoomExt.CancelRoomBattleInvitationReq
import pb.nano.JmRoomExt.CancelRoomBattleInvitationRes
import pb.nano.JmRoomExt.EndRoomBattleReq
import pb.nano.JmRoomExt.EndRoomBattleRes
import pb.nano.JmRoomExt.QueryRoomBattleInfoReq
import pb.nano.JmRoomExt.QueryRoomBattleInfoRes
import pb.nano.JmRoomExt.QueryRoomBattleRecommendRoomReq
import pb.nano.JmRoomExt.QueryRoomBattleRecommendRoomRes
import pb.nano.JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom
import pb.nano.JmRoomExt.QueryRoomBattleSettingReq
import pb.nano.JmRoomExt.QueryRoomBattleSettingRes
import pb.nano.JmRoomExt.RejectRoomBattleInvitationReq
import pb.nano.JmRoomExt.RejectRoomBattleInvitationRes
import pb.nano.JmRoomExt.RoomBattle
import pb.nano.JmRoomExt.RoomBattleInvitation
import pb.nano.JmRoomExt.RoomBattleRound
import pb.nano.JmRoomExt.RoomBattleRoundSetting
import pb.nano.JmRoomExt.RoomBattleSetting
import pb.nano.JmRoomExt.SendRoomBattleInvitationReq
import pb.nano.JmRoomExt.SendRoomBattleInvitationRes
import pb.nano.JmRoomExt.StartRoomBattleMatchReq
import pb.nano.JmRoomExt.StartRoomBattleMatchRes
import pb.nano.JmRoomExt.UpdateRoomBattleSettingReq
import pb.nano.JmRoomExt.UpdateRoomBattleSettingRes

/**
 * Every field below is written from a request callback or an EventBus handler. Apart from
 * onRoomBattleMuteStatusChange, values reach observers through postValue rather than by direct
 * assignment.
 */
class RoomPkMatchViewModel : BaseViewModel() {

    /**
     * Set true by a successful startMatch or a failed stopMatch. Set false by a failed startMatch,
     * a successful stopMatch and trigger action 4. onCreate sets it from whether the loaded stage
     * is exactly 1.
     */
    var isMatching = false

    companion object {
        val TAG = "RoomPkMatchViewModel"
    }

    //匹配房间列表
    val roomListLiveData: SafeLiveData<QueryRoomBattleRecommendRoomRes> = SafeLiveData()

    //PK信息(每一轮PK信息)
    val roomBattleInfoLiveData: SafeLiveData<RoomBattle> = SafeLiveData()

    //PK中信息（单轮）
    val battleRoundInfoLiveData: SafeLiveData<RoomBattleRound> = SafeLiveData()

    //发送pk邀请请求
    val sendInviteResultLiveData: NoStickySafeLiveData<SendRoomBattleInvitationRes?> =
        NoStickySafeLiveData()

    //匹配结果
    val matchStatusLiveData: SafeLiveData<Boolean> = SafeLiveData()

    //更新组队对战基础配置结果
    val updateSettingLiveData: NoStickySafeLiveData<Boolean> = NoStickySafeLiveData()

    // 拉取对战配置
    val matchSettingLiveData: NoStickySafeLiveData<QueryRoomBattleSettingRes> =
        NoStickySafeLiveData()

    //接受或拒绝邀请
    val inviteStatusLiveData: NoStickySafeLiveData<Boolean> = NoStickySafeLiveData()

    /**
     * Runs on the main thread for each battle broadcast. It posts the whole battle, applies the
     * round's mute setting to the second voice channel and merges the round. It then handles the
     * trigger and, for stages 3 and 8, may open the invite dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattleinfoChange(notifyData: BroadcastRoomBattle) {
        Logger.info(TAG, "onBattleinfoChange notifyData $notifyData")
        // The battle is replaced as a whole, unlike the round below, which is merged.
        roomBattleInfoLiveData.postValue(notifyData.info)
        notifyData.info?.round?.setting?.let {
            //更新静音状态
            ServiceLocator.getService(LiveService::class.java).muteSecondChannel(it.mutePairRoom)
        }
        // The round is merged into the value already held rather than replaced. Entries in
        // notifyRound.data overwrite keys of the same name, and keys the broadcast leaves out keep
        // their earlier values. If no round has been stored yet, the broadcast round is posted.
        val notifyRound = notifyData.info.round
        if (notifyRound != null) {
            // When a round is already held, that same object is changed in place and posted again.
            // For example, held data {a=1,b=2} and broadcast data {b=5,c=7} give {a=1,b=5,c=7}.
            val data = battleRoundInfoLiveData.value ?: notifyRound
            // setting, id and result are overwritten wholesale, so a null setting in the broadcast
            // replaces a held one.
            data?.setting = notifyRound?.setting
            data?.id = notifyRound.id
            data?.result = notifyRound.result
            notifyRound.data.entries.forEach {
                data?.data?.put(it.key, it.value)
            }
            battleRoundInfoLiveData.postValue(data)
        }

        // When the broadcast carries no trigger, no toast, chat message or list change happens.
        notifyData.trigger?.let {
            showTips(it, notifyData.info.invitation)
        }
        // Only stages 3 and 8 act here; any other stage leaves the dialog untouched.
        when (notifyData.info.stage) {
            3, 8 -> {
                // The dialog is offered only to the room owner or an admin; other members get
                // nothing.
                if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
                        .getSelfInfo().isOwner()
                    || ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
                        .getSelfInfo().isAdmin()
                ) {
                    // The dialog needs a fragment manager, so nothing is shown when the top
                    // activity is not a FragmentActivity.
                    val act = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                    if (act is FragmentActivity) {
                        val dialog = RoomPKInviteDialog()
                        dialog.info = notifyData.info.invitation
                        //弹框
                        dialog.showAllowingStateLoss(
                            act.supportFragmentManager, "RoomPKInviteDialog"
                        )
                    }
                }
            }
        }
    }

    /**
     * Acts on the broadcast's triggerAction. info is the broadcast's invitation and is used only
     * to find the listed room whose inviteId must be cleared. Action values other than 1 and 3 to
     * 8 do nothing.
     */
    private fun showTips(trigger: BroadcastRoomBattle.Trigger, info: RoomBattleInvitation?) {
        when (trigger.triggerAction) {
            1 -> {
                //对方取消跨房PK
                val myRoomId = ServiceLocator.getService(RoomComponentProvider::class.java)
                    .getRoomSession().getRoomBaseInfo().getRoomId()
                // The current response object is read without copying; it is changed below and
                // posted again.
                val value = roomListLiveData.value
                var selectIndex = 0
                var _selectData: RecommendRoom? = null
                // If several rooms carry the same inviteId, the last one is chosen. If none does,
                // _selectData stays null and the list is not reposted.
                value?.rooms?.forEachIndexed { i, it ->
                    if (it?.inviteId == info?.inviteId) {
                        selectIndex = i
                        _selectData = it
                    }
                }
                _selectData?.apply {
                    // The entry is cloned by writing it to bytes and merging them into a fresh
                    // RecommendRoom. The object inside the old array is not modified; only the
                    // clone loses its inviteId.
                    val copy: MessageNano = RecommendRoom::class.java.newInstance()
                    MessageNano.mergeFrom(copy, MessageNano.toByteArray(this))
                    val data = copy as? RecommendRoom
                    data?.inviteId = ""
                    //清除邀请
                    val rooms = value?.rooms?.toMutableList()
                    rooms?.set(selectIndex, data)
                    // The rebuilt array goes back into the same response object, so holders of
                    // that response see the new rooms before the post is delivered.
                    value?.rooms = rooms?.toTypedArray()
                    roomListLiveData.postValue(value)
                }
                // The toast is shown when the other room triggered the cancel. When this room did,
                // the invite state is reset instead.
                if (trigger.triggerRoom != myRoomId) {
                    ToastUtil.showRes(R.string.OtherPartyHasCanceledCrossRoomPk)
                } else {
                    inviteStatusLiveData.postValue(false)
                }
            }

            // Adds a chat message naming the trigger player through the room's talk controller,
            // then posts true to inviteStatusLiveData.
            3, 8 -> {
                //公屏插入开启PK提示
                val jnewChat =
                    JMTalkMessage(0L).apply {
                        content =
                            AppEnv.getFormattedString(R.string.open_pk_screen_tips, trigger.triggerPlayerName)
                        setData(JMTalkBean().apply {
                            name = ""
                        })
                        setType(1)
                    }
                ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr()
                    .getTalkCtrl().addMessage(jnewChat)
                inviteStatusLiveData.postValue(true)
            }

            // Resets both isMatching and matchStatusLiveData, so the flag and the observers agree
            // that no match is running.
            4 -> {
                //匹配失败
                ToastUtil.showRes(R.string.match_fail)
                isMatching = false
                matchStatusLiveData.postValue(false)
            }

            5 -> {//关闭PK弹toast
                ToastUtil.showRes(R.string.close_pk_toast_tips)
            }

            // The invite state is reset for either room, but the toast appears only when the
            // trigger came from the other room.
            6 -> {
                inviteStatusLiveData.postValue(false)
                if (ServiceLocator.getService(RoomComponentProvider::class.java)
                        .getRoomSession().getRoomBaseInfo().getRoomId() != trigger.triggerRoom
                ) {
                    ToastUtil.showRes(R.string.other_close_pk_invite_tips)
                }
            }

            // Clears the listed inviteId the same way as action 1. Here, though, the invite state
            // is reset in every case, and a different toast is shown for the other room.
            7 -> {
                val myRoomId = ServiceLocator.getService(RoomComponentProvider::class.java)
                    .getRoomSession().getRoomBaseInfo().getRoomId()
                val value = roomListLiveData.value
                var selectIndex = 0
                var _selectData: RecommendRoom? = null
                value?.rooms?.forEachIndexed { i, it ->
                    if (it?.inviteId == info?.inviteId) {
                        selectIndex = i
                        _selectData = it
                    }
                }
                _selectData?.apply {
                    val copy: MessageNano = RecommendRoom::class.java.newInstance()
                    MessageNano.mergeFrom(copy, MessageNano.toByteArray(this))
                    val data = copy as? RecommendRoom
                    data?.inviteId = ""
                    //清除邀请
                    val rooms = value?.rooms?.toMutableList()
                    rooms?.set(selectIndex, data)
                    value?.rooms = rooms?.toTypedArray()
                    roomListLiveData.postValue(value)
                }
                inviteStatusLiveData.postValue(false)
                if (myRoomId != trigger.triggerRoom) {
                    ToastUtil.showRes(R.string.other_close_pk_invite_tips)
                }
            }
        }
    }

    /**
     * Clears only the battle LiveData; battleRoundInfoLiveData keeps its last round, which a later
     * broadcast then merges into.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomPKExit(notify: NotifyRoomPKFinishEvent) {
        Logger.info(TAG, "onRoomPKExit===$notify")
        roomBattleInfoLiveData.postValue(null)
    }

    /**
     * Shows a toast for the new mute state. It then writes the state into the held battle's round
     * setting in place without posting, so observers receive no new value. If no battle, round or
     * setting is held, nothing is written.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomBattleMuteStatusChange(notify: RoomBattleRoundSetting) {
        Logger.info(TAG, "onRoomBattleMuteStatusChange===$notify")
        if (notify.mutePairRoom) {
            ToastUtil.showRes(R.string.OtherRoomSoundHasBeenTurnedOff)
        } else {
            ToastUtil.showRes(R.string.OtherRoomSoundHasTurnedOn)
        }
        roomBattleInfoLiveData.value?.round?.setting?.mutePairRoom = notify.mutePairRoom
    }

    //查询当前对战配置
    fun queryMatchSetting() {
        // A null response is ignored, so matchSettingLiveData only ever receives non-null
        // settings.
        Logger.info(TAG, "queryMatchSetting ")
        object : RoomRequest2.QueryRoomBattleSettingRequest(QueryRoomBattleSettingReq()) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "queryMatchSetting error ", exception)
                // If the exception or its message is null, toString() on the null yields the text
                // "null", and the toast shows that.
                ToastUtil.showText(exception?.message.toString())
            }

            override fun onResponse(res: QueryRoomBattleSettingRes?, fromCache: Boolean) {
                Logger.info(TAG, "queryMatchSetting response $res")
                if (null != res) {
                    //更新设置
                    matchSettingLiveData.postValue(res)
                }
            }
        }.execute()
    }

    //开始匹配
    fun startMatch() {
        Logger.info(TAG, "startMatch ")
        // isMatching and matchStatusLiveData change only in the callbacks, so they keep their old
        // values while the request is pending. Any response, even a null one, counts as success.
        object : RoomRequest2.StartRoomBattleMatchRequest(StartRoomBattleMatchReq()) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "startMatch error ", exception)
                isMatching = false

                ToastUtil.showText(exception?.message.toString())
                matchStatusLiveData.postValue(false)
            }

            override fun onResponse(res: StartRoomBattleMatchRes?, fromCache: Boolean) {
                Logger.info(TAG, "startMatch response $res")
                isMatching = true
                matchStatusLiveData.postValue(true)
            }
        }.execute()
    }

    //取消匹配
    fun stopMatch() {
        Logger.info(TAG, "stopMatch ")
        // The callbacks mirror startMatch: a failed cancel sets the state back to matching, and
        // any response sets it to not matching.
        object : RoomRequest2.CancelRoomBattleMatchRequest(StartRoomBattleMatchReq()) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "stopMatch error ", exception)
                isMatching = true
                matchStatusLiveData.postValue(true)
            }

            override fun onResponse(res: StartRoomBattleMatchRes?, fromCache: Boolean) {
                Logger.info(TAG, "stopMatch response $res")
                isMatching = false
                matchStatusLiveData.postValue(false)
            }
        }.execute()
    }

    //查询当前开放对战房间列表
    fun queryRecommendRoom() {
        Logger.info(TAG, "queryRecommendRoom")
        // On error the list is posted as null, so observers can clear it. A null response is
        // ignored and the old list stays.
        object : RoomRequest2.QueryRoomBattleRecommendRoomRequest(QueryRoomBattleRecommendRoomReq()) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "queryRecommendRoom error ", exception)
                roomListLiveData.postValue(null)
                ToastUtil.showText(exception?.message.toString())
            }

            override fun onResponse(res: QueryRoomBattleRecommendRoomRes?, fromCache: Boolean) {
                Logger.info(TAG, "queryRecommendRoom response $res")
                if (null != res) {
                    roomListLiveData.postValue(res)
                }
            }
        }.execute()
    }

    //发送PK邀请
    fun sendPKInvite(roomId: Long, inviteType: Int) {
        Logger.info(TAG, "sendPKInvite $roomId $inviteType")
        // roomId is sent in the request and is also used on success to find that room in the
        // current list.
        object : RoomRequest2.SendRoomBattleInvitationRequest(SendRoomBattleInvitationReq().apply {
            this.roomId = roomId
            this.inviteType = inviteType
        }) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "sendPKInvite error ", exception)
                ToastUtil.showText(exception?.message.toString())
            }

            override fun onResponse(res: SendRoomBattleInvitationRes?, fromCache: Boolean) {
                Logger.info(TAG, "sendPKInvite response $res")
                if (null != res) {
                    //选中指定对战
                    val value = roomListLiveData.value
                    var selectIndex = 0
                    var _selectData: RecommendRoom? = null
                    // Matches by room id, not inviteId, and the last match wins. When the room is
                    // not listed, the list is left alone but the result is still posted.
                    value?.rooms?.forEachIndexed { i, it ->
                        if (it.id == roomId) {
                            selectIndex = i
                            _selectData = it
                        }
                    }
                    _selectData?.apply {
                        val copy: MessageNano = RecommendRoom::class.java.newInstance()
                        MessageNano.mergeFrom(copy, MessageNano.toByteArray(this))
                        val data = copy as? RecommendRoom
                        // The server's inviteId is stored on the clone. showTips actions 1 and 7
                        // later match on it to clear it again.
                        data?.inviteId = res.inviteId
                        //选中邀请
                        val rooms = value?.rooms?.toMutableList()
                        rooms?.set(selectIndex, data)
                        value?.rooms = rooms?.toTypedArray()
                        roomListLiveData.postValue(value)
                    }

                    // Posted after the list update, so observers of both see the invited room
                    // marked by the time this arrives.
                    sendInviteResultLiveData.postValue(res)
                }
            }
        }.execute()
    }

    //取消对战邀请
    fun cancelPKInvite(inviteId: String) {
        // The response is only logged. The list and invite state change only if a later broadcast
        // trigger reaches showTips.
        Logger.info(TAG, "cancelPKInvite $inviteId")
        object : RoomRequest2.CancelRoomBattleInvitationRequest(CancelRoomBattleInvitationReq().apply {
            this.inviteId = inviteId
        }) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "cancelPKInvite error ", exception)
                ToastUtil.showText(exception?.message.toString())
            }

            override fun onResponse(res: CancelRoomBattleInvitationRes?, fromCache: Boolean) {
                Logger.info(TAG, "cancelPKInvite response $res")
            }
        }.execute()
    }

    //同意对战邀请
    fun acceptMatch(inviteId: String) {
        // On success, posts true to inviteStatusLiveData, the same value trigger actions 3 and 8
        // post; errors only show a toast.
        Logger.info(TAG, "acceptMatch $inviteId")
        object : RoomRequest2.AcceptRoomBattleInvitationRequest(AcceptRoomBattleInvitationReq().apply {
            this.inviteId = inviteId
        }) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "acceptMatch error ", exception)
                ToastUtil.showText(exception?.message.toString())
            }

            override fun onResponse(res: AcceptRoomBattleInvitationRes?, fromCache: Boolean) {
                Logger.info(TAG, "acceptMatch response $res")
                inviteStatusLiveData.postValue(true)
            }
        }.execute()
    }

    //拒绝对战邀请
    fun rejectMatch(inviteId: String) {
        // On success, posts false to inviteStatusLiveData, as trigger actions 1, 6 and 7 can.
        Logger.info(TAG, "rejectMatch $inviteId")
        object : RoomRequest2.RejectRoomBattleInvitationRequest(RejectRoomBattleInvitationReq().apply {
            this.inviteId = inviteId
        }) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "rejectMatch error ", exception)
                ToastUtil.showText(exception?.message.toString())
            }

            override fun onResponse(res: RejectRoomBattleInvitationRes?, fromCache: Boolean) {
                Logger.info(TAG, "rejectMatch response $res")
                inviteStatusLiveData.postValue(false)
            }
        }.execute()
    }

    //更新组队对战配置
    fun updateMatchSetting(battleMinutes: Int) {
        // battleMinutes is sent unchanged with no range check. updateSettingLiveData gets true on
        // any response, including null, and false on error.
        Logger.info(TAG, "updateMatchSetting $battleMinutes ")
        object : RoomRequest2.UpdateRoomBattleSettingRequest(UpdateRoomBattleSettingReq().apply {
            this.setting = RoomBattleSetting().apply {
                this.battleMinutes = battleMinutes
            }
        }) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "updateMatchSetting error ", exception)
                updateSettingLiveData.postValue(false)
                ToastUtil.showText(exception?.message.toString())
            }

            override fun onResponse(res: UpdateRoomBattleSettingRes?, fromCache: Boolean) {
                Logger.info(TAG, "updateMatchSetting response $res")
                updateSettingLiveData.postValue(true)
            }
        }.execute()
    }

    //结束组队
    fun endRoomPK() {
        // Nothing is posted here; roomBattleInfoLiveData is cleared only when onRoomPKExit
        // receives the finish event.
        Logger.info(TAG, "endRoomPK ")
        object : RoomRequest2.EndRoomBattleRequest(EndRoomBattleReq()) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "endRoomPK error ", exception)
                ToastUtil.showText(exception?.message.toString())
            }

            override fun onResponse(res: EndRoomBattleRes?, fromCache: Boolean) {
                Logger.info(TAG, "endRoomPK response $res")
            }
        }.execute()
    }

    override fun onCreate() {
        // Registration comes before the query, so broadcasts arriving while the query is pending
        // are handled. The query result then overwrites the battle and round LiveData.
        EventBus.register(this)
        //拉取当前组队信息
        object : RoomRequest2.QueryRoomBattleInfoRequest(QueryRoomBattleInfoReq()) {
            override fun onError(exception: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "QueryRoomBattleInfoFun error ", exception)
                ToastUtil.showText(exception?.message.toString())
            }

            override fun onResponse(res: QueryRoomBattleInfoRes?, fromCache: Boolean) {
                Logger.info(TAG, "QueryRoomBattleInfoFun response $res")
                if (null != res) {
                    // isMatching is true only when the stage is exactly 1; every other stage sets
                    // it false.
                    isMatching = res.info.stage == 1
                    //更新PK信息(每一轮PK信息)
                    roomBattleInfoLiveData.postValue(res.info)
                    // The round is posted whole, replacing any round that onBattleinfoChange had
                    // merged earlier.
                    battleRoundInfoLiveData.postValue(res.info.round)

                    // The same battle data is also stored in the IRoomPKBizProvider taken from
                    // Koin's global context, looked up once per call.
                    GlobalContext.get().get<IRoomPKBizProvider>().setOtherRoomId(res.info.pairRoom)
                    GlobalContext.get().get<IRoomPKBizProvider>().setBattleInfo(res.info)
                    GlobalContext.get().get<IRoomPKBizProvider>().setBattleRoundInfo(res.info.round)

                    //加入对方房间语音通道
                    if (res.info.stage >= 4) {
                        // For stages of 4 or more, the second voice channel is joined only when
                        // the live manager reports it is not yet joined. init runs with the user's
                        // own uid before the join.
                        if (!ServiceLocator.getService(LiveService::class.java).liveManager.getIsJoinSecondChannel()) {
                            val uid = BizHelper.getMyUid()
                            ServiceLocator.getService(LiveService::class.java).liveManager.init(uid)
                            // The voice token and the pair room id, turned into a string, both
                            // come from the same response.
                            ServiceLocator.getService(LiveService::class.java).liveManager.joinSecondChannel(
                                res.info.pairRoomVoiceToken,
                                res.info.pairRoom.toString(),
                                uid
                            )
                        }
                        //更新静音状态
                        res.info?.round?.setting?.let {
                            // Muting follows the round setting, whether the channel was joined
                            // just now or earlier; without a setting, the mute state is not
                            // touched.
                            ServiceLocator.getService(LiveService::class.java).muteSecondChannel(it.mutePairRoom)
                        }
                    }
                }
            }
        }.execute()
    }

    override fun onCleared() {
        // Unregistering pairs with the register call in onCreate, so no broadcast reaches this
        // ViewModel after it is cleared.
        EventBus.unregister(this)
        super.onCleared()
    }
}

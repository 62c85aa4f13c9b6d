package com.tellalor.sing.call.audiocall

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.lifecycle2.LifecycleCallback
import app.checkin.PlayerIcons
import event.EventBus
import app.gift.GiftManager
import app.model2.AssetsMoneyHolder
import com.tellalor.sing.app.room.RoomSubModule
import app.room.RoomNavigator
import router.Router
import com.alibaba.android.arouter.facade.service.SerializationService
import app.service.ServiceLocator
import com.blankj.utilcode.util.SizeUtils
import com.tellalor.sing.util.ResourceUtils
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.widget.BaseViewStub
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.audiocall.AudioCallPresenter
import com.tellalor.sing.app.audiocall.IAudioCall
import com.tellalor.sing.app.audiocall.RtcAudioCallHelper
import com.tellalor.sing.app.gift.api.IJMGiftModuleService
import com.tellalor.sing.app.gift.ui.display.GalleVioContract
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.call.viewmodel.CallViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.LeaveRoomEvent
import com.tellalor.sing.service.room.bean.JMPlayerBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMEventProfile.VCConfigData
import com.tellalor.sing.service.user.event.JMEventProfile.VCEventPushData
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallBeginCostEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallBeginEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEndEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallPayEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.TimeFormatUtils
import com.tellalor.sing.util.VideoCallManager
import com.tellalor.sing.widget.MovedFrameLayout
import com.tellalor.sing.widget.SpreadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.viewmodel.ViewModelHelper
import pb.nano.JmActivityExt.BroadcastAcMarquee
import pb.nano.JmCallsvcExt.AcceptCall1V1Res
import pb.nano.JmCallsvcExt.CallSetting1V1Res
import pb.nano.JmCallsvcExt.CallToMsg
import pb.nano.JmUserExt.NewVerdictEvent

/**
 * 接听语音通话
 */
class AudioCallActivity : JMCommonBaseActivity<IAudioCall, AudioCallPresenter>(), View.OnClickListener, IAudioCall {

    private var mCallFee: Int = 0
    private var uid: Long? = null
    private var type: Int = 0
    private var event: ViewCallEvent? = null
    private var mPayId: Long = 0
    private var isRemoteVirtual = false
    private var mVCEventPushData: VCEventPushData? = null
    private var isFinishing: Boolean = false
    private var mUserPrivileges: LongArray? = null
    private var isCalling = false
    private var animaLoading: ObjectAnimator? = null  //  接受按钮旋转动画
    private val vcHelper = RtcAudioCallHelper()  //  通话
    private var mGiftView: View? = null  //  礼物
    private var mCallViewModel: CallViewModel? = null  //  消息通知
    private val mSubModuleList = ArrayList<LifecycleCallback>()
    private var lastOfflineUid: Int = -1
    private var mFinishingFakeCall = false  //  标识试用通话已被用户主动挂断
    private var mVipLevelDownTipsEvent: PlayerIcons? = null

    private lateinit var btnAccept: RImageView
    private lateinit var btnDisconnect: RImageView
    private lateinit var btnGift: RTextView
    private lateinit var btnMicrophone: RTextView
    private lateinit var btnSpeaker: RTextView
    private lateinit var ctlHandler: ConstraintLayout
    private lateinit var ctyFreeTips: ConstraintLayout
    private lateinit var ctyMaxUserInfo: ConstraintLayout
    private lateinit var fmtMaxContainer: MovedFrameLayout
    private lateinit var imvFreeTipsArrow: ImageView
    private lateinit var imvMax: ImageView
    private lateinit var imvMaxBlur: ImageView
    private lateinit var llAction: LinearLayout
    private lateinit var llGift: LinearLayout
    private lateinit var llLowCoinsTips: RLinearLayout
    private lateinit var spreadView: SpreadView
    private lateinit var tvCallTimer: RTextView
    private lateinit var tvFreeTips: RTextView
    private lateinit var tvLowCoinsTimer: RTextView
    private lateinit var tvLowCoinsTitle: RTextView
    private lateinit var tvMaxUserName: RTextView
    private lateinit var tvPayTimer: RTextView
    private lateinit var tvPrice: RTextView
    private lateinit var tvRechange: RTextView
    private lateinit var tvScreenshotTips: RTextView
    private lateinit var tvStatus: RTextView
    private lateinit var unreadMsgContainer: FrameLayout
    private lateinit var unreadMsgCountTV: TextView
    private lateinit var vMaxBlackBg: View

    companion object {
        const val TAG = "AudioCallActivity"
        const val END_CALL_DELAY = 3000L
    }

    override fun setView() { initViewAndData() }

    override fun performDismissDialogOnDestroy(): Boolean { return false }

    override fun showChatIncomeView() = false

    override fun isShowFloatWindow(): Boolean { return false }

    override fun onBackPressedSupport() {}

    override fun findView() {
        btnAccept = findViewById(R.id.btnAccept)
        fmtMaxContainer = findViewById(R.id.fmtMaxContainer)
        tvStatus = findViewById(R.id.tvStatus)
        ctyFreeTips = findViewById(R.id.ctyFreeTips)
        tvFreeTips = findViewById(R.id.tvFreeTips)
        btnDisconnect = findViewById(R.id.btnDisconnect)
        btnMicrophone = findViewById(R.id.btnMicrophone)
        btnSpeaker = findViewById(R.id.btnSpeaker)
        btnGift = findViewById(R.id.btnGift)
        imvMax = findViewById(R.id.imvMax)
        tvRechange = findViewById(R.id.tvRechange)
        unreadMsgContainer = findViewById(R.id.unreadMsgContainer)
        tvCallTimer = findViewById(R.id.tvCallTimer)

        llLowCoinsTips = findViewById(R.id.llLowCoinsTips)
        tvLowCoinsTimer = findViewById(R.id.tvLowCoinsTimer)
        tvPayTimer = findViewById(R.id.tvPayTimer)

        vMaxBlackBg = findViewById(R.id.vMaxBlackBg)
        imvMaxBlur = findViewById(R.id.imvMaxBlur)
        ctyMaxUserInfo = findViewById(R.id.ctyMaxUserInfo)
        tvMaxUserName = findViewById(R.id.tvMaxUserName)
        llGift = findViewById(R.id.llGift)
        llAction = findViewById(R.id.llAction)
        tvPrice = findViewById(R.id.tvPrice)
        spreadView = findViewById(R.id.spreadView)
        tvScreenshotTips = findViewById(R.id.tvScreenshotTips)
        ctlHandler = findViewById(R.id.ctlHandler)
        imvFreeTipsArrow = findViewById(R.id.imvFreeTipsArrow)
        tvLowCoinsTitle = findViewById(R.id.tvLowCoinsTitle)
        unreadMsgCountTV = findViewById(R.id.unreadMsgCountTV)
    }

    override fun getContentViewId(): Int { return R.layout.activity_audio_call }

    override fun onMoneyChange(event: AssetsMoneyHolder) { setLowCoinsTips(event.money.gold.toLong()) }

    override fun onVideoCallPay(event: ViewCallPayEvent) {
        super.onVideoCallPay(event)
        this.event?.data?.diamond = event.data.diamond
    }

    override fun videoCallBeginCost(event: ViewCallBeginCostEvent) {
        super.videoCallBeginCost(event)
        tvCallTimer.visibility = View.VISIBLE
        tvCallTimer.tag = 0
        tvCallTimer.text = "00:00"
        mHandler.removeCallbacks(runnable)
        mHandler.post(runnable)
        isCalling = true
        setLowCoinsTips()
    }

    override fun videoCallBegin(event: ViewCallBeginEvent) {
        super.videoCallBegin(event)
        Logger.info(TAG, "WOOHOO_VOICE_CALL---videoCallBegin")
        if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().roomId > 0) {
            // 开始呼叫, 如果此时如果在房间内, 先退房
            EventBus.post(LeaveRoomEvent())
        } else {
            initAndJoin()
        }
    }

    private val runnable: Runnable = object : Runnable {
        override fun run() {
            tvCallTimer.tag = tvCallTimer.tag as Int + 1
            tvCallTimer.text = TimeFormatUtils.formatSeconds(tvCallTimer.tag as Int)

            if (llLowCoinsTips.visibility == View.VISIBLE) {
                tvLowCoinsTimer.tag = tvLowCoinsTimer.tag as Int - 1
                if ((tvLowCoinsTimer.tag as Int) < 1) {
                    if (tvPayTimer.visibility != View.VISIBLE) {  // 用户金币不足时，自动结束
                        mVCEventPushData?.channel?.let {
                            AnalyticsHelper.trackAudioCallEnd("用户金币不足，自动结束", it)
                            presenter?.endCall(it, 2)
                        }
                        return
                    } else {
                        llLowCoinsTips.visibility = View.GONE
                    }
                }
                tvLowCoinsTimer.text = "${tvLowCoinsTimer.tag}s"
            }

            if (tvCallTimer.tag as Int == 30) {  // 通话第30s提醒用户通话费用
                setLowCoinsTips()
            }

            mHandler.removeCallbacks(this)
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun handleTreasureBoxOpenEvent(marquee: BroadcastAcMarquee?): Boolean {
        return false
    }

    override fun handleLuckyGiftMarqueeEvent(): Boolean {
        return true
    }

    override fun handleNewVerdictEvent(event: NewVerdictEvent?): Boolean {
        return false
    }

    override fun handlePendingVipLevelDownTipsEvent(mVipLevelDownTipsEvent: PlayerIcons?): Boolean {
        if (isCalling) {
            this.mVipLevelDownTipsEvent = mVipLevelDownTipsEvent
        }
        return isCalling
    }

    override fun getCallDuration(data: VCEventPushData?): String {
        if (!isCalling) return ""
        if (data != null && data.duration > 0) {
            return TimeFormatUtils.formatSeconds(data.duration.toInt())
        }
        return tvCallTimer.text.toString()
    }

    override fun getCallConfigSud(data: CallSetting1V1Res) {
        super.getCallConfigSud(data)
        event?.cfgData = VCConfigData(data)
        val i = if (type == 0) data.myVoiceFreeCount else data.targetVoiceFreeCount
        val fee = when (type) {
            0 -> data.targetVoiceCallFee  //呼出
            1 -> data.voiceCallFee //接听
            3 -> mCallFee // 试试免费通话
            else -> 0
        }
        setVCfgData(fee, i)
    }

    override fun acceptCallFail() {
        super.acceptCallFail()
        enableActionBtn()
    }

    override fun acceptCallSud(data: AcceptCall1V1Res) {
        event!!.appId = data.appId
        event!!.token = data.token
        BizHelper.removeTimeout()
        initAndJoin()
        enableActionBtn()
    }

    override fun finishCall(event: ViewCallEndEvent?) {
        if (isFinishing) { return }
        ServiceLocator.getService(IJMHallSvr::class.java).startRoomRecommendCount()
        isFinishing = true
        mHandler.removeCallbacks(runnableFinish)
        if (event?.data != null) {
            this.event?.data?.diamond = event.data.diamond
        }
        VideoCallManager.stopPlayRinging()
        vcHelper.destroy()
        if (fmtMaxContainer.visibility == View.VISIBLE) {
            var time = ""
            val duration = event?.data?.duration ?: 0
            if (duration > 0) {
                Logger.d(TAG, "用的服务端通话时长")
                time = TimeFormatUtils.formatSeconds(duration.toInt())
            } else {
                Logger.d(TAG, "用的本地通话时长")
                time = tvCallTimer.text.toString()
            }

            val privilegeList = ArrayList<Int>()
            mUserPrivileges?.forEach { it ->
                privilegeList.add(it.toInt())
            }

            val postcard = Router.getInstance().build("/home/whale/main/module/home/AudioCallFinishedActivity")
            // 添加VIP等级降级提示信息
            mVipLevelDownTipsEvent?.icons?.let { icons ->
                if (icons.isNotEmpty()) {
                    val privilegeIds: ArrayList<String> = arrayListOf(*icons)
                    postcard.withStringArrayList("VIP_LEVEL_DOWN_TIPS_DATA", privilegeIds)
                }
            }
            postcard.withSerializable("data", this.event)
                .withInt("callFee", mCallFee)
                .withIntegerArrayList("USER_PRIVILEGES", privilegeList)
                .withString("video_call_duration", time)
                .navigation(this)
        }
        finish()
    }

    private val runnableFinish = Runnable {
        if (lastOfflineUid != -1) {
            presenter?.endCall(mVCEventPushData?.channel!!)
        }
    }

    override fun endVirtualVCEvent() {
        super.endVirtualVCEvent()
        presenter?.sendVideoCallLocalMessage(ResourceUtils.getString(R.string.Video_NoAnswer), uid!!, mVCEventPushData!!.callerId)
        if (mVCEventPushData != null) {
            BizHelper.reportVirtualCall(mVCEventPushData!!, 2)
        }
        if (!mVCEventPushData!!.failMsg.isNullOrEmpty()) {
            BizHelper.sendLocalMsg(mVCEventPushData!!.failMsg, uid!!, mVCEventPushData!!.callerId)
        }
        finishCall()
    }

    override fun onInsufficientGoldWhenAcceptCall() {
        BizHelper.removeTimeout()
        isFinishing = true
        mHandler.removeCallbacks(runnableFinish)
        VideoCallManager.stopPlayRinging()
        vcHelper.destroy()
        Router.getInstance()
            .build("/home/whale/main/module/home/InsufficientGoldActivity")
            .withSerializable("data", event)
            .withInt("ENTRY_PAGE_TYPE", 13)
            .navigation(this)

        finish()
    }

    override fun onRoomLeaveSuccess() {
        Logger.info(TAG, "WOOHOO_VOICE_CALL---onRoomLeaveSuccess退出房间成功")
        // 退房完成后, 按照正常的通话流程走
        mHandler.postDelayed({ initAndJoin() }, 500)
    }

    fun initViewAndData() {
        type = intent.getIntExtra("type", 1)
        mCallFee = intent.getIntExtra("callFee", 0)
        Logger.info(TAG, "mCallFee=${mCallFee}")
        val callStatus = intent.getIntExtra("KEY_VIDEO_CALL_STATUS", 0)

        // the event comes as itself (withSerializable) or as JSON (withObject)
        event = intent.getSerializableExtra("data") as? ViewCallEvent
            ?: Router.getInstance().navigation(SerializationService::class.java).parseObject<ViewCallEvent>(intent.getStringExtra("data"), ViewCallEvent::class.java)
        mVCEventPushData = event?.data
        Logger.d(TAG, "callerPrivilegeIds=" + mVCEventPushData?.callerPrivilegeIds?.toString())
        mPayId = event?.data?.payId ?: 0L
        val privilegeIds = intent?.getIntegerArrayListExtra("USER_PRIVILEGES")
        mUserPrivileges = privilegeIds?.map { it.toLong() }?.toLongArray()
        val mUserSession = ServiceLocator.getService<IJMUserService>(IJMUserService::class.java).userSession
        uid = mUserSession?.masterProfile?.id
        presenter = AudioCallPresenter()
        presenter?.onAttached()
        when (type) {
            0, 3 -> {
                btnAccept.visibility = View.GONE
                tvStatus.text = getString(R.string.Video_CallOut)
                ctyFreeTips.visibility = View.GONE
                VideoCallManager.playRinging(type)
                try {
                    val roomId = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().roomId
                    if (roomId > 0) {
                        Logger.d(TAG, "通话前退出房间")
                        ServiceLocator.getService(RoomNavigator::class.java).leaveRoom()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {  // 收到邀请
                if (callStatus == 4) {  //已是接通状态
                    initAndJoin()
                } else {  //仍是呼叫状态
                    btnAccept.visibility = View.VISIBLE
                    tvStatus.text = getString(R.string.InviteYouVoiceCall)
                }
            }
            2 -> {  // 收到虚拟电话邀请
                BizHelper.removeTimeout()
                isRemoteVirtual = true
                if (callStatus == 4) {  //已是接通状态
                    acceptCallSud(AcceptCall1V1Res().apply { appId = event?.appId })
                    videoCallBeginCost(ViewCallBeginCostEvent(CallToMsg()))
                } else {  //仍是呼叫状态
                    btnAccept.visibility = View.VISIBLE
                    tvFreeTips.text = com.tellalor.base.kt.getString(com.dravivo.common.R.string.free)
                    tvFreeTips.setBackgroundResource(R.mipmap.ic_vitrl_call_free_tips_bg)
                    tvStatus.text = getString(R.string.InviteYouVoiceCall)
                }
            }
            else -> initAndJoin()
        }
        if (event?.cfgData != null) {
            setVCfgData(event?.cfgData?.voiceCallFee!!, event?.cfgData?.myVoiceFreeCount!!)
        } else if (type != 2 && (mVCEventPushData?.callerId ?: 0L) > 0) {
            mVCEventPushData?.callerId?.let {
                presenter?.getCallConfig(it)
            }
        } else if (type != 2 && (mVCEventPushData?.receiverId ?: 0L) > 0) {
            mVCEventPushData?.receiverId?.let {
                presenter?.getCallConfig(it)
            }
        }
        fmtMaxContainer.setEnableTouch(false)
        setMaxScene()

        btnDisconnect.singleClick {  //  挂断
            onClick(btnDisconnect)
        }
        btnAccept.singleClick {  //  接听
            onClick(btnAccept)
        }
        btnMicrophone.singleClick {  //  麦克风开关
            onClick(btnMicrophone)
        }
        btnSpeaker.singleClick {  //  扬声器开关
            onClick(btnSpeaker)
        }
        btnGift.singleClick {  //  礼物
            onClick(btnGift)
        }
        imvMax.singleClick {  //  最大化
            onClick(imvMax)
        }
        tvRechange.singleClick {  //  充值
            onClick(tvRechange)
        }

        mVCEventPushData?.run {
            presenter?.setReceiverId(receiverId)
            presenter?.setCallerId(callerId)
            presenter?.setPayId(payId)
        }

        if (type == 3) {
            mHandler.postDelayed(mAutoEndCallTask, END_CALL_DELAY)
        }

        unreadMsgContainer.singleClick {
            showImDialog()
        }
    }

    private fun setLowCoinsTips(money: Long = -1L) {
        if (event?.cfgData == null || !isCalling || BizHelper.isAudioAnchor()
            || BizHelper.isVideoAnchor() || isRemoteVirtual) {
            return
        }
        if (event?.data?.payId != uid) {  //  只有付费方才提示
            return
        }

        val myVoiceFreeCount = event?.cfgData?.myVoiceFreeCount
        val voiceCallFee = mCallFee

        // 用户金币
        val curMoney = if (money != -1L) {
            money
        } else {
            val mUserSession = ServiceLocator.getService<IJMUserService>(IJMUserService::class.java).userSession
            mUserSession?.masterProfile?.gold ?: 0L
        }
        val second = if (tvCallTimer.tag is Int) {
            tvCallTimer.tag as Int
        } else {
            0
        }

        Logger.d(TAG, "myVoiceFreeCount：" + myVoiceFreeCount + "，curMoney：" + curMoney + "，" + "voiceCallFee：" + voiceCallFee)
        if (voiceCallFee <= 0) {
            return
        }
        if (myVoiceFreeCount!! > 0 && (curMoney > voiceCallFee) && second in 30..60) {
            tvLowCoinsTitle.visibility = View.GONE
            tvRechange.visibility = View.GONE
            tvPayTimer.visibility = View.VISIBLE
            if (llLowCoinsTips.visibility != View.VISIBLE) {
                tvLowCoinsTimer.tag = 30
                tvLowCoinsTimer.text = "${tvLowCoinsTimer.tag}s"
            }
            tvLowCoinsTimer.visibility = View.VISIBLE
            llLowCoinsTips.visibility = View.VISIBLE
        } else if (curMoney < voiceCallFee) {
            tvLowCoinsTitle.visibility = View.VISIBLE
            tvRechange.visibility = View.VISIBLE
            tvPayTimer.visibility = View.GONE
            if (llLowCoinsTips.visibility != View.VISIBLE) {
                tvLowCoinsTimer.tag = 60
                tvLowCoinsTimer.text = "${tvLowCoinsTimer.tag}s"
            }
            tvLowCoinsTimer.visibility = View.VISIBLE
            llLowCoinsTips.visibility = View.VISIBLE
        } else {
            llLowCoinsTips.visibility = View.GONE
        }
    }

    private fun destroySubModule() {
        for (module in mSubModuleList) {
            module.onDestroy()
        }
        mSubModuleList.clear()
    }

    private fun initSubModule() {
        try {
            val roomRightEntrance = RoomSubModule()
            roomRightEntrance.onCreate(findViewById(R.id.voice_call_rootview))
            mSubModuleList.add(roomRightEntrance)
        } catch (e: Exception) {
            Logger.errorException(TAG, e)
            EventBus.postError(TAG, e)
        }
    }

    private fun initAndJoin() {
        if (event == null || mVCEventPushData == null || uid == null) {
            Logger.d(TAG, "video call data is null")
            finish()
            return
        }
        if (event?.appId == null) {
            Logger.d(TAG, "video call data is null")
            finish()
            return
        }
        vcHelper.initAndJoin(isRemoteVirtual, mVCEventPushData?.mediaUrl, uid!!, event!!.appId, mVCEventPushData?.channel, event!!.token, object : RtcAudioCallHelper.CallListener {
            override fun onUserJoin() {
                Logger.info(TAG, "WOOHOO_VOICE_CALL---onUserJoin")
                lastOfflineUid = -1
                startCall()
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                if (isRemoteVirtual) {
                    endVirtualCall()
                } else {
                    lastOfflineUid = uid
                    mHandler.removeCallbacks(runnableFinish)
                    mHandler.postDelayed(runnableFinish, 5000)
                }
            }
        })
    }

    private fun disableActionBtn() {
        btnAccept.isEnabled = false
        btnDisconnect.isEnabled = false
        btnDisconnect.alpha = 0.5F
        btnAccept.setImageResource(R.mipmap.ic_vc_accept_loading)
        animaLoading = ObjectAnimator.ofFloat(btnAccept, "rotation", 0f, -360f)
        animaLoading!!.setDuration(800).repeatMode = ObjectAnimator.RESTART
        animaLoading!!.repeatCount = ObjectAnimator.INFINITE
        animaLoading!!.start()
    }

    private fun enableActionBtn() {
        btnAccept.clearAnimation()
        animaLoading?.cancel()
        btnAccept.rotation = 0F
        btnAccept.setImageResource(R.mipmap.ic_audio_call_answer_btn)
        btnDisconnect.alpha = 1F
        btnAccept.isEnabled = true
        btnDisconnect.isEnabled = true
    }

    private fun startCall() {
        VideoCallManager.stopPlayRinging()
        btnAccept.visibility = View.GONE
        llAction.visibility = View.VISIBLE
        Prompt.showDefault(ResourceUtils.getString(R.string.Connected))
        tvStatus.text = ResourceUtils.getString(R.string.Calling)
        tvPrice.visibility = View.GONE
        ctyFreeTips.visibility = View.GONE
        spreadView.visibility = View.GONE
        fmtMaxContainer.visibility = View.VISIBLE
        tvScreenshotTips.visibility = View.GONE
        isCalling = true
    }

    private fun endVirtualCall() {
        BizHelper.removeTimeout()
        if (btnAccept.visibility == View.VISIBLE) {  //  未接
            presenter?.sendVideoCallLocalMessage(ResourceUtils.getString(R.string.Video_Rejected), uid!!, mVCEventPushData!!.callerId)
            if (mVCEventPushData != null) {
                BizHelper.reportVirtualCall(mVCEventPushData!!, 2)
            }
            if (!mVCEventPushData!!.failMsg.isNullOrEmpty()) {
                BizHelper.sendLocalMsg(mVCEventPushData!!.failMsg, uid!!, mVCEventPushData!!.callerId)
            }
            finishCall()
        } else {
            var time = getCallDuration()
            if (TextUtils.isEmpty(time)) {
                time = com.tellalor.base.kt.getString(R.string.Video_Cancelled)
            }
            presenter?.sendVideoCallLocalMessage(time, uid!!, mVCEventPushData!!.callerId)
            if (mVCEventPushData != null) {
                BizHelper.reportVirtualCall(mVCEventPushData!!, 1)
            }
            if (!mVCEventPushData!!.successMsg.isNullOrEmpty()) {
                BizHelper.sendLocalMsg(mVCEventPushData!!.successMsg, uid!!, mVCEventPushData!!.callerId)
            }
            val calledTo = CallToMsg()
            calledTo.callerId = mVCEventPushData?.callerId!!
            calledTo.callerHeader = mVCEventPushData?.callerHeader!!
            calledTo.callerName = mVCEventPushData?.callerName!!
            calledTo.diamond = 0
            mHandler.removeCallbacks(runnableFinish)
            finishCall(ViewCallEndEvent(calledTo))
        }
    }

    private fun setVCfgData(mCallFee: Int, myVoiceFreeCount: Int) {
        if (type != 2) {
            this.mCallFee = mCallFee
            tvPrice.text = mCallFee.toString() + getString(R.string.Video_Price)
            tvPrice.visibility = View.VISIBLE
            if (myVoiceFreeCount > 0 && !isCalling) {
                if (btnAccept.visibility != View.VISIBLE) {
                    val paramsImv = ctyFreeTips.layoutParams as ConstraintLayout.LayoutParams
                    paramsImv.startToStart = ctlHandler.id
                    paramsImv.marginEnd = 0
                    ctyFreeTips.layoutParams = paramsImv
                    val paramsTv = imvFreeTipsArrow.layoutParams as ConstraintLayout.LayoutParams
                    paramsTv.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    paramsTv.marginEnd = 0
                    imvFreeTipsArrow.layoutParams = paramsTv
                    ctyFreeTips.setPadding(0, 0, 0, SizeUtils.dp2px(30F))
                    imvFreeTipsArrow.visibility = View.INVISIBLE
                    tvFreeTips.helper.setBackgroundColorNormalArray(null)
                    tvFreeTips.helper.setBackgroundColorNormal(Color.parseColor("#66000000"))
                }
            }
        }
        setLowCoinsTips()
    }

    private fun getNickNameColors(privilegeIds: LongArray?): Array<String>? {
        var nicknameColors: Array<String>? = null
        privilegeIds?.forEach {
            val mUserSession = ServiceLocator.getService<IJMUserService>(IJMUserService::class.java).userBasicMgr
            val list = mUserSession?.profileManager?.privilegeConfRes?.privilegeConf
            val result = list?.find { pri ->
                it == pri.userPrivilegeConfId && pri.privilegeTypeCode == "20"
            }
            if (result != null) {
                nicknameColors = result.nicknameColors
                return nicknameColors
            }
        }
        return nicknameColors
    }

    private fun setMaxScene() {
        val isCameraMasked = vcHelper.isRemoteMuteCamera
        if (!isCameraMasked && isCalling) {
            vMaxBlackBg.visibility = View.GONE
            imvMaxBlur.visibility = View.GONE
            imvMax.visibility = View.GONE
            ctyMaxUserInfo.visibility = View.GONE
        } else {
            vMaxBlackBg.visibility = View.VISIBLE
            imvMaxBlur.visibility = View.VISIBLE
            imvMax.visibility = View.VISIBLE
            ctyMaxUserInfo.visibility = View.VISIBLE
            var nicknameColors = getNickNameColors(mVCEventPushData?.callerPrivilegeIds)
            if (nicknameColors == null) {  // 用户栏的颜色
                nicknameColors = getNickNameColors(mUserPrivileges)
            }
            if (nicknameColors == null || nicknameColors?.size ?: 0 <= 0) {
                tvMaxUserName.text = mVCEventPushData!!.callerName
            } else {
                val colorsArray: IntArray = nicknameColors.mapNotNull { color ->
                    val validColor = if (color.trim().startsWith("#")) {
                        Color.parseColor(color.trim())
                    } else {
                        Color.parseColor("#" + color.trim())
                    }
                    return@mapNotNull validColor
                }.toIntArray()
                tvMaxUserName.setColorfulName(colorsArray, mVCEventPushData?.callerName ?: "", 20)
            }
            GlideLoader.loadCircleAvatar(imvMax, JMPathData.getHeadImgUrl(mVCEventPushData!!.callerHeader))
            GlideLoader.loadBlurDef(imvMaxBlur, JMPathData.getHeadImgUrl(mVCEventPushData!!.callerHeader, 800), 20, 4)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            btnDisconnect -> {
                BizHelper.removeTimeout()
                if (type == 3) {
                    mFinishingFakeCall = true
                    mHandler.removeCallbacks(mAutoEndCallTask)
                    fakeEndCall(false)
                } else if (type == 2) {
                    endVirtualCall()
                } else {
                    if (btnAccept.visibility == View.VISIBLE) {  // 来电界面,接收方拒绝接听
                        mVCEventPushData?.channel?.let {
                            AnalyticsHelper.trackRefuseAudioCall(it)
                            AnalyticsHelper.trackAudioCallEnd("接收方拒绝接听", it)
                        }
                        presenter?.refuseCall(mVCEventPushData?.channel!!)
                        finishCall()
                    } else {
                        if (BizHelper.isVideoAnchor() || BizHelper.isAudioAnchor()) {
                            if (tvCallTimer.tag is Int && tvCallTimer.tag as Int <= 40) {
                                Prompt.showDefault(getString(R.string.Video_HungUpLimit))
                                return
                            }
                        }
                        mVCEventPushData?.channel?.let {  // 主动结束语音通话
                            if (isCalling) {  // 通话中,加弹窗提示框
                                showEndCallDlg()
                            } else {
                                AnalyticsHelper.trackAudioCallEnd("呼出方主动取消", it)
                                presenter?.endCall(it)
                            }
                        }
                    }
                }
            }
            btnAccept -> {  // 接听
                BizHelper.removeTimeout()
                //禁用掉接受按钮；启动旋转动画；
                disableActionBtn()
                //接听时权限处理
                BizHelper.reqCameraPms { msg ->
                    when (msg.what) {
                        1 -> {
                            if (type == 2) {
                                acceptCallSud(AcceptCall1V1Res().apply { appId = "YOUR_APP_ID" })
                                videoCallBeginCost(ViewCallBeginCostEvent(CallToMsg()))
                            } else  {
                                mVCEventPushData?.channel?.let {
                                    AnalyticsHelper.trackAcceptAudioCall(it)
                                }
                                presenter?.acceptCall(mVCEventPushData?.channel!!)
                            }
                        }
                        else -> enableActionBtn()
                    }
                    true
                }
            }
            btnMicrophone -> {
                vcHelper.switchMicrophone(!btnMicrophone.isSelected)
                btnMicrophone.isSelected = !btnMicrophone.isSelected
            }
            btnSpeaker -> {
                vcHelper.switchSpeaker(!btnSpeaker.isSelected)
                btnSpeaker.isSelected = !btnSpeaker.isSelected
            }
            btnGift -> { showGiftView() }
            tvRechange -> { BizHelper.showRechargeDlg(14) }
        }
    }

    private fun showEndCallDlg() {
        val dialog = NormalTipDialog(this)
        dialog.setTitle(ResourceUtils.getString(R.string.PopUp_TitleTips))
        dialog.setContent(getString(R.string.Video_HungUpPrompt))
        dialog.setSureListener {
            dialog.dismiss()
            mVCEventPushData?.channel?.let {
                AnalyticsHelper.trackHangUpAudioCall(it)
                AnalyticsHelper.trackAudioCallEnd("用户主动结束通话", it)
                presenter?.endCall(it, 1)
            }
        }

        dialog.setCancelListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 展示礼物面板
     */
    private fun showGiftView() {
        mVCEventPushData ?: return
        if (mGiftView == null) {
            mGiftView = ServiceLocator.getService<IJMGiftModuleService>(IJMGiftModuleService::class.java).createAudioCallGiftView(this, findViewById<BaseViewStub>(R.id.gift_board))
        }
        if (mVCEventPushData != null) {
            val player: JMPlayerBean = JMPlayerBean()
            if (mVCEventPushData?.callerId ?: 0 > 0) {
                player.setId(mVCEventPushData?.callerId!!)
            } else {
                player.setId(mVCEventPushData!!.receiverId)
            }
            player.setName(mVCEventPushData!!.callerName)
            player.charmLevel = 0
            player.wealthLevel = 0
            player.isSelected = true
            (mGiftView as GalleVioContract?)?.setupPager(this.supportFragmentManager)
            (mGiftView as GalleVioContract?)?.onPlayerSelected(player, -1)
        } else {
            (mGiftView as GalleVioContract?)?.setupPager(this.supportFragmentManager)
            (mGiftView as GalleVioContract?)?.open()
        }
    }

    /**
     * 每次收到礼物，播放礼物效果
     * @param giftImg   礼物图标
     * @param giftName  礼物名称
     * @param senderAvatar  送礼者头像
     * @param giftCount 礼物送出数量
     */
    override fun addGift(giftImg: String, giftName: String, senderAvatar: String, giftCount: Int) {
        //1、礼物view
        val giftView: View = View.inflate(this@AudioCallActivity, R.layout.item_vc_send_gift, null)
        val imvSendGiftUser: RImageView = giftView.findViewById(R.id.imvSendGiftUser)
        val imvGift: RImageView = giftView.findViewById(R.id.imvGift)
        val tvGiftCount: RTextView = giftView.findViewById(R.id.tvGiftCount)
        GlideLoader.load(imvSendGiftUser, senderAvatar, R.mipmap.skin_ic_default_round_dark_head)
        GlideLoader.load(imvGift, giftImg)
        tvGiftCount.text = "x$giftCount"

        //2、最多显示三个
        if (llGift.childCount > 2) {
            val tView: View = llGift.getChildAt(0)
            llGift.removeView(tView)
        }

        //3、消失
        mHandler.postDelayed({
            llGift.removeView(giftView)
        }, 10000)

        //4、添加控件
        llGift.addView(giftView)
    }

    /**
     * 试用通话延时自动结束
     */
    private val mAutoEndCallTask: Runnable = Runnable {
        if(!mFinishingFakeCall){
            fakeEndCall(true)
        }
    }

    /**
     * 继续或取消
     */
    private fun fakeEndCall(isContinue: Boolean) {
        mRingingStopped = true
        VideoCallManager.stopPlayRinging()
        presenter?.sendFakeEndCallMessage(isContinue)
        setResult(if (isContinue) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    private var mRingingStopped = false
    override fun onDestroy() {
        presenter?.onDetached()
        if (!mRingingStopped) {
            VideoCallManager.stopPlayRinging()
        }
        mHandler.removeCallbacksAndMessages(null)
        destroySubModule()
        mCallViewModel?.unreadMsgCountLiveData?.removeObserver(unreadMsgCountObserver)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JMImConstant.AUDIO_CALL_ACTIVITY_NAME = AudioCallActivity::class.java.simpleName
        initSubModule()
        this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        mCallViewModel = ViewModelHelper.getActivityModel(this, CallViewModel::class.java)
        //消息通知
        mCallViewModel?.unreadMsgCountLiveData?.observe(this, unreadMsgCountObserver)
        //查询当前礼物配置
        reqGiftConfig()
    }

    private val unreadMsgCountObserver = Observer<Int> { integer ->
        integer?.let {
            showMsgCount(it)
        }
    }

    /**
     * 拉取礼物配置
     */
    fun reqGiftConfig() {
        ServiceLocator.getService(GiftManager::class.java).reqGiftConfig()
        val giftList = ServiceLocator.getService(GiftManager::class.java).getGiftListFromRoomId(0)
        if (giftList == null || giftList.size == 0) {
            ServiceLocator.getService(GiftManager::class.java).queryRoomGift(0)
        }
    }

    fun showMsgCount(num: Int) {
        if (num > 0) {
            unreadMsgCountTV.visibility = View.VISIBLE
            if (num >= 100) {
                unreadMsgCountTV.text = "99+"
            } else {
                unreadMsgCountTV.text = num.toString()
            }
        } else {
            unreadMsgCountTV.visibility = View.GONE
        }
    }

    private fun showImDialog() {
        if (isFinishing()) {
            return
        }
        RouterManager.openImDialog(this, true)
    }

    override fun showRechargeDialog() {
        Prompt.showDefault(ResourceUtils.getString(R.string.ToastPrompt_CoinNotEnough))
        RouterManager.chargeDialog(this, type = 7)
    }

}

package com.tellalor.sing.call.videocall

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.gift.GiftManager
import app.model2.AssetsMoneyHolder
import app.service.ServiceLocator
import com.alibaba.android.arouter.facade.service.SerializationService
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.widget.BaseViewStub
import com.dravivo.common.R
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.gift.api.IJMGiftModuleService
import com.tellalor.sing.app.gift.gifteffect.VideoCallGiftEffectManager
import com.tellalor.sing.app.gift.ui.display.GalleVioContract
import com.tellalor.sing.app.videocall.IVieoCall
import com.tellalor.sing.app.videocall.VideoCallPresenter
import com.tellalor.sing.core.impl.live.agora.engine.RtcVideoCallHelper
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.im.bean.JMImConstant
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
import com.tellalor.sing.util.ResourceUtils
import com.tellalor.sing.util.TimeFormatUtils
import com.tellalor.sing.util.VideoCallManager
import com.tellalor.sing.widget.MovedFrameLayout
import pb.nano.JmCallsvcExt.AcceptCall1V1Res
import pb.nano.JmCallsvcExt.CallSetting1V1Res
import router.Router

/**
 * 视频通话: the 1v1 video call, the screen of VideoCallPresenter and its view IVieoCall. "type" 0
 * places a call (until the callee answers), 1 answers one ("KEY_VIDEO_CALL_STATUS" 4: already
 * answered from the call's bar), 2 a virtual call, 3 a trial call. "data" is the call's event, as
 * itself (withSerializable) or as JSON (withObject). The peer's picture fills the large pane and
 * one's own the small one (RtcVideoCallHelper); the call is on once the peer is in the channel or the
 * server charges it, and a call that was on ends with its summary (VideoCallFinishedActivity).
 * The gift button opens the call's gift panel for the peer; each gift the call receives shows in
 * a row (at most three), and a big one plays its animation (VideoCallGiftEffectManager).
 */
class VideoCallActivity : JMCommonBaseActivity<IVieoCall, VideoCallPresenter>(), IVieoCall {

    private var type = 1
    private var callFee = 0
    private var uid = 0L
    private var event: ViewCallEvent? = null
    private var privileges: ArrayList<Int>? = null
    private var isCalling = false
    private var isFinishing = false
    private val vcHelper = RtcVideoCallHelper()
    private var mGiftView: View? = null  //  礼物
    private var mGiftEffectManager: VideoCallGiftEffectManager? = null  //  大礼物动画

    private lateinit var vgMax: MovedFrameLayout
    private lateinit var vgMin: MovedFrameLayout
    private lateinit var tvName: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvCallTimer: TextView
    private lateinit var tvPrice: TextView
    private lateinit var btnAccept: View
    private lateinit var btnDisconnect: View
    private lateinit var btnGift: View
    private lateinit var llGift: LinearLayout
    private lateinit var llLowCoinsTips: View
    private lateinit var tvLowCoinsTimer: TextView
    private lateinit var tvRechange: View

    private val timer: Runnable = object : Runnable {
        override fun run() {
            tvCallTimer.tag = tvCallTimer.tag as Int + 1
            tvCallTimer.text = TimeFormatUtils.formatSeconds(tvCallTimer.tag as Int)

            if (llLowCoinsTips.visibility == View.VISIBLE) {
                tvLowCoinsTimer.tag = tvLowCoinsTimer.tag as Int - 1
                if ((tvLowCoinsTimer.tag as Int) < 1) {  // 用户金币不足时，自动结束
                    event?.data?.channel?.let { presenter?.endCall(it, VideoCallPresenter.INSUFFICIENT_GOLD) }
                    return
                }
                tvLowCoinsTimer.text = "${tvLowCoinsTimer.tag}s"
            }
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_video_call

    override fun isShowFloatWindow(): Boolean = false

    override fun onBackPressedSupport() {}

    override fun findView() {
        vgMax = findViewById(R.id.vgMax)
        vgMin = findViewById(R.id.vgMin)
        tvName = findViewById(R.id.tvMaxUserName)
        tvStatus = findViewById(R.id.tvStatus)
        tvCallTimer = findViewById(R.id.tvCallTimer)
        tvPrice = findViewById(R.id.tvPrice)
        btnAccept = findViewById(R.id.btnAccept)
        btnDisconnect = findViewById(R.id.btnDisconnect)
        btnGift = findViewById(R.id.btnGift)
        llGift = findViewById(R.id.llGift)
        llLowCoinsTips = findViewById(R.id.llLowCoinsTips)
        tvLowCoinsTimer = findViewById(R.id.tvLowCoinsTimer)
        tvRechange = findViewById(R.id.tvRechange)
    }

    override fun setView() {
        type = intent.getIntExtra("type", 1)
        callFee = intent.getIntExtra("callFee", 0)
        privileges = intent.getIntegerArrayListExtra("USER_PRIVILEGES")
        event = intent.getSerializableExtra("data") as? ViewCallEvent
            ?: Router.getInstance().navigation(SerializationService::class.java).parseObject<ViewCallEvent>(intent.getStringExtra("data"), ViewCallEvent::class.java)
        uid = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        presenter = VideoCallPresenter()
        presenter?.onAttached()
        val data = event?.data
        tvName.text = data?.callerName
        data?.let {
            presenter?.setCallerId(it.callerId)
            presenter?.setReceiverId(it.receiverId)
            presenter?.setPayId(it.payId)
            val peer = if (it.callerId > 0) it.callerId else it.receiverId
            if (type != 2 && peer > 0) {
                presenter?.getCallConfig(peer)
            }
        }
        if (type == 0 || type == 3) {
            btnAccept.visibility = View.GONE
            tvStatus.text = getString(R.string.Video_CallOut)
            VideoCallManager.playRinging(type)
        } else if (intent.getIntExtra("KEY_VIDEO_CALL_STATUS", 0) == 4) {
            btnAccept.visibility = View.GONE
            initAndJoin()
        } else {
            btnAccept.visibility = View.VISIBLE
            tvStatus.text = getString(R.string.Video_CallIn)
        }
    }

    override fun setListener() {
        btnAccept.singleClick {
            BizHelper.removeTimeout()
            btnAccept.isEnabled = false
            BizHelper.reqCameraPms { msg ->
                if (msg.what == 1) {
                    event?.data?.channel?.let { presenter?.acceptCall(it) }
                } else {
                    btnAccept.isEnabled = true
                }
                true
            }
        }
        btnDisconnect.singleClick {
            BizHelper.removeTimeout()
            val channel = event?.data?.channel
            when {
                type == 3 -> {
                    vcHelper.destroy()
                    finish()
                }
                btnAccept.visibility == View.VISIBLE -> {  // an incoming call refused
                    channel?.let { presenter?.refuseCall(it) }
                    finishCall()
                }
                channel != null -> presenter?.endCall(channel, if (isCalling) 1 else 0)
                else -> finishCall()
            }
        }
        btnGift.singleClick {  //  礼物
            showGiftView()
        }
        tvRechange.singleClick {  //  充值
            BizHelper.showRechargeDlg(14)
        }
    }

    private fun initAndJoin() {
        val data = event?.data
        val appId = event?.appId
        if (data == null || appId == null || uid <= 0) {
            finish()
            return
        }
        vcHelper.initAndJoin(type == 2, data.mediaUrl, uid, appId, data.channel, event?.token ?: "", vgMin, vgMax,
            object : RtcVideoCallHelper.VideoCallListener {
                override fun onUserJoin() {
                    startCall()
                }

                override fun onUserOffline(uid: Int, reason: Int) {
                    // the peer left the channel: the call is over
                    if (reason == 0 && !isFinishing) {
                        data.channel?.let { presenter?.endCall(it, 1) }
                    }
                }

                override fun onUserMuteVideo(uid: Int, muted: Boolean) {}
            })
    }

    private fun startCall() {
        VideoCallManager.stopPlayRinging()
        btnAccept.visibility = View.GONE
        tvStatus.text = getString(R.string.Calling)
        if (!isCalling) {
            isCalling = true
            tvCallTimer.tag = 0
            tvCallTimer.text = TimeFormatUtils.formatSeconds(0)
            tvCallTimer.visibility = View.VISIBLE
            mHandler.postDelayed(timer, 1000)
        }
        setLowCoinsTips()
    }

    /**
     * The payer of a call is told when his gold no longer pays its fee: the call ends when the tip's
     * minute is up.
     */
    private fun setLowCoinsTips(money: Long = -1L) {
        if (!isCalling || type == 2 || BizHelper.isAudioAnchor() || BizHelper.isVideoAnchor()) {
            return
        }
        if (event?.data?.payId != uid || callFee <= 0) {  //  只有付费方才提示
            return
        }
        // 用户金币
        val curMoney = if (money != -1L) {
            money
        } else {
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.gold ?: 0L
        }
        if (curMoney < callFee) {
            if (llLowCoinsTips.visibility != View.VISIBLE) {
                tvLowCoinsTimer.tag = 60
                tvLowCoinsTimer.text = "${tvLowCoinsTimer.tag}s"
            }
            llLowCoinsTips.visibility = View.VISIBLE
        } else {
            llLowCoinsTips.visibility = View.GONE
        }
    }

    /**
     * 展示礼物面板: the call's gift panel, with the peer selected
     */
    private fun showGiftView() {
        val data = event?.data ?: return
        if (mGiftView == null) {
            mGiftView = ServiceLocator.getService(IJMGiftModuleService::class.java).createVideoCallGiftView(this, findViewById<BaseViewStub>(R.id.gift_board))
        }
        val player = JMPlayerBean()
        player.id = if (data.callerId > 0) data.callerId else data.receiverId
        player.name = data.callerName
        player.charmLevel = 0
        player.wealthLevel = 0
        player.isSelected = true
        (mGiftView as GalleVioContract?)?.setupPager(this.supportFragmentManager)
        (mGiftView as GalleVioContract?)?.onPlayerSelected(player, -1)
    }

    /**
     * 每次收到礼物，显示礼物: the sender's avatar, the gift and its count, for ten seconds
     */
    override fun addGift(giftImg: String, giftName: String, senderAvatar: String, count: Int) {
        val giftView: View = View.inflate(this, R.layout.item_vc_send_gift, null)
        val imvSendGiftUser: RImageView = giftView.findViewById(R.id.imvSendGiftUser)
        val imvGift: RImageView = giftView.findViewById(R.id.imvGift)
        val tvGiftCount: RTextView = giftView.findViewById(R.id.tvGiftCount)
        GlideLoader.load(imvSendGiftUser, senderAvatar, R.mipmap.skin_ic_default_round_dark_head)
        GlideLoader.load(imvGift, giftImg)
        tvGiftCount.text = "x$count"

        // 最多显示三个
        if (llGift.childCount > 2) {
            llGift.removeView(llGift.getChildAt(0))
        }
        // 消失
        mHandler.postDelayed({
            llGift.removeView(giftView)
        }, 10000)
        llGift.addView(giftView)
    }

    override fun showRechargeDialog() {
        Prompt.showDefault(ResourceUtils.getString(R.string.ToastPrompt_CoinNotEnough))
        RouterManager.chargeDialog(this, type = 7)
    }

    /**
     * 拉取礼物配置
     */
    private fun reqGiftConfig() {
        ServiceLocator.getService(GiftManager::class.java).reqGiftConfig()
        val giftList = ServiceLocator.getService(GiftManager::class.java).getGiftListFromRoomId(0)
        if (giftList == null || giftList.size == 0) {
            ServiceLocator.getService(GiftManager::class.java).queryRoomGift(0)
        }
    }

    override fun acceptCallSud(res: AcceptCall1V1Res) {
        event?.appId = res.appId
        event?.token = res.token
        btnAccept.visibility = View.GONE
        initAndJoin()
    }

    override fun acceptCallFail() {
        btnAccept.isEnabled = true
    }

    override fun videoCallBegin(event: ViewCallBeginEvent) {
        initAndJoin()
    }

    override fun videoCallBeginCost(event: ViewCallBeginCostEvent) {
        startCall()
    }

    override fun onVideoCallPay(event: ViewCallPayEvent) {
        this.event?.data?.diamond = event.data.diamond
    }

    override fun getCallConfigSud(data: CallSetting1V1Res) {
        event?.cfgData = VCConfigData(data)
        val fee = if (type == 0) data.targetCallFee else data.callFee
        if (type != 3) {
            callFee = fee
        }
        tvPrice.text = callFee.toString() + getString(R.string.Video_Price)
    }

    override fun getCallDuration(vcData: VCEventPushData?): String {
        if (!isCalling) return ""
        if (vcData != null && vcData.duration > 0) {
            return TimeFormatUtils.formatSeconds(vcData.duration)
        }
        return tvCallTimer.text.toString()
    }

    override fun finishCall(event: ViewCallEndEvent?) {
        if (isFinishing) return
        isFinishing = true
        mHandler.removeCallbacks(timer)
        VideoCallManager.stopPlayRinging()
        vcHelper.destroy()
        if (isCalling) {
            event?.data?.let { this.event?.data?.diamond = it.diamond }
            var time = getCallDuration(event?.data)
            if (TextUtils.isEmpty(time)) {
                time = getString(R.string.Video_Cancelled)
            }
            Router.getInstance().build("/home/whale/main/module/home/VideoCallFinishedActivity")
                .withSerializable("data", this.event)
                .withInt("callFee", callFee)
                .withIntegerArrayList("USER_PRIVILEGES", privileges ?: ArrayList())
                .withString("video_call_duration", time)
                .navigation(this)
        }
        finish()
    }

    override fun onInsufficientGoldWhenAcceptCall() {
        isFinishing = true
        VideoCallManager.stopPlayRinging()
        vcHelper.destroy()
        Router.getInstance().build("/home/whale/main/module/home/InsufficientGoldActivity")
            .withSerializable("data", event)
            .withInt("ENTRY_PAGE_TYPE", 13)
            .navigation(this)
        finish()
    }

    override fun onRoomLeaveSuccess() {
        initAndJoin()
    }

    override fun onMoneyChange(event: AssetsMoneyHolder) { setLowCoinsTips(event.money.gold.toLong()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JMImConstant.VIDEO_CALL_ACTIVITY_NAME = VideoCallActivity::class.java.simpleName
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        mGiftEffectManager = VideoCallGiftEffectManager(findViewById<ViewGroup>(android.R.id.content))
        //查询当前礼物配置
        reqGiftConfig()
    }

    override fun onDestroy() {
        presenter?.onDetached()
        VideoCallManager.stopPlayRinging()
        mHandler.removeCallbacksAndMessages(null)
        mGiftEffectManager?.destroy()
        mGiftEffectManager = null
        super.onDestroy()
    }
}

package com.tellalor.sing.call.videocall

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.model2.AssetsMoneyHolder
import app.service.ServiceLocator
import com.alibaba.android.arouter.facade.service.SerializationService
import com.dravivo.common.R
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.videocall.IVieoCall
import com.tellalor.sing.app.videocall.VideoCallPresenter
import com.tellalor.sing.core.impl.live.agora.engine.RtcVideoCallHelper
import com.tellalor.sing.service.im.bean.JMImConstant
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

    private lateinit var vgMax: MovedFrameLayout
    private lateinit var vgMin: MovedFrameLayout
    private lateinit var tvName: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvCallTimer: TextView
    private lateinit var tvPrice: TextView
    private lateinit var btnAccept: View
    private lateinit var btnDisconnect: View

    private val timer: Runnable = object : Runnable {
        override fun run() {
            tvCallTimer.tag = tvCallTimer.tag as Int + 1
            tvCallTimer.text = TimeFormatUtils.formatSeconds(tvCallTimer.tag as Int)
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
                type == 3 -> finish()
                btnAccept.visibility == View.VISIBLE -> {  // an incoming call refused
                    channel?.let { presenter?.refuseCall(it) }
                    finishCall()
                }
                channel != null -> presenter?.endCall(channel, if (isCalling) 1 else 0)
                else -> finishCall()
            }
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

    override fun onMoneyChange(event: AssetsMoneyHolder) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JMImConstant.VIDEO_CALL_ACTIVITY_NAME = VideoCallActivity::class.java.simpleName
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        presenter?.onDetached()
        VideoCallManager.stopPlayRinging()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

/*
 * Shows one incoming voice call as a floating bar installed through FloatingX, and turns the
 * user's choice into presenter requests and screen changes. The companion keeps a single control
 * handle, so show, isShowing and hide all act on the latest bar. Setting the call event asks the
 * presenter for the call's settings. The IAudioCall methods then write that config, and the accept
 * token and app id, back into the same event. That event is passed as "data" to the call screen or
 * the insufficient-gold screen. The presenter is bound to the view only while it is attached to a
 * window.
 */
package com.tellalor.sing.app.audiocall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.Logger
import app.service.ServiceLocator
import com.blankj.utilcode.util.ActivityUtils
import com.dalsarel.image.glide.GlideLoader
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.helper.AppHelper
import com.petterp.floatingx.listener.control.IFxAppControl
import com.renvovia.app.BaseApplication
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.event.JMEventProfile.VCConfigData
import com.tellalor.sing.service.user.event.JMEventProfile.VCEventPushData
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEndEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.VideoCallManager
import com.dravivo.common.R
import pb.nano.JmCallsvcExt.AcceptCall1V1Res
import pb.nano.JmCallsvcExt.CallSetting1V1Res
import router.Router

/**
 * Floating bar of an incoming voice call, shown over any screen: the caller's avatar and name
 * with accept and refuse. Accepting opens AudioCallActivity; tapping the bar opens it without
 * answering.
 */
class AudioCallFloatView(context: Context) : ConstraintLayout(context), View.OnClickListener, IAudioCall {
    companion object {
        /**
         * Shared by every show call; each show overwrites it, so isShowing and hide only ever see
         * the most recent bar.
         */
        private var control: IFxAppControl? = null

        fun show(_data: ViewCallEvent) {
            // 已经在通话中，语音通话消息被忽略
            if (BizHelper.isCalling()) {
                Logger.debugMessage("已经在通话中，当前通话消息被忽略")
                return
            }
            // The bar is built on the application context, so it does not hold on to any activity,
            // and its own context is never an activity.
            control = FloatingX.install(AppHelper
                .builder()
                .setLayoutView(AudioCallFloatView(BaseApplication.getApplication(), _data).apply {
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                })
                .setEnableTouch(false)
                .setManagerParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                .build())
            // With no foreground activity the bar is installed but not shown, and no ringtone
            // starts.
            ActivityUtils.getTopActivity()?.let {
                control?.show(it)
                VideoCallManager.playRinging(1)
            }
        }

        /**
         * False when no bar has been installed yet.
         */
        fun isShowing(): Boolean = control?.isShow() ?: false

        fun hide() {
            // The cancel goes through runOnUi, so hide may be called from a thread other than the
            // main one.
            runOnUi {
                control?.cancel()
            }
        }
    }

    private var presenter: AudioCallPresenter? = null
    private lateinit var tvUserName: TextView
    private lateinit var imvAvatar: ImageView
    private lateinit var imvAccept: ImageView
    private lateinit var imvRefuse: ImageView
    /**
     * Null when the one-argument constructor is used; the accept and refuse requests both read the
     * channel through it and are skipped then.
     */
    private var data: ViewCallEvent? = null

    /**
     * The primary constructor and the init block run before this body, so the views are already
     * bound when setCallData fills them.
     */
    constructor(context: Context, _data: ViewCallEvent) : this(context) {
        setCallData(_data)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_audio_call_floating, this, true)
        imvAccept = findViewById(R.id.imvAccept)
        imvRefuse = findViewById(R.id.imvRefuse)
        imvAvatar = findViewById(R.id.imvAvatar)
        tvUserName = findViewById(R.id.tvUserName)
        presenter = AudioCallPresenter()
        imvAccept.singleClick { onClick(imvAccept) }
        imvRefuse.singleClick { onClick(imvRefuse) }
        // The bar's own tap reaches onClick with the bar as the view; its id matches neither
        // button id, so it takes the else branch.
        singleClick { onClick(this) }
    }

    private fun setCallData(data: ViewCallEvent) {
        this.data = data
        tvUserName.text = data.data.callerName
        GlideLoader.loadCircleAvatar(imvAvatar, JMPathData.getHeadImgUrl(data.data.callerHeader))
        // Config is fetched for the receiver when its id is positive, else for the caller. For
        // example, receiverId 0 and callerId 42 fetch config for 42. With both at 0 no request is
        // sent, though both ids are still handed to the presenter.
        val receiverId = data.data?.receiverId ?: 0L
        val callerId = data.data?.callerId ?: 0L
        if (receiverId > 0L) {
            presenter?.getCallConfig(receiverId)
        } else if (callerId > 0L) {
            presenter?.getCallConfig(callerId)
        }
        presenter?.setReceiverId(receiverId)
        presenter?.setCallerId(callerId)
    }

    private fun openCallScreen(status: Int?) {
        // The bar is cancelled before navigating, so it does not remain over the call screen.
        hide()
        val postcard = Router.getInstance().build("/home/whale/main/module/home/AudioCallActivity")
            .withInt("type", 1)
            .withObject("data", data)
        // The status extra is added only when given: a plain tap passes null, and a successful
        // accept passes 4.
        status?.let { postcard.withInt("KEY_VIDEO_CALL_STATUS", it) }
        postcard.navigation(ActivityUtils.getTopActivity())
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imvAccept -> {
                BizHelper.removeTimeout()
                // Both buttons stay disabled while the audio permission request is pending, so a
                // second tap cannot accept twice or refuse in the middle of an accept.
                imvAccept.isEnabled = false
                imvRefuse.isEnabled = false
                BizHelper.reqAudioPms { msg ->
                    if (msg.what == 1) {
                        data?.data?.channel?.let { presenter?.acceptCall(it) }
                    } else {
                        acceptCallFail()
                    }
                    true
                }
            }
            R.id.imvRefuse -> {
                BizHelper.removeTimeout()
                // The refuse request goes out only if the event has a channel, but the bar is torn
                // down either way.
                data?.data?.channel?.let { presenter?.refuseCall(it) }
                finishCall()
            }
            else -> openCallScreen(null)
        }
    }

    override fun acceptCallFail() {
        // Re-enabling both buttons lets the user try again after a failed accept.
        imvAccept.isEnabled = true
        imvRefuse.isEnabled = true
    }

    // 接受通话成功
    override fun acceptCallSud(acceptCall: AcceptCall1V1Res) {
        // Token and app id are stored on the event before it is passed to the call screen, which
        // receives them inside "data".
        data?.token = acceptCall.token
        data?.appId = acceptCall.appId
        openCallScreen(4)
    }

    override fun getCallConfigSud(data: CallSetting1V1Res) {
        // Dropped when the view holds no event.
        this.data?.cfgData = VCConfigData(data)
    }

    /**
     * Tears the bar down: restarts the hall's room recommendation count, clears the timeout, hides
     * the bar and stops the ringtone. The end event itself is not read.
     */
    override fun finishCall(event: ViewCallEndEvent?) {
        ServiceLocator.getService(IJMHallSvr::class.java).startRoomRecommendCount()
        BizHelper.removeTimeout()
        hide()
        VideoCallManager.stopPlayRinging()
    }

    override fun getCallDuration(pushData: VCEventPushData?): String {
        // The bar keeps no call timer, so it reports no duration.
        return ""
    }

    override fun onRoomLeaveSuccess() {
    }

    override fun onInsufficientGoldWhenAcceptCall() {
        VideoCallManager.stopPlayRinging()
        BizHelper.removeTimeout()
        hide()
        // Navigation starts from this view's context, which is the application context the bar was
        // built with in show, not an activity.
        Router.getInstance().build("/home/whale/main/module/home/InsufficientGoldActivity")
            .withInt("ENTRY_PAGE_TYPE", 13)
            .withObject("data", data)
            .navigation(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter holds this view only while it is in a window; detaching undoes these two
        // steps in reverse order.
        presenter?.attachView(this)
        presenter?.onAttached()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.onDetached()
        presenter?.detachView()
    }
}

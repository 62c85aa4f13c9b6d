/*
 * Shows an incoming video-call prompt as an app-wide floating window and handles the user's
 * answer. The companion's show does one of three things: it drops the event when a call is already
 * running, sends anchors straight to VideoCallActivity, or installs a FloatingX window holding a
 * new instance of this view on the top activity and starts ringing. The companion's control and
 * callType are shared by every instance, so hide, isShowing and each click branch act on the
 * latest show. Each instance hands accept, refuse and config requests to its own
 * VideoCallPresenter and reacts through the IVieoCall overrides. The presenter is bound in
 * onAttachedToWindow and unbound in onDetachedFromWindow.
 */
package com.tellalor.sing.app.videocall.floatview

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.init.AppEnv
import app.lifecycle.SupportActivityUtil
import app.log.Logger
import app.model2.AssetsMoneyHolder
import router.Router
import app.service.ServiceLocator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.helper.AppHelper
import com.petterp.floatingx.listener.control.IFxAppControl
import com.renvovia.app.BaseApplication
import com.tellalor.base.kt.getMainHandler
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.videocall.IVieoCall
import com.tellalor.sing.app.videocall.VideoCallPresenter
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.event.JMEventProfile.VCConfigData
import com.tellalor.sing.service.user.event.JMEventProfile.VCEventPushData
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallBeginCostEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallBeginEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEndEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallPayEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.VideoCallManager
import com.dravivo.common.R
import pb.nano.JmCallsvcExt.AcceptCall1V1Res
import pb.nano.JmCallsvcExt.CallSetting1V1Res

/**
 * The one-argument constructor only inflates and wires the views; data stays null unless the
 * secondary constructor calls setCallData.
 */
class VideoCallFloatView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context), View.OnClickListener, IVieoCall {
    companion object {
        /**
         * Handle to the installed floating window; each non-anchor show overwrites it, so hide and
         * isShowing reach only the most recent one.
         */
        private var control: IFxAppControl? = null

        /**
         * Type from the last show call, read by onClick, acceptCallSud and the body-tap branch; 2
         * selects the timeout-guarded path, and any other value goes through the presenter.
         */
        private var callType: Int = 1

        /**
         * Empty; calling it does nothing.
         */
        fun init() {
        }

        /**
         * A busy user drops the event: the media URL still goes to FileUtils.delete, and type 2 is reported
         * with code 4. Otherwise type 2 starts the timeout that the accept, refuse and finish
         * paths later remove.
         */
        fun show(_data: ViewCallEvent, type: Int = 1) {
            // 已经在通话中，视频通话消息被忽略
            if (BizHelper.isCalling()) {
                Logger.debugMessage(
                    "已经在通话中，当前通话消息被忽略"
                )
                if (!TextUtils.isEmpty(_data.data?.mediaUrl)) {
                    FileUtils.delete(_data.data?.mediaUrl)
                }
                if (type == 2) {
                    BizHelper.reportVirtualCall(_data.data, 4)
                }
                return
            }
            if (type == 2) {
                BizHelper.startTimeout()
            }
            // Stored before the anchor branch so that branch also passes the type to
            // VideoCallActivity.
            callType = type
            // 如果是主播，则直接打开VideoCallActivity
            if (BizHelper.isVideoAnchor()) {
                // Cancels any floating prompt still on screen before the anchor is taken to the
                // call screen.
                hide()
                Router.getInstance().build("/home/whale/main/module/home/VideoCallActivity")
                    .withInt("type", callType)
                    .withSerializable("data", _data)
                    .navigation(ActivityUtils.getTopActivity())
                return
            }
            // Builds a fresh view on the application context for every prompt; touch is disabled
            // on the window helper, so only the view's own click listeners react.
            control = FloatingX.install(AppHelper
                .builder()
                .setLayoutView(VideoCallFloatView(BaseApplication.getApplication(), _data).apply {
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                })
                .setEnableTouch(false)
                .setManagerParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                .build())
            // With no top activity the window is installed but neither shown nor ringing; a type 2
            // timeout started above keeps running.
            ActivityUtils.getTopActivity()?.let {
                control?.show(it)
                VideoCallManager.playRinging(1)
            }
        }

        /**
         * False before anything has been installed.
         */
        fun isShowing(): Boolean = control?.isShow() ?: false

        fun hide() {
            runOnUi {
                control?.cancel()
            }
        }
    }

    /**
     * Must be declared before the init block: property initializers and init blocks run in
     * declaration order, so a later declaration would reset the presenter assigned in init back to
     * null.
     */
    private var presenter: VideoCallPresenter? = null

    private lateinit var tvUserName: TextView
    private lateinit var imvAvatar: ImageView
    private lateinit var imvAccept: ImageView
    private lateinit var imvRefuse: ImageView
    private var data: ViewCallEvent? = null

    /**
     * setCallData can use the views because the primary constructor and init block finish before
     * this body runs.
     */
    constructor(context: Context, _data: ViewCallEvent) : this(context) {
        data = _data
        setCallData(_data)
    }

    /**
     * Locks both buttons while the accept attempt is in flight and replaces the accept icon with a
     * spinning loading icon.
     */
    private fun disableActionBtn() {
        imvAccept.isEnabled = false
        imvRefuse.isEnabled = false
        imvRefuse.alpha = 0.5f
        imvAccept.setImageResource(R.mipmap.ic_vc_accept_loading)
        // One counter-clockwise turn every 800 ms, repeating until enableActionBtn cancels it; paused while detached.
        animaLoading = ObjectAnimator.ofFloat(imvAccept, "rotation", 0f, -360f).setDuration(800)
        animaLoading?.repeatMode = ObjectAnimator.RESTART
        animaLoading?.repeatCount = ObjectAnimator.INFINITE
        animaLoading?.start()
    }

    private var animaLoading: ObjectAnimator? = null
    /**
     * Undoes disableActionBtn: cancels the spinner, resets the rotation it left mid-turn, and
     * restores the accept icon, the refuse opacity and both buttons.
     */
    private fun enableActionBtn() {
        imvAccept.clearAnimation()
        animaLoading?.cancel()
        imvAccept.rotation = 0f
        imvAccept.setImageResource(R.drawable.ic_vc_accpte)
        imvRefuse.alpha = 1f
        imvAccept.isEnabled = true
        imvRefuse.isEnabled = true
    }

    init {
        // Attaches the inflated layout to this view, so the findViewById calls in init resolve
        // against it.
        LayoutInflater.from(context).inflate(R.layout.view_video_call_floating, this, true)
        init()
    }

    private fun init() {
        imvAccept = findViewById(R.id.imvAccept)
        imvRefuse = findViewById(R.id.imvRefuse)
        imvAvatar = findViewById(R.id.imvAvatar)
        tvUserName = findViewById(R.id.tvUserName)
        presenter = VideoCallPresenter()
        // Both buttons and the root all route through onClick via singleClick; a tap outside the
        // buttons falls into its else branch.
        imvAccept.singleClick { onClick(imvAccept) }
        imvRefuse.singleClick { onClick(imvRefuse) }
        singleClick { onClick(this) }

    }

    /**
     * Shows name and avatar, then asks for the call config of the receiver when its id is
     * positive, otherwise the caller's. For example, receiverId 0 with callerId 42 requests 42's
     * config, and when both ids are 0 no request is sent. Both ids are handed to the presenter
     * either way.
     */
    private fun setCallData(data: ViewCallEvent) {
        this.data = data
        val avatar: String = data.data.callerHeader
        val userName: String = data.data.callerName
        tvUserName.text = userName
        GlideLoader.loadCircleAvatar(imvAvatar, JMPathData.getHeadImgUrl(avatar))
        this.data?.let {
            if (it.data?.receiverId!! > 0L) {
                presenter?.getCallConfig(it.data?.receiverId!!)
            } else if (it.data?.callerId!! > 0L) {
                presenter?.getCallConfig(it.data?.callerId!!)
            }
            presenter?.setReceiverId(it.data?.receiverId!!)
            presenter?.setCallerId(it.data?.callerId!!)
        }
    }

    /**
     * Runs only when a support activity is reachable, the video-call setting is off and the prompt
     * has not been shown. The shown flag is written right after display, so the dialog appears at
     * most once until that preference is cleared.
     */
    private fun tryShowDisableVideoCallDialog() {
        val activity = SupportActivityUtil.getSupportActivity(this) ?: return
        val open =
            SharedData.getInstance().getBoolean("KEY_VIDEO_CALL_SETTING_ON", false)
        val shown =
            SharedData.getInstance().getBoolean("KEY_VIDEO_AUDIO_CALL_SETTING_SHOWED", false)
        if (!open && !shown) {
            val dialog = NormalTipDialog(activity)
            dialog.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
            dialog.setHideCancel(false)
            dialog.setTextSure(AppEnv.getString(R.string.GO_Setting_Video_Audio_Call))
            dialog.setContent(AppEnv.getString(R.string.GO_Setting_Video_Audio_Call_Msg))
            dialog.setSureListener {
                Router.getInstance().build("/user/ui/setting/ChatPmsActivity")
                    .withString("BACK_ROUTER_PATH", "/user/Setting")
                    .navigation(activity)
                AnalyticsHelper.trackClickVideoVoiceSettingPopSetBtn()
            }
            dialog.setCancelListener {
                dialog.dismiss()
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            SharedData.getInstance().putBoolean("KEY_VIDEO_AUDIO_CALL_SETTING_SHOWED", true)
            AnalyticsHelper.trackExposeOfVideoVoiceSettingPop()
        }
    }

    /**
     * Re-enables the buttons so the user can try again or refuse after a failed accept.
     */
    override fun acceptCallFail() {
        super.acceptCallFail()
        enableActionBtn()
    }

    // 接受通话成功
    override fun acceptCallSud(data: AcceptCall1V1Res) {
        // The token and app id from the accept response are copied onto the event first, so
        // VideoCallActivity receives them together with status 4.
        this.data?.token = data.token
        this.data?.appId = data.appId
        Router.getInstance().build("/home/whale/main/module/home/VideoCallActivity")
            .withInt("type", callType)
            .withInt("KEY_VIDEO_CALL_STATUS", 4)
            .withSerializable("data", this.data)
            .navigation(ActivityUtils.getTopActivity())
        hide()
    }

    // 虚拟主播发起的通话未接听
    override fun endVirtualVCEvent() {
        // Stops the timeout, posts a local no-answer message to the caller's chat and reports code
        // 2. It then forwards any failMsg as a second local message, deletes the cached media
        // file, and tears the prompt down through finishCall.
        super.endVirtualVCEvent()
        BizHelper.removeTimeout()
        data?.let {
            presenter?.sendVideoCallLocalMessage(
                AppEnv.getString(R.string.Video_NoAnswer),
                BizHelper.getMyUid(),
                it.data?.callerId!!
            )
            BizHelper.reportVirtualCall(it.data, 2)
            if (!TextUtils.isEmpty(data?.data?.failMsg)) {
                BizHelper.sendLocalMsg(it.data.failMsg, BizHelper.getMyUid(), it.data?.callerId!!)
            }
            if (!TextUtils.isEmpty(data?.data?.mediaUrl)) {
                FileUtils.delete(data?.data?.mediaUrl)
            }
        }
        finishCall()
    }

    /**
     * Shared teardown: restarts the hall room-recommendation count, clears the timeout, hides the
     * window and stops ringing. The event argument is not read.
     */
    override fun finishCall(event: ViewCallEndEvent?) {
        ServiceLocator.getService(IJMHallSvr::class.java).startRoomRecommendCount()
        BizHelper.removeTimeout()
        hide()
        VideoCallManager.stopPlayRinging()
    }

    /**
     * Always returns an empty string.
     */
    override fun getCallDuration(data: VCEventPushData?): String {
        return ""
    }

    override fun onRoomLeaveSuccess() {
    }

    /**
     * Keeps the fetched config on the event, so the data later handed to VideoCallActivity carries
     * it.
     */
    override fun getCallConfigSud(data: CallSetting1V1Res) {
        super.getCallConfigSud(data)
        this.data?.cfgData = VCConfigData(data)
        val remain =
            if (BizHelper.isVideoAnchor()) data.targetVoiceFreeCount else data.myVoiceFreeCount
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imvAccept -> {
                // The timeout is removed before the camera permission request, so it cannot fire
                // while that request is pending. The buttons stay disabled until a denied permission
                // or acceptCallFail re-enables them, or the window is hidden.
                BizHelper.removeTimeout()
                disableActionBtn()
                // A msg.what of 1 counts as permission granted; any other value restores the
                // buttons. Every branch returns true.
                BizHelper.reqCameraPms { msg ->
                    if (msg.what != 1) {
                        enableActionBtn()
                        return@reqCameraPms true
                    }
                    // Type 2 opens VideoCallActivity with status 4 without a presenter request.
                    // Other types record the channel and ask the presenter to accept on it.
                    if (callType == 2) {
                        hide()
                        Router.getInstance().build("/home/whale/main/module/home/VideoCallActivity")
                            .withInt("type", callType)
                            .withInt("KEY_VIDEO_CALL_STATUS", 4)
                            .withSerializable("data", data)
                            .navigation(ActivityUtils.getTopActivity())
                    } else {
                        data?.data?.channel?.let { it1 -> AnalyticsHelper.trackAcceptVideoCall(it1) }
                        val channel = data?.data?.channel
                        // The event must carry a channel here; the !! dereference throws
                        // otherwise.
                        presenter?.acceptCall(channel!!)
                    }
                    return@reqCameraPms true
                }
            }
            R.id.imvRefuse -> {
                // Both refuse paths clear the timeout first.
                BizHelper.removeTimeout()
                // Type 2 refusal stays local: BizHelper.onRefuseCall, then the same chat message,
                // code 2 report, failMsg and media cleanup as endVirtualVCEvent, with the rejected
                // text in place of the no-answer text, then finishCall.
                if (callType == 2) {
                    BizHelper.onRefuseCall()
                    data?.let {
                        presenter?.sendVideoCallLocalMessage(
                            AppEnv.getString(R.string.Video_Rejected),
                            BizHelper.getMyUid(),
                            it.data?.callerId!!
                        )
                        BizHelper.reportVirtualCall(it.data, 2)
                        if (!TextUtils.isEmpty(data?.data?.failMsg)) {
                            BizHelper.sendLocalMsg(it.data.failMsg, BizHelper.getMyUid(), it.data?.callerId!!)
                        }
                        if (!TextUtils.isEmpty(data?.data?.mediaUrl)) {
                            FileUtils.delete(data?.data?.mediaUrl)
                        }
                    }
                    finishCall()
                } else {
                    // Refusal analytics run only when a channel is set; the presenter call below
                    // dereferences the channel with !!.
                    data?.data?.let {
                        if (it.channel != null) {
                            AnalyticsHelper.trackRefuseVideoCall(it.channel!!)
                            AnalyticsHelper.trackVideoCallEnd("接收方拒绝接听", it.channel!!)
                        }
                    }
                    presenter?.refuseCall(data?.data?.channel!!)
                }
            }
            else -> {
                // A tap on the body hides the prompt and opens the full call screen without a
                // status extra.
                hide()
                Router.getInstance().build("/home/whale/main/module/home/VideoCallActivity")
                    .withInt("type", callType)
                    .withSerializable("data", data)
                    .navigation(ActivityUtils.getTopActivity())
            }
        }
    }

    override fun addGift(
        giftId: String,
        giftName: String,
        giftIcon: String,
        count: Int
    ) {
        // Only forwards to the interface default.
        super.addGift(giftId, giftName, giftIcon, count)

    }

    override fun onMoneyChange(holder: AssetsMoneyHolder) {
        super.onMoneyChange(holder)
    }

    override fun onAttachedToWindow() {
        // Binding the presenter here means its callbacks reach this view only while the floating
        // window is attached; a spinner that was paused on detach resumes.
        super.onAttachedToWindow()
        presenter?.attachView(this)
        presenter?.onAttached()
        animaLoading?.resume()
    }

    /**
     * Removed from the main handler on detach so a pending runnable cannot run after the view
     * leaves the window; no code in this class assigns it.
     */
    var goneRunnable: Runnable? = null
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        goneRunnable?.let {
            getMainHandler()?.removeCallbacks(it)
        }
        // Paused rather than cancelled, so reattaching resumes the spinner where it stopped.
        animaLoading?.pause()

        presenter?.onDetached()
        presenter?.detachView()
    }

    override fun showRechargeDialog() {
        // Like the overrides that follow, this only delegates to the interface default.
        super.showRechargeDialog()
    }

    override fun onVideoCallPay(event: ViewCallPayEvent) {
        super.onVideoCallPay(event)
    }

    override fun videoCallBegin(event: ViewCallBeginEvent) {
        super.videoCallBegin(event)
    }

    // 视频通话开始扣费了
    override fun videoCallBeginCost(event: ViewCallBeginCostEvent) {
        super.videoCallBeginCost(event)

    }

    override fun onInsufficientGoldWhenAcceptCall() {
        // Stops ringing and the timeout, hides the prompt, then opens InsufficientGoldActivity
        // with entry type 13 and the event. It navigates from this view's context, which is the
        // application context when the view was built by show.
        VideoCallManager.stopPlayRinging()
        BizHelper.removeTimeout()
        hide()
        Router.getInstance().build("/home/whale/main/module/home/InsufficientGoldActivity")
            .withInt("ENTRY_PAGE_TYPE", 13)
            .withSerializable("data", data)
            .navigation(context)
    }
}

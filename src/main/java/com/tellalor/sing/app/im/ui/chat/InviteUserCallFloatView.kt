package com.tellalor.sing.app.im.ui.chat

import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.init.AppEnv
import app.log.Logger
import app.model2.BindPhoneEvents
import app.model2.LanguageChangedEvent
import events.StartCallEvent
import app.service.ServiceLocator
import com.blankj.utilcode.util.ThreadUtils
import com.dalsarel.image.glide.GlideLoader
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.listener.control.IFxAppControl
import com.renvovia.app.BaseApplication
import com.renvovia.basic.Ret
import com.dalvenix.core.CoreValue
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.appScope
import com.tellalor.base.kt.mainHandler
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.audiocall.AudioCallFloatView
import com.tellalor.sing.app.videocall.floatview.VideoCallFloatView
import com.tellalor.sing.app.widgets.progressbar.CircleProgressViewV2
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.LeaveRoomEvent
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEndEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.util.VideoCallManager
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.launcher.ARouter
import event.EventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmCallsvcExt

class InviteUserCallFloatView : ConstraintLayout, View.OnClickListener {
    companion object {
        val TAG = InviteUserCallFloatView::class.java.simpleName

        @JvmStatic
        private var control: IFxAppControl? = null

        /**
         * No invite is shown during a call, while a video or audio call float view is up, or while
         * an invite is already showing.
         */
        fun show(_data: ViewCallEvent) {
            Logger.info(TAG, "about to show")
            if (BizHelper.isCalling()) {
                return
            }
            if (VideoCallFloatView.isShowing() or AudioCallFloatView.isShowing()) return

            if (isShowing()) return

            Logger.info(TAG, "start show")
            val view =
                InviteUserCallFloatView(BaseApplication.application, _data).apply {
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER
                    }
                }

            control = FloatingX.install {
                setLayoutView(view)
                setEnableTouch(false)
                setManagerParams(
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER
                    }
                )
            }

            // The view is shown and ringing starts only when this lookup returns non-null.
            com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let {
                control?.show(it)
                VideoCallManager.playRinging(1)
            }

        }

        /**
         * This is posted to the UI thread because it is called from coroutines and event handlers.
         * Ringing stops together with the cancel.
         */
        fun hide() {
            runOnUi {
                VideoCallManager.stopPlayRinging()
                control?.cancel()
            }
        }

        fun init() {

        }

        fun isShowing() = control?.isShow() ?: false

    }

    private lateinit var header: ImageView
    private lateinit var invite_btn: ImageView
    private lateinit var free_tips: TextView

    private lateinit var invite_img: ImageView
    private lateinit var triangle: ImageView
    private lateinit var name: TextView
    private lateinit var tips2: TextView
    private lateinit var circleProgressView: CircleProgressViewV2
    private var goneRunnable: Runnable? = null

    var data: ViewCallEvent? = null


    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.invite_user_call_float_view_layout, this, true)
        init()
    }


    constructor(context: Context, _data: ViewCallEvent) : this(context) {
        data = _data
        setCallData(_data)
    }

    private fun acceptCall(videoCallChannel: String, cType: Int) {
        VideoCallManager.stopPlayRinging()

        // cType 1 needs camera permission and cType 2 needs audio permission. For any other value
        // nothing happens, but ringing has already stopped.
        if (cType == 1) {
            BizHelper.reqCameraPms {
                if (it.what == 1) {
                    acceptCall2(videoCallChannel, cType)
                }
                true
            }

        } else if (cType == 2) {
            BizHelper.reqAudioPms {
                if (it.what == 1) {
                    acceptCall2(videoCallChannel, cType)
                }
                true
            }
        }
    }

    private fun acceptCall2(videoCallChannel: String, cType: Int) {
        BizHelper.onAcceptCall()

        appScope.launch {
            val ret =
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                    ?.profileManager
                    ?.acceptCall(videoCallChannel, cType)

            if (ret?.getOrNull() == null) {
                // The service result is read as a failure whenever it holds no value, so
                // errorMessage and errorCode come from the failure branch.
                ret as Ret.Failure<JmCallsvcExt.AcceptCall1V1Res>
                ToastUtils.showLong(CoreValue.application, ret.errorMessage)

                // Error code 71006 goes to the insufficient-gold flow instead of ending the call;
                // every other failure ends the call through endCall().
                if (ret.errorCode == 71006) {
                    onInsufficientGoldWhenAcceptCall()
                } else {
                    endCall(videoCallChannel)
                }
            } else {
                ret?.getOrNull()?.let {
                    runOnUi {

                        // A roomId above zero means a room session is open, so it is left before
                        // the call screen opens.
                        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo
                                .roomId > 0
                        ) {
                            EventBus.post(LeaveRoomEvent())
                        }

                        acceptCallSud(it)
                    }

                }
            }
        }
    }

    /**
     * The token and appId from the accept response are written into data before data is handed to
     * the call screen.
     */
    fun acceptCallSud(it: JmCallsvcExt.AcceptCall1V1Res) {
        when (data?.getcType()) {
            1 -> {
                data?.token = it.token
                data?.appId = it.appId

                ARouter.getInstance().build("/home/whale/main/module/home/VideoCallActivity")
                    .withInt("type", 1)
                    .withInt("KEY_VIDEO_CALL_STATUS",4)
                    .withSerializable("data", data).navigation(context)
                hide()
            }
            2 -> {
                data?.token = it.token
                data?.appId = it.appId

                ARouter.getInstance().build("/home/whale/main/module/home/AudioCallActivity")
                    .withInt("type", 1)
                    .withInt("KEY_VIDEO_CALL_STATUS",4)
                    .withSerializable("data", data).navigation(context)
                hide()
            }
        }

    }

    private fun init() {
        header = findViewById(R.id.header)
        invite_btn = findViewById(R.id.invite_btn)
        invite_img = findViewById(R.id.invite_img)
        triangle = findViewById(R.id.triangle)
        free_tips = findViewById(R.id.free_tips)
        name = findViewById(R.id.name)
        tips2 = findViewById(R.id.tips2)
        circleProgressView = findViewById(R.id.circleProgressView)

        invite_btn.singleClick {
            onClick(invite_btn)
        }

        circleProgressView.singleClick {
            onClick(circleProgressView)
        }
        this.singleClick {
            onClick(this)
        }

        goneRunnable = Runnable {
            Logger.info(TAG, "count down hide====")
            AnalyticsHelper.trackInviteUserCallAutoClose()
            hide()
        }


        // CycleInterpolator(10) over 10000 ms gives ten full swings of one second each. The value
        // runs from 0 to 20 and back through -20, so the image rocks between -20 and 20 degrees
        // and ends at 0.
        ObjectAnimator.ofFloat(invite_img, View.ROTATION.name, 0F, 20F).apply {
            duration = 10000
            interpolator = CycleInterpolator(10F)
            start()
        }
    }

    private fun setCallData(_data: ViewCallEvent) {
        Logger.info(TAG, "show data " + _data)
        AnalyticsHelper.trackInviteUserCallShow()

        val callerHeader: String = _data.data.callerHeader
        val callerName: String = _data.data.callerName
        val freeCount = _data.data.freeCount

        // The free-call marker is made visible only when freeCount is above zero; otherwise the
        // layout's own visibility stays.
        if (freeCount > 0) {
            triangle.visable()
            free_tips.visable()
        }
        name.text = callerName

        if (_data.getcType() == 2) {

            tips2.text = resources.getString(R.string.InviteYouVoiceCall)
        } else {
            tips2.text = resources.getString(R.string.Video_CallIn)
        }
        GlideLoader.load(header, JMPathData.getHeadImgUrl(callerHeader))
        // The ring drains from 100 to 0 over the same 20000 ms as the auto-hide below, so it is
        // empty when the invite closes on its own.
        circleProgressView.animateProgress(100, 0, 20000)
        // goneRunnable is already set because the delegated constructor runs init() before
        // setCallData().
        mainHandler?.postDelayed(goneRunnable!!, 20000)
    }

    /**
     * Events are received only while attached, and every handler below closes the invite.
     */
    override fun onAttachedToWindow() {
        EventBus.register(this)
        super.onAttachedToWindow()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.invite_btn -> {
                AnalyticsHelper.trackInviteUserCallClickCall()
                acceptCall(
                    data?.data?.channel.toString(),
                    (data?.getcType() ?: 0)
                )
            }
            R.id.circleProgressView -> {
                AnalyticsHelper.trackInviteUserCallClickClose()
                BizHelper.onRefuseCall()

                val channel = data?.data?.channel.toString()
                endCall(channel)
                hide()
            }

            else -> {
                // Tapping the card body opens the call screen without KEY_VIDEO_CALL_STATUS,
                // unlike the accept path, which passes 4.
                when (data?.getcType()) {
                    1 -> {
                        ARouter.getInstance().build("/home/whale/main/module/home/VideoCallActivity")
                            .withInt("type", 1)
                            .withSerializable("data", data).navigation(context)

                        hide()
                    }
                    2 -> {
                        ARouter.getInstance().build("/home/whale/main/module/home/AudioCallActivity")
                            .withInt("type", 1)
                            .withSerializable("data", data).navigation(context)

                        hide()
                    }
                }

            }
        }

    }

    /**
     * The pending auto-hide is removed so it cannot fire after the view is gone.
     */
    override fun onDetachedFromWindow() {
        EventBus.unregister(this)
        goneRunnable?.let {
            mainHandler?.removeCallbacks(it)
        }

        super.onDetachedFromWindow()
    }

    /**
     * Ringing and the timeout stop before the insufficient-gold page opens with ENTRY_PAGE_TYPE
     * 13.
     */
    fun onInsufficientGoldWhenAcceptCall() {
        VideoCallManager.stopPlayRinging()
        BizHelper.removeTimeout()

        hide()

        ARouter.getInstance().build("/home/whale/main/module/home/InsufficientGoldActivity")
            .withSerializable("data", data)
            .withInt("ENTRY_PAGE_TYPE", 13)
            .navigation(context)
    }

    /**
     * endReason picks the message shown on success: 0 (the default) shows cancelled, 2 shows the
     * low-coin message, and any other value shows hung up.
     */
    private fun endCall(videoCallChannel: String, endReason: Int = 0) {

        appScope.launch {
            val ret =
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                    ?.profileManager
                    ?.callEnd(videoCallChannel, endReason)

            if (ret?.getOrNull() == null) {
                ret as Ret.Failure<JmCallsvcExt.OverThisCall1V1Res>
                Prompt.showDefault(ret.errorMessage)
            } else {
                if (endReason == 0) {
                    Prompt.showDefault(AppEnv.getString(R.string.Video_Cancelled))
                } else if (endReason == 2) {
                    Prompt.showDefault(AppEnv.getString(R.string.Video_Low_Coin_Over))
                } else {
                    Prompt.showDefault(AppEnv.getString(R.string.Video_HungUp))
                }
            }

            ThreadUtils.runOnUiThreadDelayed({
                if (isAttachedToWindow) {
                    hide()
                }
            }, 2000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartCall(msg: StartCallEvent) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInCall(msg: ViewCallEvent) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewCallEnd(msg: ViewCallEndEvent) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(msg: LanguageChangedEvent) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(msg: BindPhoneEvents.LogoutEvent) {
        hide()
    }

}

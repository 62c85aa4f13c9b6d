/*
 * Shows a room recommendation as an app-wide floating popup that slides down from the top, with an
 * online count, a looping avatar strip and a ripple button, and opens the recommended room's route
 * when tapped. The companion's show() skips the popup during calls or while a call float view is
 * up; otherwise it builds the view, installs it through FloatingX and stores the control in one
 * static field. It then calls init() to bind views and data, and shows the popup unless the top
 * activity is JMRoomActivity. While attached, the view listens on EventBus, and every subscribed
 * event dismisses the popup through the same static hide().
 */
package com.tellalor.sing.app.hall.module.hallpage.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import event.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxAnimation
import com.petterp.floatingx.assist.helper.AppHelper
import com.petterp.floatingx.listener.control.IFxAppControl
import com.renvovia.app.BaseApplication
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.audiocall.AudioCallFloatView
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.im.ui.chat.InviteUserCallFloatView
import com.tellalor.sing.app.room.JMRoomActivity
import com.tellalor.sing.app.videocall.floatview.VideoCallFloatView
import com.tellalor.sing.app.widgets.view.JMRippleBackground
import com.tellalor.sing.service.room.basicmgr.RoomSize
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R
import app.display2.DensityUtil
import app.model2.BindPhoneEvents
import app.model2.LanguageChangedEvent
import events.StartCallEvent
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmCallsvcExt
import pb.nano.JmRoomExt
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class FloatRoomPopupTipsView(context: Context) : ConstraintLayout(context) {
    private val TAG = "FloatRoomPopupTipsView"

    init {
        // Inflating with attachToRoot true adds the layout's children to this view, so the
        // findViewById calls in init() can find them.
        LayoutInflater.from(context).inflate(R.layout.room_float_popup_layout, this, true)
    }

    private var btn_ripper: JMRippleBackground? = null

    private var people_count: TextView? = null
    private var closeBtn: ImageView? = null

    private var looper: LoopScrollAvatar? = null
    private var roomRecommendData: JmRoomExt.UserRoomRecommendRes? = null

    /**
     * Reads roomRecommendData once, so show() sets the data before calling this; later changes to
     * the data do not refresh the text or avatars.
     */
    fun init() {
        people_count = findViewById(R.id.people_count)
        closeBtn = findViewById(R.id.closeBtn)
        looper = findViewById(R.id.looper)
        btn_ripper = findViewById(R.id.btn_ripper)
        roomRecommendData?.let {
            val notice = it.notice

            if (notice != null) {
                val num = notice.online
                // Only the order differs: with online 12, Arabic shows the label then " 12", other
                // locales show "12 " then the label.
                if (LocaleHelper.isLocalAr()) {
                    people_count?.setText(getResources().getString(R.string.InVoiceChat) + " " + num)
                } else {
                    people_count?.setText(num.toString() + " " + getResources().getString(R.string.InVoiceChat))
                }
            }
        }
        // Closing records the closure event and calls startRoomRecommendCount on the hall service
        // before dismissing; a tap anywhere else on the popup counts as acceptance.
        closeBtn?.setOnClickListener {
            AnalyticsHelper.trackRoomRecommendClickClosure()
            ServiceLocator.getService(IJMHallSvr::class.java).startRoomRecommendCount()
            hide()
        }
        setOnClickListener {
            hide()
            AnalyticsHelper.trackRoomRecommendClickAccept()
            // routerUrl is null when the data or its notice is missing, and it is passed to
            // RouteHelper.go unchanged.
            RouteHelper.go(roomRecommendData?.notice?.routerUrl)
        }
        roomRecommendData?.let {
            val notice = it.notice
            // Icons are copied into a mutable list for the looper; nothing is set when the notice
            // or icons are null.
            notice?.icons?.toMutableList()?.let { it1 -> looper?.setData(it1) }
        }
    }

    override fun onAttachedToWindow() {
        // Registering here and unregistering on detach ties the event subscription to the popup's
        // time on screen; the ripple starts one second after attach.
        EventBus.register(this)
        looper?.startLoop()
        super.onAttachedToWindow()
        btn_ripper?.postDelayed({
            btn_ripper?.startRipple()
        }, 1000)
    }

    override fun onDetachedFromWindow() {
        EventBus.unregister(this)
        looper?.stopLoop()
        btn_ripper?.delayStop()
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteCall(event: JmCallsvcExt.NotifyPlayerCall) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: BindPhoneEvents.LogoutEvent) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomSize) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoInCall(event: ViewCallEvent) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartCall(event: StartCallEvent) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangedEvent) {
        hide()
    }

    companion object {
        val taskTAG:String  = "RoomRecommend"
        /**
         * Holds a single popup slot: a newer show() overwrites it, so hide() and isShowing() act
         * only on the latest popup.
         */
        private var control: IFxAppControl? = null
        fun show(data: JmRoomExt.UserRoomRecommendRes) {
            // Any of these checks returns before a view is built, so no popup and no analytics
            // event.
            if (BizHelper.isCalling()) {
                return
            }
            if (VideoCallFloatView.isShowing() or AudioCallFloatView.isShowing()) {
                return
            }
            if (InviteUserCallFloatView.isShowing() ) {
                return
            }
            val view = FloatRoomPopupTipsView(BaseApplication.application)
            view.roomRecommendData = data
            val lp = FrameLayout.LayoutParams(DensityUtil.dp(346f), DensityUtil.dp(98f))
            lp.gravity = Gravity.CENTER
            view.layoutParams = lp
            val app = FloatingX.install(
                AppHelper.builder().setLayoutView(view)
                    .setEnableTouch(false)
                    .setEnableAnimation(true)
                    // Slides in from above its own height and back out the same way
                    .setAnimationImpl(object : FxAnimation() {
                        override fun fromAnimator(frameLayout: FrameLayout?): Animator {
                           // Slides from minus its height to its current offset, e.g. height 294
                           // px goes from -294 to 0 over 600 ms; a null frame uses 0 and does not
                           // move.
                           return ObjectAnimator.ofFloat(frameLayout,"translationY",-(frameLayout?.height?.toFloat() ?: 0F),frameLayout?.translationY ?:0F).setDuration(600)
                        }

                        override fun toAnimator(frameLayout: FrameLayout?): Animator {
                            // Reverses the entry: from the current offset up to minus the height,
                            // also over 600 ms.
                            return ObjectAnimator.ofFloat(frameLayout, "translationY", frameLayout?.translationY ?: 0F, -(frameLayout?.height?.toFloat() ?: 0F)).setDuration(600)
                        }

                    }).setManagerParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER
                    })
                    .build()
            )
            control = app
            view.init()
            val onStackTop = ActivityUtils.getTopActivity()
            // Inside a room the control is still stored and the popup analytics still fire, but
            // show() is not called on the floating window.
            if (onStackTop !is JMRoomActivity) {
                control?.show(onStackTop)
            }
            AnalyticsHelper.trackRoomRecommendPopups()
        }

        fun hide() {
            // Posting to the UI thread lets hide() be called from any thread; the EventBus
            // handlers already run on the main thread.
            runOnUi {
                control?.cancel()
            }
        }

        fun isShowing():Boolean {
            // False before any popup has been installed.
            return control?.isShow() ?: false
        }
    }

}

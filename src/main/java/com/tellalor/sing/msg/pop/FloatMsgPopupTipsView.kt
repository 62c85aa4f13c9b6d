/*
 * Shows a floating banner that previews an incoming IM message over the current top activity,
 * using a FloatingX app-level float. The companion show() builds a fresh view, stores the message,
 * installs a FloatingX control with slide-in and slide-out animators, then calls init(). init()
 * binds the child views, fills in the avatar, title and preview text, and posts a 5-second
 * auto-hide to the shared main handler. The popup closes through a tap that opens the chat, an
 * upward swipe, the timer, or EventBus events received while the view is attached. Every dismissal
 * goes through hide(), which cancels the single static control.
 */
package com.tellalor.sing.msg.pop

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import event.EventBus
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxAnimation
import com.petterp.floatingx.assist.helper.AppHelper
import com.petterp.floatingx.listener.control.IFxAppControl
import com.renvovia.app.BaseApplication
import com.tellalor.base.kt.mainHandler
import com.tellalor.base.kt.runOnUi
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sdk.im.interfaces.beans.IMTextElement
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.audiocall.AudioCallFloatView
import com.tellalor.sing.app.im.ui.chat.InviteUserCallFloatView
import com.tellalor.sing.app.im.ui.chat.gatherimage.GroupAvatarViewModel
import com.tellalor.sing.app.im.ui.chat.gatherimage.SynthesizedImageView
import com.tellalor.sing.app.videocall.floatview.VideoCallFloatView
import com.tellalor.sing.login.R
import com.tellalor.sing.msg.MsgPopViewModel
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.imElem.H5ContentMessageBean
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.util.JsonUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R as CommonR
import app.display2.DensityUtil
import app.init.AppEnv
import app.model2.BindPhoneEvents
import app.model2.LanguageChangedEvent
import events.StartCallEvent
import java.nio.charset.Charset
import app.log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmCallsvcExt

/****************
 * 发现新消息弹出广播View
 *
 */
@SuppressLint("CheckResult", "ViewConstructor")
class FloatMsgPopupTipsView : ConstraintLayout {

    /**
     * Assigned by show() before init() runs; the click handler force-unwraps it, so init() must
     * not be called on a view that never got a message.
     */
    private var receiveMsg: IMMessage? = null
    private lateinit var header: SynthesizedImageView
    private lateinit var name: TextView
    private lateinit var tips: TextView
    private lateinit var userNicknameTV: TextView
    private lateinit var nickNameContainer: LinearLayout

    /**
     * Raw screen Y at ACTION_DOWN and the upward drag distance since then, clamped to zero or
     * more; both are reset on ACTION_UP and on detach.
     */
    private var startY = 0
    private var diffY = 0

    /**
     * Only inflates the layout into this view; the child lookups wait until init(), after show()
     * has set the message.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.msg_float_popup_layout, this, true)
    }

    /**
     * Copies the parsed HTML into a mutable builder and swaps every URLSpan for a ClickableSpan,
     * so the text stays the same and only the link styling and click behaviour change.
     */
    private fun getClickableHtml(spanned: Spanned): CharSequence? {
        val spannableStringBuilder = SpannableStringBuilder(spanned)
        val spans: Array<out URLSpan> =
                spannableStringBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in spans) {
            setLinkClickable(spannableStringBuilder, span)
        }
        return spannableStringBuilder
    }

    /**
     * The replacement span keeps the URLSpan's start, end and flags, so it covers the same range.
     * Its onClick only logs the URL and opens nothing. Links are drawn in #333333 without an
     * underline.
     */
    private fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan?) {
        if (urlSpan == null) return
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        Logger.info(TAG, "WOOHOO---start : $start end :$end flags :$flags")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val url = urlSpan.url //获取点击的链接
                Logger.info(TAG, "WOOHOO---onClick originUrl : $url")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去掉链接下划线
                ds.color = Color.parseColor("#333333")
            }
        }
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }


    /**
     * Sets elevation, wires the tap to open the chat and dismiss the popup, fills in the content,
     * and starts the auto-hide timer. A tap is tracked with reason 1.
     */
    fun init() {
        header = findViewById(R.id.header)
        name = findViewById(R.id.name)
        tips = findViewById(R.id.tips)
        userNicknameTV = findViewById(R.id.userNicknameTV)
        nickNameContainer = findViewById(R.id.nickNameContainer)
        elevation = 10f
        setOnClickListener {
            val model = ViewModelHelper.getApplicationModel(MsgPopViewModel::class.java)
            model.openIMChat(receiveMsg!!)
            hide()
            stopTimer()
            AnalyticsHelper.trackMsgPopHide(1)
        }
        var msg: CharSequence? = ""
        // `let` is called without `?.`, so the block runs even when the message is null. A
        // non-empty `text` is treated as a group id. For example, text "" gives the single-chat
        // branch, which loads the sender's face URL as a circular avatar.
        receiveMsg.let {
            val id = it?.text ?: ""
            val isGroup = id.isNotEmpty()
            if (isGroup) {
                val vm = GroupAvatarViewModel.newInstance()
                vm.loadGroupConversationAvatar(header, id)
            } else {
                GlideLoader.loadCircleAvatar(header, JMPathData.getHeadImgUrl(it?.senderFaceUrl))
            }
            if (isGroup) {
                nickNameContainer.visibility = View.VISIBLE
                // The group title is looked up under "GROUP_NAME_" plus the group id; if nothing
                // is stored, the raw id is shown instead.
                var groupName: CharSequence? = SharedData.getInstance()
                    .getString("GROUP_NAME_" + receiveMsg?.text)
                if (groupName.isNullOrEmpty()) {
                    groupName = receiveMsg?.text
                }
                name.text = groupName
                // In group mode extraInfo fills the sender line under the group name; in single
                // mode it becomes the title, and the sender line is hidden.
                userNicknameTV.text = it?.extraInfo
            } else {
                nickNameContainer.visibility = View.GONE
                name.text = it?.extraInfo
            }
            // element types: 1 text, 2 custom, 3 image, 4 audio, 5 video
            msg = when (it?.element?.type) {
                1 -> {
                    (it?.element as IMTextElement).text
                }
                3 -> {
                    AppEnv.getString(CommonR.string.IM_ChatList_Picture)
                }
                4 -> {
                    AppEnv.getString(CommonR.string.IM_ChatList_Audio)
                }
                5 ->
                    AppEnv.getString(CommonR.string.IM_ChatList_video)
                2 -> {
                    val customElement = it?.element as IMCustomElement
                    // Custom elements are told apart by their desc string; an unrecognised desc
                    // gives an empty preview.
                    when (customElement.desc) {
                        "HtmlText" -> {
                            // The payload bytes are decoded as UTF-8 JSON into
                            // H5ContentMessageBean, and its htmlText is used. Empty data or a
                            // parse exception leaves htmlText as "", so Html.fromHtml renders
                            // nothing.
                            var htmlText = ""
                            try {
                                val jsonData = customElement.data
                                if (jsonData.isNotEmpty()) {
                                    val str = String(
                                            customElement.data,
                                            Charset.forName("UTF-8")
                                    )
                                    if (!TextUtils.isEmpty(str)) {
                                        val messageData = JsonUtils.fromJson(
                                                str,
                                                H5ContentMessageBean::class.java
                                        )
                                        messageData.htmlText?.let { text -> htmlText = text }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val html = Html.fromHtml(htmlText)
                            getClickableHtml(html)
                        }
                        "PayImage" -> {
                            AppEnv.getString(CommonR.string.IM_ChatList_Picture)
                        }
                        "PayVideo" -> {
                            AppEnv.getString(CommonR.string.IM_ChatList_video)
                        }
                        "GroupInvite" -> {
                            AppEnv.getString(CommonR.string.InviteGroup)
                        }
                        "InviteRoomGame" -> {
                            AppEnv.getString(R.string.InviteToJoinGame)
                        }
                        "ShareRoom" -> {
                            AppEnv.getString(CommonR.string.Invite_Friends_IM)
                        }
                        "GuildInvite" -> {
                            AppEnv.getString(CommonR.string.InviteJoinAgency_IMList)
                        }
                        "20" -> {
                            AppEnv.getString(CommonR.string.IM_ChatList_Gift)
                        }
                        else -> ""
                    }
                }
                else -> ""
            }
        }
        tips.text = msg
        // After 5000 ms timeToHide dismisses the popup. Every manual dismissal calls stopTimer()
        // so that this runnable does not fire later.
        mainHandler.postDelayed(timeToHide, 5000)
    }

    /**
     * Registering only while attached means the hide-on-event subscribers below act only while the
     * popup is in a window.
     */
    override fun onAttachedToWindow() {
        EventBus.register(this)
        super.onAttachedToWindow()
    }

    /**
     * Unregistering here balances the registration in onAttachedToWindow; the drag state is
     * cleared so the next show starts fresh.
     */
    override fun onDetachedFromWindow() {
        EventBus.unregister(this)
        startY = 0
        diffY = 0
        super.onDetachedFromWindow()
    }

    /**
     * Upward distance is startY minus the current rawY. For example, down at 500 and a move to 460
     * gives 40, which is over 30, so the popup hides with tracking reason 3. A downward drag
     * clamps to 0 and never dismisses. The result still comes from super, so clicks keep working.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.run {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    diffY = startY - rawY.toInt()
                    if (diffY < 0) {
                        diffY = 0
                    }
                    if (diffY > 30) {
                        hide()
                        stopTimer()
                        AnalyticsHelper.trackMsgPopHide(3)
                    }
                }
                // The release repeats the threshold check, because a fast swipe may deliver few
                // move events, then clears both values.
                MotionEvent.ACTION_UP -> {
                    if (diffY > 30) {
                        hide()
                        stopTimer()
                        AnalyticsHelper.trackMsgPopHide(3)
                    }
                    diffY = 0
                    startY = 0
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Each subscriber below dismisses the popup on the main thread: on logout, on a call starting,
     * on a video-call event, on a call invite and on a language change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: BindPhoneEvents.LogoutEvent) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartCall(event: StartCallEvent) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoInCall(event: JMEventProfile.ViewCallEvent) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteCall(event: JmCallsvcExt.NotifyPlayerCall) {
        hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangedEvent) {
        hide()
    }

    companion object {
        private const val TAG = "FloatMsgPopupTipsView"

        /**
         * Holds only the most recently installed float; each show() replaces it, and hide() and
         * isShowing() always act on that latest one.
         */
        private var control: IFxAppControl? = null

        /**
         * A single static Runnable, so stopTimer() can remove exactly the callback that init()
         * posted. Tracking reason 2 marks a timeout.
         */
        private val timeToHide: Runnable = Runnable {
            hide()
            AnalyticsHelper.trackMsgPopHide(2)
        }

        /**
         * Returns early while a video, audio or invite-call float is showing. Otherwise it clears
         * any pending timer from an earlier popup and builds a new 340×80 dp view on the
         * application context. FloatingX touch handling is turned off, so this view handles taps
         * and swipes itself.
         */
        fun show(data: IMMessage) {
            if (VideoCallFloatView.isShowing() or AudioCallFloatView.isShowing()) return
            if (InviteUserCallFloatView.isShowing()) return
            stopTimer()
            Logger.info(TAG, "start pop view======")
            val floatView = FloatMsgPopupTipsView(BaseApplication.getApplication())
            floatView.receiveMsg = data
            floatView.layoutParams = FrameLayout.LayoutParams(DensityUtil.dp(340f), DensityUtil.dp(80f)).apply {
                gravity = Gravity.CENTER
            }
            val builder = AppHelper.builder().apply {
                setLayoutView(floatView)
                setEnableTouch(false)
                setEnableAnimation(true)
                setAnimationImpl(object : FxAnimation() {
                    // Enters from a full height above its position: with a height of 200,
                    // translationY goes from -200 to the current value over 600 ms.
                    override fun fromAnimator(layout: FrameLayout?): Animator {
                        return ObjectAnimator.ofFloat(
                                layout,
                                "translationY",
                                -(layout?.height?.toFloat() ?: 0f),
                                layout?.translationY ?: 0f
                        ).setDuration(600)
                    }

                    // Leaves by the reverse path, from the current translationY to minus its
                    // height, over 400 ms.
                    override fun toAnimator(layout: FrameLayout?): Animator {
                        return ObjectAnimator.ofFloat(
                                layout,
                                "translationY",
                                layout?.translationY ?: 0f,
                                -(layout?.height?.toFloat() ?: 0f)
                        ).setDuration(400)
                    }
                })
                setManagerParams(
                        FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                )
            }
            // init() runs after install, so the child views are bound before the float is shown on
            // the top activity.
            control = FloatingX.install(builder.build())
            floatView.init()
            // The float is shown on whatever activity ActivityUtils reports as topmost at this
            // moment.
            val topActivity: Activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            control?.show(topActivity)
            AnalyticsHelper.trackMsgPopShow()
        }

        private fun stopTimer() {
            mainHandler.removeCallbacks(timeToHide)
        }

        /**
         * Cancelling is posted through runOnUi, so the timer, event subscribers and touch handlers
         * can all call this.
         */
        fun hide() {
            runOnUi {
                control?.cancel()
            }
        }

        /**
         * Reports false when no float has been installed yet.
         */
        fun isShowing(): Boolean {
            return control?.isShow() ?: false
        }
    }
}

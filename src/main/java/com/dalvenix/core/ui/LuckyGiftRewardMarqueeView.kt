/*
 * Shows a lucky-gift reward banner as a track view. showAward takes the notice out of a
 * MarqueeBean, and setupMarqueeView reads the room id and reward text, builds the styled message
 * and slides the container in over 300 ms. When that slide ends, mLeftOutTask is posted for
 * MARQUEE_DURATION, then leftOut slides the container off over 800 ms. After that,
 * onTrackBannerMoveEnd hides the container, clears isAnimating and tells mTrackListener. stopMove
 * and a click that changes room go straight to that end step, and detaching drops the pending
 * task. Message images load asynchronously, and mCurrentBuilder lets only the latest message's
 * image callbacks touch the text view.
 */
package com.dalvenix.core.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.init.AppEnv
import app.display2.DensityUtil
import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator
import app.text.span.CenteredDrawableSpan
import app.util.BitmapUtil

import com.dalsarel.core.ResourceTool
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.room.track.CommonBaseTrack
import com.tellalor.sing.app.room.track.MarqueeBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.DensityUtils
import com.dravivo.common.R

import java.util.regex.Pattern

import pb.nano.JmSystemExt

/**
 * 幸运礼物返奖跑马灯
 */
class LuckyGiftRewardMarqueeView @JvmOverloads constructor(context: Context) :
    CommonBaseTrack(context) {

    /**
     * MARQUEE_DURATION is how long, in ms, the banner rests between slide-in and slide-out.
     * PATTERN matches one-digit placeholders such as {p0} or {s3}, so a placeholder like {p10} is
     * never matched.
     */
    companion object {
        const val TAG = "LuckyGiftRewardMarqueeView"
        const val MARQUEE_DURATION = 5000L
        private const val PATTERN = "\\{[ps]\\d\\}"
    }

    private var mTrackContainer: ConstraintLayout? = null
    private var mMarqueeIconIV: SVGAImageView? = null
    private var mAvatarIV: ImageView? = null
    private var mMarqueeContentTV: TextView? = null
    private var mMarqueeBgIV: SVGAImageView? = null
    private var mRewardTimesTV: TextView? = null

    /**
     * Set when a notice is shown and cleared only in onTrackBannerMoveEnd; isAnimating() reports
     * it to the caller.
     */
    private var isAnimating = false
    /**
     * Natural width of the container, recorded on slide-in and used by leftOut as the slide-out
     * distance.
     */
    private var mMarqueeContainerWidth = 0f

    /**
     * Room opened on click, where 0 means no jump. It keeps the previous notice's value when a new
     * notice has no numeric room id.
     */
    private var mRoomId: Long = 0L

    /**
     * Builder of the latest message; image callbacks compare against it so that a late load from
     * an older notice does not overwrite newer text.
     */
    private var mCurrentBuilder: SpannableStringBuilder? = null

    override fun getMarqueeLayoutResId(): Int {
        return R.layout.layout_lucky_gift_reward_marquee
    }

    override fun onInitView() {
        mTrackContainer = findViewById(R.id.marqueeContainer)
        mMarqueeIconIV = findViewById(R.id.marqueeIconIV)
        mAvatarIV = findViewById(R.id.avatarIV)
        mMarqueeContentTV = findViewById(R.id.marqueeContentTV)
        mMarqueeBgIV = findViewById(R.id.marqueeBgIV)
        mRewardTimesTV = findViewById(R.id.rewardTimesTV)

        // Navigates only to a valid room other than the current one, then ends the banner at once
        // instead of waiting for the slide-out.
        mTrackContainer?.setOnClickListener {
            Logger.info(TAG, "点击Marquee跳转房间Id=$mRoomId")
            if (mRoomId > 0 && ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().roomInfo.roomId != mRoomId) {
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(mRoomId)
                stopMove()
            }
        }

    }

    /**
     * A MarqueeBean without a systemNotice is ignored, so isAnimating stays unchanged and no
     * finish callback is sent.
     */
    override fun showAward(marqueeBean: MarqueeBean) {
        Logger.debug(TAG, "showAward---幸运礼物返奖跑马灯")
        marqueeBean.systemNotice?.let {
            setupMarqueeView(it)
        }
    }

    /**
     * Builds the banner text in two passes over a template chosen by locale: attackArgs[0] for
     * Arabic, attackArgs[1] otherwise. In the first pass, {p0} loads args[0] as a circle avatar
     * into mAvatarIV and is deleted, and each {sN} is replaced by args[N] and remembered. The
     * second pass turns each remaining {pN} into an image span loaded from args[N]. Example: "{p0}
     * won {s1} {p2}" with args [a, "Gold", g] gives " won Gold {p2}", with Gold colored and {p2}
     * later drawn as image g.
     */
    private fun getValueBannerContent(systemNotice: JmSystemExt.JMSystemNotice): CharSequence {
        var backpackName = systemNotice.attackArgs[0]
        if (!isLocalAr()) { //local is not arab
            backpackName = systemNotice.attackArgs[1]
        }
        Logger.info(TAG, "BannerTrack---content=$backpackName")
        val pattern = Pattern.compile(PATTERN)
        val matcher = pattern.matcher(backpackName)
        val groupCount = matcher.groupCount()
        var finalContent = backpackName
        finalContent = StringBuilder(finalContent).toString()
        val replaceList: MutableList<String> = ArrayList()
        // Matching runs over the original template while replacement uses String.replace, which
        // changes every copy of a key at once. A repeated placeholder therefore has nothing left
        // to change on its later matches.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val key = backpackName.substring(start, end)
            if (key.contains("p")) {
                //{p0}
                val index = key.indexOf("p")
                val substring = key.substring(index + 1, index + 2)
                val i = substring.toInt();
                if (i == 0) {
                    GlideLoader.loadCircleAvatar(mAvatarIV, JMPathData.getHeadImgUrl(systemNotice.args[i]))
                    finalContent = finalContent.replace(key, "")
                } else {
                    if (i == groupCount - 1) {
                        finalContent = finalContent.replace(key, "")
                    }
                }
            } else if (key.contains("s")) {
                //{s1}， {s2}
                val index = key.indexOf("s")
                val substring = key.substring(index + 1, index + 2)
                val i = substring.toInt()
                // args must hold an entry at index N for every {sN} in the template, or this
                // lookup throws.
                val rep = systemNotice.args[i]
                finalContent = finalContent.replace(key, rep)
                replaceList.add(systemNotice.args[i])
            }
        }
        Logger.info(TAG, "BannerTrack---替换后finalContent:$finalContent")
        var builder = SpannableStringBuilder(finalContent)
        // Recorded before any image load starts, so callbacks from this call can tell whether a
        // newer message has replaced it.
        mCurrentBuilder = builder
        val pattern2 = Pattern.compile(PATTERN)
        val matcher2 = pattern2.matcher(builder.toString())
        Logger.info(TAG, "BannerTrack---groupCount=" + matcher2.groupCount())
        var removed = 0
        // Matches run over the unchanged string while the builder shrinks as placeholders are
        // deleted. The variable removed holds the number of characters deleted so far, and each
        // builder offset is shifted back by it.
        while (matcher2.find()) {
            val start = matcher2.start()
            val end = matcher2.end()
            val key = finalContent.substring(start, end)
            if (key.contains("p")) {
                val index = key.indexOf("p")
                val substring = key.substring(index + 1, index + 2)
                val argIndex = substring.toInt()
                Logger.info(TAG, "BannerTrack---index=$argIndex")
                val imageName = systemNotice.args[argIndex]
                // type 2 notices drop this placeholder without an image
                if (systemNotice.type == 2 && argIndex == systemNotice.args.size - 2) {
                    // Example: deleting a 4-character {p3} at 10..14 adds 4 to removed, so a
                    // following match at 20..24 maps to 16..20 in the builder.
                    builder.replace(start - removed, end - removed, "")
                    removed += end - start
                    continue
                }
                // Captured now because the load callback may run after the loop has made more
                // deletions. Those deletions all lie after this range, so the range stays valid.
                val spanStart = start - removed
                val spanEnd = end - removed
                val url = JMPathData.getOssCdnAlphaUrl(imageName)
                // Each image is scaled to 25 by 25 dp and set as a centered drawable span over the
                // placeholder. The placeholder characters stay in the builder but are drawn as the
                // image.
                GlideLoader.loadBitmap(url) { bitmap ->
                    val scaleBitmap = BitmapUtil.scaleBitmap(
                        bitmap,
                        DensityUtils.dp2px(25f),
                        DensityUtils.dp2px(25f)
                    )
                    builder.setSpan(
                        CenteredDrawableSpan(
                            BaseApplication.getApplication(),
                            scaleBitmap
                        ), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The identity check drops this update when a newer message has since become
                    // current.
                    mMarqueeContentTV?.post {
                        if (mCurrentBuilder !== builder) return@post
                        mMarqueeContentTV?.text = builder
                        mMarqueeContentTV?.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }
        // Colors the first occurrence of each substituted value. If the same text appears earlier
        // in the message, that earlier spot is colored instead.
        if (replaceList.isNotEmpty()) {
            for (item in replaceList) {
                val index: Int = builder.indexOf(item)
                if (index >= 0) {
                    builder.setSpan(
                        ForegroundColorSpan(AppEnv.getColor(R.color.c_f4d14f)),
                        index,
                        index + item.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Shows the text at once, with unloaded placeholders still visible as plain text. Each
        // posted image update sets the text again with its span.
        mMarqueeContentTV?.text = builder
        return builder
    }

    /**
     * Kept as a single instance so that removeCallbacks in stopMove and onDetachedFromWindow can
     * cancel the pending slide-out.
     */
    private val mLeftOutTask = Runnable { leftOut() }
    /**
     * Moves the container from 3 dp to one container width off the left edge, or off the right
     * edge for Arabic layout, over 800 ms. Without fillAfter it then snaps back, and the end step
     * hides it.
     */
    private fun leftOut() {
        val fromX = DensityUtil.dp2px(3f).toFloat()
        val toX = mMarqueeContainerWidth.let { if (isLocalAr()) it else -it }
        val slideAnim = TranslateAnimation(fromX, toX, 0f, 0f)
        slideAnim.duration = 800
        slideAnim.fillAfter = false
        mTrackContainer?.startAnimation(slideAnim)
        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                onTrackBannerMoveEnd()
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Shared end step for the slide-out, stopMove and a room-change click. It removes any
     * animation, hides the container and clears isAnimating. It notifies the listener on every
     * call.
     */
    private fun onTrackBannerMoveEnd() {
        mTrackContainer?.clearAnimation()
        mTrackContainer?.visibility = GONE
        isAnimating = false
        mTrackListener?.onTrackAnimFinish()
    }

    /**
     * Pulses the gift icon and the reward-times text together, scaling both from 1.4 to 1.0 over
     * one second. The same PropertyValuesHolder pair drives both animators.
     */
    private fun playMarqueeIconAnim() {
        val maxScale = 1.4f
        val durationIG = 1000L
        val scaleX: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", maxScale, 1.0f)
        val scaleY: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", maxScale, 1.0f)
        val imageGiftScale: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(mMarqueeIconIV, scaleX, scaleY)
        val rewardTimesScale: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(mRewardTimesTV, scaleX, scaleY)
        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.playTogether(imageGiftScale, rewardTimesScale)
        animatorSet.duration = durationIG
        animatorSet.start()
    }

    private fun setupMarqueeView(systemNotice: JmSystemExt.JMSystemNotice) {
        Logger.debug(TAG, "setupMarqueeView")
        isAnimating = true

        if (isLocalAr()) {
            mMarqueeContentTV?.textDirection = View.TEXT_DIRECTION_RTL
            mMarqueeBgIV?.scaleX = -1f
        }
        // Needs at least four attackArgs. Index 2 becomes the room id only if it is all digits,
        // and index 3 becomes the reward-times text; with fewer entries, both keep their earlier
        // values.
        if (systemNotice.attackArgs != null && systemNotice.attackArgs.size > 3) {
            if (!TextUtils.isEmpty(systemNotice.attackArgs[2]) && TextUtils.isDigitsOnly(systemNotice.attackArgs[2])) {
                mRoomId = systemNotice.attackArgs[2].toLong()
            }
            if (!TextUtils.isEmpty(systemNotice.attackArgs[3])) {
                mRewardTimesTV?.text = systemNotice.attackArgs[3]
            }
        }
        // Posted so the background has been measured first. The avatar becomes a square sized from
        // the background height; for example, a height of 160 px gives topMargin 57, a side of 66
        // and marginStart 52.
        mMarqueeBgIV?.post {
            mMarqueeBgIV?.let { bgIV ->
                val lp = bgIV.layoutParams
                val bgHeight = bgIV.measuredHeight.toDouble()
                mAvatarIV?.let { iconIV ->
                    (iconIV.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = (0.35625 * bgHeight).toInt()
                        width = (0.4125 * bgHeight).toInt()
                        height = width
                        marginStart = (bgHeight * 0.325).toInt()
                        iconIV.layoutParams = this
                    }
                }
            }
        }
        getValueBannerContent(systemNotice)
        mMarqueeContentTV?.requestFocus()

        mTrackContainer?.visibility = VISIBLE

        //定义起点和终点
        var fromX = SysEnv.SCREEN_WIDTH
        var toX = DensityUtil.dp2px(3f)
        if (isLocalAr()) {
            fromX = -(SysEnv.SCREEN_WIDTH - ResourceTool.px2dp(3f))
            toX = 0
        }
        // Measuring with zero specs, which means unspecified, gives the content's natural width
        // rather than a width limited by the parent.
        mTrackContainer?.measure(0, 0)
        mTrackContainer?.let { mMarqueeContainerWidth = it.measuredWidth.toFloat() }
        //启动动画
        val slideAnim = TranslateAnimation(fromX.toFloat(), toX.toFloat(), 0f, 0f)
        slideAnim.duration = 300
        // fillAfter holds the end position until the listener clears the animation. A
        // TranslateAnimation does not move the layout, so the container then rests at its layout
        // position.
        slideAnim.fillAfter = true
        mTrackContainer?.startAnimation(slideAnim)
        slideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // slide out after MARQUEE_DURATION
                mTrackContainer?.clearAnimation()
                // The slide-out starts MARQUEE_DURATION after the slide-in ends, so a full cycle
                // lasts about 300 + 5000 + 800 ms.
                mTrackContainer?.postDelayed(mLeftOutTask, MARQUEE_DURATION)
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    override fun isAnimating(): Boolean {
        return isAnimating
    }

    /**
     * Cancels the pending slide-out and ends the banner without animation.
     */
    override fun stopMove() {
        mTrackContainer?.removeCallbacks(mLeftOutTask)
        onTrackBannerMoveEnd()
    }

    /**
     * Sets this view's top margin to 500 px in PK mode and to 72 dp otherwise.
     */
    override fun adjustTrackLocation(isPK: Boolean) {
        (layoutParams as FrameLayout.LayoutParams).apply {
            if (isPK) {
                setMargins(0, 500, 0, 0)
            } else {
                setMargins(0, DensityUtil.dp2px(72F), 0, 0)
            }
            layoutParams = this
        }
    }

    /**
     * Drops the pending slide-out so that it cannot run after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        mTrackContainer?.removeCallbacks(mLeftOutTask)
        super.onDetachedFromWindow()
    }
}

/*
 * Shows a top-of-screen gift banner: an animated (VAP or MP4) or still image background, text that
 * fades in and scrolls, and a tap that enters the banner's room. showAward hands the bean to
 * startMove, which picks the background type, resolves or downloads the animation file, then calls
 * slideIn. slideIn slides the container in, starts the text scroll and schedules the text
 * fade-out. For images it also schedules leftOut; for animations, the player's end callback calls
 * leftOut. leftOut slides the banner away and ends in onTrackBannerMoveEnd, which hides it, clears
 * isAnimation and notifies mTrackListener.
 */
package com.tellalor.sing.app.gift.track

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.dalsarel.core.ResourceTool
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.gift.gifteffect.RoomGiftAnimationListener
import com.tellalor.sing.app.gift.gifteffect.RoomVapAnimView
import com.tellalor.sing.app.room.track.CommonBaseTrack
import com.tellalor.sing.app.room.track.MarqueeBean
import com.tellalor.sing.app.room.track.TopGiftMarqueeInfoBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.GiftResourceDownloader
import com.tellalor.sing.service.gift.JQResManager
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R

import app.display2.DensityUtil
import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator
import app.util.LocaleUtils

import java.io.File

import kotlinx.coroutines.launch

/**
 * 顶部礼物跑马灯
 */
class TopGiftMarqueeView(
    context: Context
) : CommonBaseTrack(context) {
    /**
     * All values are in milliseconds. The text scroll uses TOP_GIFT_MARQUEE_TEXT_DURATION through
     * mDuration, and the two 7000 ms delays are counted from the end of the slide-in, not from
     * showAward.
     */
    companion object {
        //顶部礼物跑马灯数据移动动画时长
        const val TOP_GIFT_MARQUEE_ANIMATION_DURATION = 10000L
        //顶部礼物跑马灯文字效果动画时长
        const val TOP_GIFT_MARQUEE_TEXT_DURATION = 6000L

        //顶部礼物跑马灯文本进入时长
        const val FADE_IN_DURATION = 500L
        //顶部礼物跑马灯文本进入内容展示时长
        const val CONTENT_TEXT_OUT_DELAY = 7000L

        //顶部礼物跑马灯文本消失时长
        const val FADE_OUT_DURATION = 1000L
        //顶部礼物跑马灯离场偏移时长
        const val LEFT_OUT_DELAY = 7000L

        const val TAG: String = "TopGiftMarqueeView"

        private const val GIFT_ICON: String = "#GiftIcon"
    }

    /**
     * Plays VAP or MP4 backgrounds; its end callback is what triggers leftOut for those banners.
     */
    internal var vapAnimView: RoomVapAnimView? = null

    private var topGiftMarqueeBgIV: ImageView? = null
    /**
     * The whole banner: slideIn and leftOut move it, and onTrackBannerMoveEnd hides it with GONE.
     */
    private var mTrackContainer: FrameLayout? = null

    // 是否已从窗口分离
    internal var mDetachedFromWidow: Boolean = false
    /**
     * Set true at the start of startMove and set false only in onTrackBannerMoveEnd; isAnimating
     * reports it.
     */
    private var isAnimation: Boolean = false

    /*** 顶部礼物跑马灯 */
    private var mTopGiftMarqueeContainer: ConstraintLayout? = null
    private var mContentTV: TextView? = null
    private var mMarqueeContentContainer: LinearLayout? = null
    private var mHorizontalScrollView: HorizontalScrollView? = null

    /** 跑马灯动效间隔*/
    private var mDuration = TOP_GIFT_MARQUEE_TEXT_DURATION

    /** 房间 id */
    private var mRoomId: Long = 0
    /**
     * Written by slideIn as the screen width and read by leftOut as the exit distance, so leftOut
     * relies on slideIn having run first.
     */
    private var mTrackContainerWidth = 0f

    override fun getMarqueeLayoutResId(): Int {
        return R.layout.top_gift_marquee_view
    }

    override fun onInitView() {
        mTrackContainer = findViewById(R.id.flMarqueeContainer)
        topGiftMarqueeBgIV = findViewById(R.id.topGiftMarqueeBgIV)
        vapAnimView = findViewById(R.id.vapAnimView)
        mMarqueeContentContainer = findViewById(R.id.marqueeLine)
        mTopGiftMarqueeContainer = findViewById(R.id.top_gift_marquee_container)
        mContentTV = findViewById(R.id.contentTV)
        // Navigation happens only when the current session is in a different room, so tapping a
        // banner for the room already open does nothing beyond logging.
        mTopGiftMarqueeContainer?.setOnClickListener {
            Logger.infoFormatted(TAG, " enter room id=%d", mRoomId)
            val roomService = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
            if (roomService.getRoomInfo().getRoomId() != mRoomId) {
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(mRoomId)
            }
        }

        mHorizontalScrollView = findViewById<View>(R.id.horizontal_scroll_view) as HorizontalScrollView
        // Runs after layout so layoutParams is set. On a 1080 px wide screen, the width becomes
        // 685 (1080 × 0.6346) and the bottom margin becomes 177 (1080 × 5 / 9 × 0.2966 = 177.96,
        // truncated).
        mHorizontalScrollView?.post {
            mHorizontalScrollView?.let {
                val layoutParams: ViewGroup.MarginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                // 计算满足条件的宽度
                val desiredWidth = (DensityUtil.getScreenWidth() * 0.6346f).toInt()
                // 设置宽度到LayoutParams
                layoutParams.width = desiredWidth
                val desiredHeight =
                    DensityUtil.getScreenWidth() * 5f / 9 * 0.2966F
                layoutParams.bottomMargin = desiredHeight.toInt()
                // 将新的LayoutParams应用到View
                it.layoutParams = layoutParams
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cleared again on re-attach so a later download is not dropped for an earlier detach.
        mDetachedFromWidow = false
    }

    override fun onDetachedFromWindow() {
        // The download coroutine in startMove checks this flag and ends the banner instead of
        // playing into a view that has left the window.
        mDetachedFromWidow = true
        super.onDetachedFromWindow()
    }

    override fun showAward(marqueeBean: MarqueeBean) {
        Logger.debug(TAG, "showAward---显示礼物跑马灯")
        // 顶部礼物跑马灯 开始动效
        val topGiftMarqueeInfoBean = marqueeBean.topGiftMarqueeInfoBean
        // A bean without topGiftMarqueeInfoBean is ignored, and isAnimation stays unchanged.
        if (topGiftMarqueeInfoBean != null) {
            startMove(topGiftMarqueeInfoBean)
        }
    }

    override fun isAnimating(): Boolean {
        return isAnimation
    }

    override fun adjustTrackLocation(isFixedPosition: Boolean) {
        // The cast assumes the parent is a FrameLayout. The fixed position uses a raw 500 px top
        // margin; otherwise the banner sits just below the status bar.
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        if (isFixedPosition) {
            layoutParams.setMargins(0, 500, 0, 0)
        } else {
            layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
        }

        setLayoutParams(layoutParams)
    }


    /**
     * The background type is chosen from backgroundUrl. An animation is played from a local file,
     * either cached or downloaded first. An image is loaded straight from its URL.
     */
    private fun startMove(topGiftMarqueeInfoBean: TopGiftMarqueeInfoBean) {
        isAnimation = true
        mRoomId = topGiftMarqueeInfoBean.roomId
        mTrackContainer?.visibility = View.VISIBLE
        if (LocaleUtils.getLanguage() == "ar") {
            mContentTV?.textDirection = View.TEXT_DIRECTION_RTL
        }
        // An empty URL returns here, after the container was shown and isAnimation was set,
        // without starting any background or slide-in.
        if (TextUtils.isEmpty(topGiftMarqueeInfoBean.backgroundUrl)) {
            return
        }
        // This is a substring test, so ".mp4" anywhere in the URL, including a query string,
        // selects the animation path.
        if (topGiftMarqueeInfoBean.backgroundUrl.contains(".vap")
            || topGiftMarqueeInfoBean.backgroundUrl.contains(".mp4")
        ) {
            vapAnimView?.visibility = View.VISIBLE

            vapAnimView?.setRoomGiftAnimationListener(object : RoomGiftAnimationListener {

                override fun onGiftAnimationEnd() {
                    leftOut()
                }
            })
            val url = JMPathData.getOssCdnUrl(topGiftMarqueeInfoBean.backgroundUrl)
            var path = ""

            // A cache entry whose local path is empty or whose file no longer exists ends the
            // banner at once instead of downloading again.
            if (JQResManager.checkVAPResIsExist(url)) {
                path = JQResManager.getVAPLocalPath(url) ?: ""
                if (TextUtils.isEmpty(path) || !File(path).exists()) {
                    onTrackBannerMoveEnd()
                    return
                }
                slideIn(topGiftMarqueeInfoBean)
                vapAnimView?.start(path, url, topGiftMarqueeInfoBean.animDynamicKeyValues)
            } else {
                // The coroutine runs in the view tree's lifecycle scope; when no lifecycle owner
                // is found, nothing is launched. A successful download sets path, and a failure
                // ends the banner.
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    JQResManager.downloadRes(url, GiftResourceDownloader.vapPath)
                        .getOrNull()?.let {
                            path = it
                        } ?: kotlin.run {
                        onTrackBannerMoveEnd()
                    }

                    // This re-check after the suspension also catches the view being detached
                    // while the download ran.
                    if (TextUtils.isEmpty(path) || !File(path).exists()
                        || mDetachedFromWidow
                    ) {
                        onTrackBannerMoveEnd()
                        return@launch
                    }
                    slideIn(topGiftMarqueeInfoBean)
                    vapAnimView?.start(path, url, topGiftMarqueeInfoBean.animDynamicKeyValues)
                }
            }
        } else if (isImageUrl(topGiftMarqueeInfoBean.backgroundUrl)) {
            topGiftMarqueeBgIV?.visibility = View.VISIBLE
            //设置图片
            GlideLoader.loadImage(
                topGiftMarqueeBgIV,
                JMPathData.getOssCdnUrl(topGiftMarqueeInfoBean.backgroundUrl)
            )

            // An image has no end callback; slideIn's own timer gives its exit.
            slideIn(topGiftMarqueeInfoBean)
        }

    }

    //识别Url是否是图片
    private fun isImageUrl(url: String?): Boolean {
        // The extension comes from MimeTypeMap and is compared ignoring case, so a URL ending in
        // a.PNG counts as an image.
        if (TextUtils.isEmpty(url)) {
            return false
        }

        // 获取URL中的文件扩展名
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)

        // 如果扩展名属于常见的图片格式，则返回true，否则返回false
        return ("jpg".equals(extension, ignoreCase = true)
                || "jpeg".equals(extension, ignoreCase = true)
                || "png".equals(extension, ignoreCase = true)
                || "gif".equals(extension, ignoreCase = true)
                || "bmp".equals(extension, ignoreCase = true))
    }

    internal fun slideIn(topGiftMarqueeInfoBean: TopGiftMarqueeInfoBean) {
        //内容文本显示
        mContentTV?.text = topGiftMarqueeInfoBean.marqueeText
        // The text starts transparent and fades to full opacity over 500 ms while the banner
        // slides in.
        mContentTV?.alpha = 0f
        mContentTV?.animate()?.apply {
            this.duration = FADE_IN_DURATION
            this.alpha(1f)
        }

        // In left-to-right locales the banner starts one screen width off the right edge and
        // settles near zero. In Arabic it starts off the left edge and settles at exactly zero.
        var endPositionXOne = SysEnv.SCREEN_WIDTH
        var endPositionXTwo = ResourceTool.px2dp(3f)

        if (isLocalAr()) {
            endPositionXOne = -(SysEnv.SCREEN_WIDTH - ResourceTool.px2dp(3f))
            endPositionXTwo = 0
        }

        // Stored here for leftOut, which needs the same distance to move the banner fully off
        // screen.
        mTrackContainerWidth = DensityUtil.getScreenWidth().toFloat()

        // This is a property animation on translationX, so the banner keeps its settled position
        // after the 300 ms slide.
        val translationAnimator = ObjectAnimator.ofFloat(
            mTrackContainer,
            "translationX",
            endPositionXOne.toFloat(),
            endPositionXTwo.toFloat()
        ).apply {
            this.duration = 300
        }


        translationAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Animation started
            }

            // The text scroll starts only once the banner has settled. At 7000 ms the text fades
            // over 1000 ms while an image's 800 ms exit runs, so the two overlap. A VAP or MP4
            // marquee gets no timed exit: it leaves when its animation ends.
            override fun onAnimationEnd(animation: Animator) {
                // This removes any view Animation still attached, such as a previous leftOut,
                // before the text scroll starts.
                mTrackContainer?.clearAnimation()
                scrollEffect()

                // These runnables are posted on this view and run 7000 ms after the slide-in ends.
                postDelayed({
                    mContentTV?.animate()?.apply {
                        this.duration = FADE_OUT_DURATION
                        this.alpha(0f)
                    }
                }, CONTENT_TEXT_OUT_DELAY)

                if (!topGiftMarqueeInfoBean.backgroundUrl.contains(".vap")
                    && !topGiftMarqueeInfoBean.backgroundUrl.contains(".mp4")
                ) {
                    postDelayed({
                        leftOut()
                    },LEFT_OUT_DELAY)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // Animation canceled
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Animation repeated
            }
        })

        translationAnimator.start()

    }

    /**
     * leftOut uses a view TranslateAnimation rather than a property animator, starting from
     * dp2px(3). With fillAfter false, the view is drawn back at its laid-out position afterward,
     * and onTrackBannerMoveEnd then hides it with GONE.
     */
    private fun leftOut() {

        //外部平移
        var endPositionXTwo = -mTrackContainerWidth
        if (isLocalAr()) {
            // In Arabic the banner exits to the right instead of the left.
            endPositionXTwo = mTrackContainerWidth
        }

        val leftOutAnimation = TranslateAnimation(
            DensityUtil.dp2px(3f).toFloat(),
            endPositionXTwo,
            0f,
            0f
        )
        leftOutAnimation.duration = 800
        leftOutAnimation.fillAfter = false
        mTrackContainer?.startAnimation(leftOutAnimation)

        leftOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The 800 ms exit ends the marquee cycle here.
                onTrackBannerMoveEnd()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    override fun stopMove() {
        // An external stop skips the exit animation and ends the banner immediately.
        onTrackBannerMoveEnd()
    }

    internal fun onTrackBannerMoveEnd() {
        // Views are cleared and hidden before mTrackListener is notified, so the banner is already
        // hidden when the listener runs.
        mTrackContainer?.clearAnimation()
        mMarqueeContentContainer?.clearAnimation()
        mTrackContainer?.visibility = GONE
        isAnimation = false
        mTrackListener?.onTrackAnimFinish()
    }

    /**
     * 文字滚动效果
     */
    private fun scrollEffect() {
        // The content is measured with UNSPECIFIED so it reports its full unclipped width. The
        // distance is that width minus the scroll view's width: with content 900 px and view 685
        // px, the text moves −215 px over 6000 ms.
        val spec = MeasureSpec.makeMeasureSpec(
            0,
            MeasureSpec.UNSPECIFIED
        )
        mMarqueeContentContainer?.measure(spec, spec)
        val w = mMarqueeContentContainer?.measuredWidth ?: 0
        mMarqueeContentContainer?.translationX = 0F
        mContentTV?.translationX = 0F
        val containerWidth = mHorizontalScrollView?.measuredWidth ?: 0
        val endRtlPosition: Float
        if (LocaleUtils.getLanguage() != "ar") {
            endRtlPosition = -(w - containerWidth).toFloat()
        } else {
            endRtlPosition = (w - containerWidth).toFloat()
            // In Arabic the scroll view is first scrolled to its far end, and the content then
            // translates by a positive amount.
            mHorizontalScrollView?.scrollTo(w - containerWidth, 0)
        }
        mMarqueeContentContainer?.animate()?.setDuration(mDuration)
            ?.translationX(endRtlPosition)
    }
}

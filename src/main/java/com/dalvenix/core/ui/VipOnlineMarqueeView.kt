/*
 * Shows a one-off banner announcing that a VIP user came online, sliding it in, holding it, then
 * sliding it out. showAward hands the event to setupMarqueeView, which fills the avatar, nickname,
 * notice text and background, then starts a 300 ms slide-in. When the slide-in ends, mLeftOutTask
 * is posted for VIP_ONLINE_DURATION. leftOut then runs an 800 ms slide-out that ends in
 * onTrackBannerMoveEnd. The isAnimating flag is set at the start of setup and cleared only in
 * onTrackBannerMoveEnd, which also hides the container and notifies mTrackListener; stopMove and
 * detaching from the window cancel the pending slide-out.
 */
package com.dalvenix.core.ui

import android.content.Context
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.display2.DensityUtil
import app.init.AppEnv
import app.lifecycle.SupportActivityUtil
import app.log.Logger
import com.dalsarel.core.ResourceTool
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.room.track.CommonBaseTrack
import com.tellalor.sing.app.room.track.MarqueeBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.JQResManager
import com.dravivo.common.R
import pb.nano.JmRoomExt
import report.CrashReporter
import java.io.FileInputStream
import java.net.URL

/**
 * @describe VIP上线全服通知跑马灯View
 */
class VipOnlineMarqueeView(context: Context) : CommonBaseTrack(context) {

    companion object {
        const val TAG = "MarqueeView"

        /** VIP上线 Marquee 显示时长(ms) */
        const val VIP_ONLINE_DURATION = 3000L
    }

    /**
     * Root of the banner; it is the view that is shown, hidden, translated and used to post the
     * delayed slide-out.
     */
    private var mTrackContainer: FrameLayout? = null

    private var mVipAvatarIV: ImageView? = null

    private var mVipNicknameTV: TextView? = null

    private var mVipOnlineNoticeTV: TextView? = null

    private var vipMedalIV: SVGAImageView? = null

    private var mMarqueeBgIV: SVGAImageView? = null

    /**
     * Filled from an unconstrained measure of the container during setup.
     */
    private var mMarqueeContainerWidth: Float = 0F

    /**
     * True from the start of setupMarqueeView until onTrackBannerMoveEnd, and reported through
     * isAnimating().
     */
    private var isAnimating = false

    /**
     * Cancels a slide-out that is still waiting, then ends the banner at once without playing the
     * slide-out animation.
     */
    override fun stopMove() {
        mTrackContainer?.removeCallbacks(mLeftOutTask)
        onTrackBannerMoveEnd()
    }

    override fun getMarqueeLayoutResId(): Int {
        return R.layout.layout_vip_online_marquee
    }

    override fun isAnimating(): Boolean {
        return isAnimating
    }

    override fun onInitView() {
        mTrackContainer = findViewById(R.id.marqueeContainer)
        vipMedalIV = findViewById(R.id.vipMedalIV)
        mVipAvatarIV = findViewById(R.id.vipAvatarIV)
        mVipNicknameTV = findViewById(R.id.vipNicknameTV)
        mVipOnlineNoticeTV = findViewById(R.id.vipOnlineNoticeTV)
        mMarqueeBgIV = findViewById(R.id.marqueeBgIV)
    }

    override fun showAward(marqueeBean: MarqueeBean) {
        //VIP上线全服通知跑马灯
        Logger.debug(TAG, "showAward---VIP上线全服跑马灯")
        // A bean without a VIP-online event shows nothing, and isAnimating stays unchanged.
        marqueeBean.vipOnlineEvent?.let { setupMarqueeView(it) }
    }

    override fun onDetachedFromWindow() {
        // Drops the pending slide-out so leftOut cannot run after the view has left the window.
        mTrackContainer?.removeCallbacks(mLeftOutTask)
        super.onDetachedFromWindow()
    }

    override fun adjustTrackLocation(isTopTrack: Boolean) {
        // Assumes the parent gives margin layout params; any other type makes this cast throw.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        if (isTopTrack) {
            // The top track uses a raw 500 px offset, while the other track uses 72 dp converted
            // to pixels.
            params.setMargins(0, 500, 0, 0)
        } else {
            params.setMargins(0, DensityUtil.dip2px(72f), 0, 0)
        }
        layoutParams = params
    }

    /**
     * 配置跑马灯内容
     */
    private fun setupMarqueeView(data: JmRoomExt.BroadcastRoomVipOnline) {
        // Set before any loading, so callers see the banner as busy even while images are still
        // arriving.
        isAnimating = true

        //设置用户头像
        GlideLoader.loadCircleAvatar(mVipAvatarIV, JMPathData.getOssCdnUrl(data.icon))

        //设置动态背景
        mMarqueeBgIV?.post {
            // Posted so it runs after layout, once measuredWidth is known. For example, a width of
            // 1000 gives a height of 226. The avatar then gets a 98 top margin, a 79 square size
            // and a 119 start margin.
            mMarqueeBgIV?.let {
                val params = it.layoutParams
                //按背景宽度比例设置背景高度
                val marqueeBgIVHeight = (it.measuredWidth * 0.2266).toInt()
                params.height = marqueeBgIVHeight
                it.layoutParams = params

                //按背景高度比例设置头像尺寸与边距
                mVipAvatarIV?.let { vipAvatarIV ->
                    val vipAvatarIVParams = vipAvatarIV.layoutParams
                    val iParams = vipAvatarIVParams as ViewGroup.MarginLayoutParams

                    iParams.topMargin = (marqueeBgIVHeight * 0.4353).toInt()

                    val avatarWidth = marqueeBgIVHeight * 0.3529
                    iParams.height = avatarWidth.toInt()
                    iParams.width = avatarWidth.toInt()

                    iParams.marginStart = (marqueeBgIVHeight * 0.5294).toInt()
                    vipAvatarIV.layoutParams = iParams
                }
            }
        }

        //设置名称
        mVipNicknameTV?.text = data.nickname
        //设置通知内容
        mVipOnlineNoticeTV?.text =
            AppEnv.getFormattedString(R.string.VipIsOnline, data.vipLevel.toString())
        //顶部背景
        val marqueeBgUrl = JMPathData.getOssCdnResourceUrl(data.effectBg)
        Logger.debug(TAG, "marqueeBgUrl=$marqueeBgUrl")

        //isLocalAr()时进行左右镜像翻转
        if (isLocalAr()) {
            // Mirrors only the background image. The avatar and text are not flipped.
            mMarqueeBgIV?.scaleX = -1f
        }

        // A case-insensitive substring check picks the SVGA player; any other URL is loaded as a
        // still image with the bundled fallback.
        if (marqueeBgUrl.lowercase().contains(".svga")) {
            loadAnimation(mMarqueeBgIV, marqueeBgUrl)
        } else {
            GlideLoader.loadImage(mMarqueeBgIV, marqueeBgUrl, R.mipmap.img_vip_online_notice_bg)
        }

        //由右侧到左侧开始展示
        mTrackContainer?.visibility = VISIBLE

        // By default the banner enters from the right screen edge and stops 3 dp from the left. In
        // the mirrored case it starts off to the left and stops at 0.
        var fromX = SysEnv.SCREEN_WIDTH
        var toX = DensityUtil.dip2px(3f)

        if (isLocalAr()) {
            fromX = -(SysEnv.SCREEN_WIDTH - ResourceTool.px2dp(3f))
            toX = 0
        }

        // Passing 0 for both specs measures the container without constraints, so its natural
        // content width is used.
        mTrackContainer?.measure(0, 0)
        mTrackContainer?.let {
            mMarqueeContainerWidth = it.measuredWidth.toFloat()
        }
        val inAnim = TranslateAnimation(fromX.toFloat(), toX.toFloat(), 0f, 0f)
        inAnim.duration = 300
        // fillAfter keeps the banner at its end position until clearAnimation in onAnimationEnd.
        inAnim.fillAfter = true
        mTrackContainer?.startAnimation(inAnim)
        inAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The hold of VIP_ONLINE_DURATION starts only after the slide-in ends, so the
                // banner stays up about 300 ms plus 3000 ms before it leaves.
                mTrackContainer?.clearAnimation()
                //延迟开始向左侧滑出
                mTrackContainer?.postDelayed(mLeftOutTask, VIP_ONLINE_DURATION)
            }
        })
    }

    /** 跑马灯向左侧滑出 */
    private val mLeftOutTask = Runnable { leftOut() }
    private fun leftOut() {
        val fromX = DensityUtil.dip2px(3f).toFloat()
        // Moves the banner one screen width to the left, or to the right when mirrored, always
        // starting from the same 3 dp offset.
        var toX = -DensityUtil.getScreenWidth().toFloat()
        if (isLocalAr()) {
            toX = DensityUtil.getScreenWidth().toFloat()
        }
        val outAnim = TranslateAnimation(fromX, toX, 0f, 0f)
        outAnim.duration = 800
        // Without fillAfter the view would jump back after the animation. onTrackBannerMoveEnd
        // hides it in the same callback.
        outAnim.fillAfter = false
        mTrackContainer?.startAnimation(outAnim)
        outAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                onTrackBannerMoveEnd()
            }
        })
    }


    /** 加载svga动画 */
    private fun loadAnimation(marqueeBgIV: SVGAImageView?, url: String) {
        // With no background view, nothing is parsed and no fallback is loaded.
        if (marqueeBgIV == null) {
            return
        }
        val parser = SVGAParser.shareParser()
        val callback = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                marqueeBgIV.videoItem = videoItem
                // Shows the first frame and starts playback.
                marqueeBgIV.stepToFrame(0, true)
            }

            override fun onError() {
                try {
                    mMarqueeBgIV?.let {
                        val activity = SupportActivityUtil.getSupportActivity(it)
                        // Skips the fallback when the host activity is finishing or destroyed. If
                        // no activity is found, the fallback still loads.
                        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                            return
                        }
                        GlideLoader.loadImage(mMarqueeBgIV, R.mipmap.img_vip_online_notice_bg)
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, "加载VIP上线全服通知普通背景失败, ${e.message}")
                }
                Logger.error(TAG, "onError: 加载VIP上线全服通知SVGA背景失败")
            }
        }
        CrashReporter.getInstance().log("vip online svga parse start url==$url")
        // Uses the locally cached SVGA file when the resource manager has one, and otherwise
        // decodes straight from the URL.
        if (!JQResManager.checkGiftDataIsExist(url)) {
            Logger.info(TAG, "VIP上线全服通知SVGA背景资源不存在,加载url,并开始下载缓存到本地。")
            parser.decodeFromURL(URL(url), callback, null)
        } else {
            Logger.info(TAG, "VIP上线全服通知SVGA背景资源已缓存,加载本地缓存。")
            val svgaLocalPath = JQResManager.getSVGALocalPath(url)
            // The parser is asked to close this file stream itself once decoding is done.
            parser.decodeFromInputStream(
                FileInputStream(svgaLocalPath),
                url,
                callback,
                closeInputStream = true,
                alias = "VIP上线全服通知SVGA"
            )
        }
    }


    /** 结束滚动动画 */
    private fun onTrackBannerMoveEnd() {
        // Ends any animation still running before the container is hidden.
        mTrackContainer?.clearAnimation()
        mTrackContainer?.visibility = GONE
        isAnimating = false
        // Called last, after the flag is cleared, so the listener already sees the banner as not
        // animating.
        mTrackListener?.onTrackAnimFinish()
    }
}

/*
 * Shows a room banner announcing a user's VIP level upgrade, sliding it in from the screen edge
 * and then out again. showAward fills in the avatar, the text, a background that may be an SVGA
 * animation, and a medal, then starts a 300 ms slide-in. When the slide-in ends, mLeftOutTask is
 * posted with a 3000 ms delay, and it runs an 800 ms slide-out. onTrackBannerMoveEnd hides the
 * banner, clears the animating flag and notifies the track listener. stopMove and
 * onDetachedFromWindow cancel the pending slide-out so it cannot run after the banner is stopped
 * or detached.
 */
package com.dalvenix.core.ui

import android.content.Context
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.display2.DensityUtil
import app.init.AppEnv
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

class VipLevelUpgradeMarqueeView(context: Context) : CommonBaseTrack(context) {

    companion object {

        const val TAG = "MarqueeView"

        /**
         * 跑马灯停留展示时长(ms)
         */
        const val VIP_ONLINE_DURATION: Long = 3000

        /**
         * Indexed by vipLevel - 1, so entry 0 is level 1; VIP_LEVEL_UPGRADE_ICONS below follows
         * the same order.
         */
        val VIP_LEVEL_UPGRADE_BGS = arrayOf(
            R.mipmap.img_vip1_level_upgrade_marquee_bg,
            R.mipmap.img_vip2_level_upgrade_marquee_bg,
            R.mipmap.img_vip3_level_upgrade_marquee_bg,
            R.mipmap.img_vip4_level_upgrade_marquee_bg,
            R.mipmap.img_vip5_level_upgrade_marquee_bg,
            R.mipmap.img_vip6_level_upgrade_marquee_bg)
        val VIP_LEVEL_UPGRADE_ICONS = arrayOf(
            R.mipmap.ic_vip1_level_upgrade_marquee,
            R.mipmap.ic_vip2_level_upgrade_marquee,
            R.mipmap.ic_vip3_level_upgrade_marquee,
            R.mipmap.ic_vip4_level_upgrade_marquee,
            R.mipmap.ic_vip5_level_upgrade_marquee,
            R.mipmap.ic_vip6_level_upgrade_marquee)
    }

    private var mTrackContainer: FrameLayout? = null
    private var mVipMedalIV: SVGAImageView? = null
    private var mVipAvatarIV: ImageView? = null
    private var mVipLevelUpgradeNoticeTV: TextView? = null
    internal var mMarqueeBgIV: SVGAImageView? = null

    private var mMarqueeContainerWidth = 0f  //跑马灯容器宽度
    /**
     * Set to true when a banner starts and back to false only in onTrackBannerMoveEnd, so it
     * covers the whole in, hold and out cycle.
     */
    private var animating = false

    override fun isAnimating() = animating

    /**
     * Removes the delayed slide-out first so it cannot fire later and end the banner a second
     * time.
     */
    override fun stopMove() {
        mTrackContainer?.removeCallbacks(mLeftOutTask)
        onTrackBannerMoveEnd()
    }

    override fun showAward(marqueeBean: MarqueeBean) {
        Logger.debug(TAG, "showAward---VIP升级跑马灯")
        // Does nothing when the bean carries no upgrade event, so animating stays false in that
        // case.
        marqueeBean.vipLevelUpgradeEvent?.let { setupMarqueeView(it) }
    }

    private fun setupMarqueeView(vipLevelUpgradeEvent: JmRoomExt.BroadcastRoomVipLevelUp) {
        animating = true

        // In Arabic locales the text direction becomes RTL and the background is mirrored
        // horizontally.
        if (isLocalAr()){
            mVipLevelUpgradeNoticeTV?.textDirection = View.TEXT_DIRECTION_RTL
            mMarqueeBgIV?.scaleX = -1f
        }

        GlideLoader.loadCircleAvatar(mVipAvatarIV, JMPathData.getOssCdnUrl(vipLevelUpgradeEvent.icon))
        val vipLevel = vipLevelUpgradeEvent.vipLevel
        mVipLevelUpgradeNoticeTV?.text = Html.fromHtml(AppEnv.getFormattedString(R.string.Congratulations, vipLevelUpgradeEvent.nickname, vipLevel.toString()
        ))

        mVipLevelUpgradeNoticeTV?.requestFocus()
        val marqueeBgUrl = JMPathData.getOssCdnResourceUrl(vipLevelUpgradeEvent.effectBg)
        Logger.debug(TAG, "marqueeBgUrl=$marqueeBgUrl")
        // Clamped so any level maps to a valid entry. Level 0 gives -1, clamped to 0; level 9
        // gives 8, clamped to 5.
        val bgIndex = (vipLevel - 1).coerceIn(0, VIP_LEVEL_UPGRADE_BGS.size - 1)
        val iconIndex = (vipLevel - 1).coerceIn(0, VIP_LEVEL_UPGRADE_ICONS.size - 1)
        // The local images are set only for positive levels, but the clamped index is still passed
        // below as the fallback image.
        if (vipLevel > 0) {
            mMarqueeBgIV?.setImageResource(VIP_LEVEL_UPGRADE_BGS[bgIndex])
            mVipMedalIV?.setImageResource(VIP_LEVEL_UPGRADE_ICONS[iconIndex])
        }
        // A URL containing ".svga" in any letter case goes to the SVGA parser; any other URL goes
        // to Glide with the level's background as placeholder.
        if (marqueeBgUrl.lowercase().contains(".svga")) {
            loadAnimation(mMarqueeBgIV, marqueeBgUrl, VIP_LEVEL_UPGRADE_BGS[bgIndex])

        } else {
            GlideLoader.loadImage(mMarqueeBgIV, marqueeBgUrl, VIP_LEVEL_UPGRADE_BGS[bgIndex])
        }

        //设置勋章
        GlideLoader.loadImage(mVipMedalIV, JMPathData.getOssCdnResourceUrl(vipLevelUpgradeEvent.effectIcon))

        mTrackContainer?.visibility = View.VISIBLE

        // TranslateAnimation deltas are offsets from the container's laid-out position, so the
        // banner starts one screen width to the right.
        var beginX: Int = SysEnv.SCREEN_WIDTH //从屏幕右边进入
        var endX: Int = DensityUtil.dp2px(3f)  //移动到右侧边距为3dp的位置

        //反向
        if (isLocalAr()){
            // A negative start offset makes the banner enter from the left in RTL.
            beginX = -(SysEnv.SCREEN_WIDTH - ResourceTool.px2dp(3f)) //从左边边外进入
            endX = 0 //移动到左边距为0的位置
        }

        //获取布局的宽度
        mTrackContainer?.measure(0, 0)
        mTrackContainer?.let { mMarqueeContainerWidth = it.measuredWidth.toFloat() }

        val in_marquee = TranslateAnimation(beginX.toFloat(), endX.toFloat(), 0f, 0f)
        in_marquee.duration = 300
        in_marquee.fillAfter = true
        mTrackContainer?.startAnimation(in_marquee)
        in_marquee.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Clearing the animation drops the transform that fillAfter kept, so the container
                // returns to its laid-out position during the hold.
                mTrackContainer?.clearAnimation()
                // After 3000 ms, leftOut runs.
                mTrackContainer?.postDelayed(mLeftOutTask, VIP_ONLINE_DURATION)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
    }

    /**
     * This is the single end point for both stopMove and the finished slide-out. It resets state
     * and notifies mTrackListener so the next banner can be scheduled.
     */
    private fun onTrackBannerMoveEnd() {
        mTrackContainer?.clearAnimation()
        mTrackContainer?.visibility = View.GONE
        animating = false
        mTrackListener?.onTrackAnimFinish()
    }

    /**
     * Held in a field so the same instance can be passed to removeCallbacks.
     */
    private val mLeftOutTask = Runnable { leftOut() }

    /**
     * 从左侧滑出
     */
    private fun leftOut() {
        // The container moves by its measured width: to the left normally, to the right in RTL.
        // fillAfter is false because onTrackBannerMoveEnd hides the view anyway.
        val outAnim = TranslateAnimation(
                DensityUtil.dp2px(3f).toFloat(), if(isLocalAr()) mMarqueeContainerWidth else -mMarqueeContainerWidth,
                0f, 0f)
        outAnim.duration = 800
        outAnim.fillAfter = false
        mTrackContainer?.startAnimation(outAnim)
        outAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                onTrackBannerMoveEnd()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
    }

    private fun loadAnimation(svgaImageView: SVGAImageView?, svgaUrl: String, placeHolder: Int) {
        // Returns early when the view is null, so the parser is never started in that case.
        if (svgaImageView == null) return
        val parser = SVGAParser.shareParser()
        val callback: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImageView.setVideoItem(videoItem)
                svgaImageView.stepToFrame(0, true)
            }

            override fun onError() {
                // On a parse failure the level's local background is shown in mMarqueeBgIV.
                GlideLoader.loadImage(mMarqueeBgIV, placeHolder)
                Logger.error(TAG, "onError: 加载VIP升级广播SVGA背景失败")
            }
        }
        CrashReporter.getInstance().log("viplevelup svga parse start url==" + svgaUrl)


        val jqResManager = JQResManager
        // If JQResManager reports the resource as cached, it is decoded from the local file and
        // the parser closes the stream. Otherwise it is decoded straight from the URL.
        if (jqResManager.checkGiftDataIsExist(svgaUrl)) {
            Logger.info(TAG, "VIP升级广播SVGA背景资源已缓存,加载本地缓存。")
            val svgaName = jqResManager.getSVGALocalPath(svgaUrl)
            parser.decodeFromInputStream(
                    FileInputStream(svgaName), svgaUrl, callback, closeInputStream = true, alias = "VIP升级广播SVGA")
        } else {
            Logger.info(TAG, "VIP升级广播SVGA背景资源不存在,加载url,并开始下载缓存到本地。")
            parser.decodeFromURL(URL(svgaUrl), callback, null)
        }
    }

    override fun getMarqueeLayoutResId() = R.layout.layout_vip_level_upgrade_marquee

    override fun onInitView() {
        mTrackContainer = findViewById(R.id.marqueeContainer)
        mVipMedalIV = findViewById(R.id.vipMedalIV)
        mVipAvatarIV = findViewById(R.id.vipAvatarIV)
        mVipLevelUpgradeNoticeTV = findViewById(R.id.vipLevelUpgradeNoticeTV)
        mMarqueeBgIV = findViewById(R.id.marqueeBgIV)
    }

    override fun adjustTrackLocation(mediaMode: Boolean) {
        (layoutParams as FrameLayout.LayoutParams).let {
            if (mediaMode) {
                it.setMargins(0, 500, 0, 0)
            } else {
                it.setMargins(0, DensityUtil.dp2px(72f), 0, 0)
            }
            layoutParams = it
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the pending slide-out so it does not run on a detached view.
        mTrackContainer?.removeCallbacks(mLeftOutTask)
        super.onDetachedFromWindow()
    }
}

/*
 * Shows a room check-in banner: it fills in the player's name (or a mystery label when anonymous)
 * and a check-in day count, and loads a background as SVGA or as a plain image. setupFlowingBanner
 * slides the container in over 300 ms, waits VIP_ENTER_ROOM_SHOW_DURATION through mHandler, then
 * runs the two-stage animator from disappearAnim. When that animator ends, onFlowingBannerAnimEnd
 * clears isAnimating and notifies the listener. When isLocalAr() is true, every horizontal
 * movement is mirrored. onDetachedFromWindow drops the pending delay and the animator so nothing
 * fires after detach.
 */
package com.tellalor.sing.app.room.flowingbanner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import app.init.AppEnv

import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.JQResManager
import com.dravivo.common.R

import app.display2.DensityUtil
import app.log.Logger
import app.util.LocaleUtils

import java.io.FileInputStream
import java.net.URL
import java.util.Locale

import pb.nano.JmRoomExt

class PunchCardRoomFlowingBanner(context: Context) :
    CommonBaseFlowingBanner(context) {

    companion object {
        const val TAG = "PunchCardRoomFlowingBanner"
        /**
         * With a 400 px wide banner, the first nudge is 0.25 × 400 = 100 px before it flies off
         * screen.
         */
        const val DISAPPEAR_RATIO = 0.25f // 离开屏幕时首段平移占飘屏宽度的比例
        /**
         * Counted from the end of the 300 ms slide-in, not from when the banner is shown.
         */
        const val VIP_ENTER_ROOM_SHOW_DURATION = 2000L // VIP进房播放时长
    }

    private var mBannerContainer: View? = null
    private lateinit var tvDesc : TextView
    private var mBannerBgSVGA: SVGAImageView? = null
    private var mUserNameTV: TextView? = null
    /**
     * Only holds the delayed removal; onDetachedFromWindow clears it.
     */
    private val mHandler = Handler()

    /**
     * Kept in a field so onDetachedFromWindow can drop its listeners and cancel it.
     */
    private var mSet: AnimatorSet? = null // 飘屏消失动画
    /**
     * True from the start of setupFlowingBanner until onFlowingBannerAnimEnd; isAnimating()
     * reports it.
     */
    private var isAnimating = false

    /**
     * Measured in setupFlowingBanner before either animation is built, so disappearAnim depends on
     * that call running first.
     */
    private var mFlowingBannerWidth = 0


    /**
     * Two 1000 ms stages, 2000 ms in all. Left-to-right example with width 400 and screen 1080:
     * the first stage moves 0→100, the second moves 100→-1080 while alpha fades 1→0. When
     * isLocalAr() is true the signs flip: 0→-100, then -100→1080.
     */
    private fun disappearAnim(target: View): AnimatorSet {
        val fristAnim : ObjectAnimator
        val secAnim : ObjectAnimator
        if (isLocalAr()) {
            // 中东
            fristAnim = ObjectAnimator.ofFloat(
                target, "TranslationX", 0f,
                -DISAPPEAR_RATIO * mFlowingBannerWidth
            )
            fristAnim.duration = 1000
            val holder2 = PropertyValuesHolder.ofFloat(
                "TranslationX", -DISAPPEAR_RATIO * mFlowingBannerWidth,
                SysEnv.SCREEN_WIDTH.toFloat()
            )
            val holder3 = PropertyValuesHolder.ofFloat("Alpha", 1f, 0f)
            secAnim = ObjectAnimator.ofPropertyValuesHolder(
                target,
                holder2,
                holder3
            )
            secAnim.duration = 1000
        } else {
            fristAnim = ObjectAnimator.ofFloat(
                target, "TranslationX", 0f,
                DISAPPEAR_RATIO * mFlowingBannerWidth
            )
            fristAnim.duration = 1000
            val holder1 = PropertyValuesHolder.ofFloat(
                "TranslationX", DISAPPEAR_RATIO * mFlowingBannerWidth,
                -SysEnv.SCREEN_WIDTH.toFloat()
            )
            val holder2 = PropertyValuesHolder.ofFloat("Alpha", 1f, 0f)
            secAnim = ObjectAnimator.ofPropertyValuesHolder(target, holder1, holder2)
            secAnim.duration = 1000
        }
        val animatorSet = AnimatorSet()
        // Makes the fade-out stage start only after the nudge finishes.
        animatorSet.play(secAnim).after(fristAnim)
        return animatorSet
    }

    /**
     * A null view skips all work. Either source path delivers its result through the same
     * parseCompletion.
     */
    private fun loadAnimation(svgaImageView: SVGAImageView?, url: String) {
        if (svgaImageView == null) {
            return
        }
        val parser = SVGAParser.shareParser()
        val parseCompletion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImageView.setVideoItem(videoItem)
                // Shows frame 0 and starts playback as soon as decoding finishes.
                svgaImageView.stepToFrame(0, true)
            }

            override fun onError() {
                Logger.error(TAG, "onError: 加载VIP进房特效SVGA背景失败")
            }
        }
        // When no cached copy exists, the asset is decoded straight from the network. Otherwise
        // the local file from JQResManager is read.
        if (!JQResManager.checkGiftDataIsExist(url)) {
            Logger.debug(TAG, "VIP进房特效SVGA背景资源不存在,加载url,并开始下载缓存到本地。")
            parser.decodeFromURL(URL(url), parseCompletion, null)
        } else {
            Logger.debug(TAG, "VIP进房特效SVGA背景资源已缓存,加载本地缓存。")
            val filePath = JQResManager.getSVGALocalPath(url)
            val bufferedInput = FileInputStream(filePath)
            // closeInputStream = true makes the parser, not this method, close the file stream.
            parser.decodeFromInputStream(bufferedInput, url, parseCompletion, closeInputStream = true,
                alias = "VIP进房特效SVGA")
        }
    }


    /**
     * Ends straight away through the shared end path, with no disappear animation.
     */
    override fun stopMove() {
        onFlowingBannerAnimEnd()
    }

    override fun isAnimating(): Boolean {
        return isAnimating
    }

    override fun getFlowingBannerLayoutResId(): Int {
        return R.layout.layout_punch_card_room_flowing_banner
    }

    override fun onInitView() {
        mBannerContainer = findViewById(R.id.flowingBannerContainer)
        mBannerBgSVGA = findViewById(R.id.flowingBannerBagIV)
        mUserNameTV = findViewById(R.id.userNameTV)
        tvDesc = findViewById(R.id.tvDesc)
    }

    /**
     * Beans without roomCheckin are ignored, so isAnimating stays false and no finish callback
     * fires.
     */
    override fun onShowBanner(flowingBannerBean: FlowingBannerBean) {
        flowingBannerBean.roomCheckin?.let { setupFlowingBanner(it) }
    }

    // 需要处理的事
    // 1.动画结束、还原、回调结束
    // 2.停止动画，回调停止
    internal fun onFlowingBannerAnimEnd() {
        mBannerContainer?.clearAnimation()
        isAnimating = false
        mFlowingBannerListener?.onFlowingBannerAnimFinish()
    }

    private fun removeBigGiftBannerView() {
        // Posted so it runs on the view's message queue. The null check guards the forced unwrap
        // below.
        mBannerContainer?.post {
            if (null == mBannerContainer) {
                return@post
            }
            // Stored in mSet before starting so a detach during the fade can cancel it.
            mSet = disappearAnim(mBannerContainer!!)
            mSet?.start()
            mSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onFlowingBannerAnimEnd()
                }
            })
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun setupFlowingBanner(checkin: JmRoomExt.BroadcastRoomCheckin) {
        // Set first so callers polling isAnimating() see a busy banner during the async setup.
        isAnimating = true

        // Posted so measuredHeight is known. For example, an SVGA height of 160 px gives
        // marginStart 130 and topMargin 60.
        mBannerBgSVGA?.post {
            mBannerBgSVGA?.let {
                val svgaHeight = it.measuredHeight

                mUserNameTV?.let { name ->
                    val mlp = name.layoutParams as ViewGroup.MarginLayoutParams
                    mlp.marginStart = (svgaHeight * 0.8125).toInt()
                    mlp.topMargin = (svgaHeight * 0.375).toInt()
                    name.layoutParams = mlp
                }
            }
        }

        // Anonymous check-ins never show playerNickname.
        if (checkin.isAnon) {
            mUserNameTV?.setText(AppEnv.getString(R.string.Mystery))
        } else {
            mUserNameTV?.setText(checkin.playerNickname)
        }

        // The day count is formatted into the localized string, and Html.fromHtml renders any
        // markup it contains.
        tvDesc.setText(
            Html.fromHtml(
                context.getString(
                    R.string.OnRoomContinuousCheck_in,
                    checkin.checkinDays.toString()
                )
            )
        )

        // 图片
        var flowingBannerBgUrl = JMPathData.getOssCdnUrl(
            checkin.effectsImages.get(LocaleUtils.getLanguage()) ?: checkin.effectsImages.get(
                "en"
            )
        )
        Logger.debug(TAG, "flowingBannerBgUrl=$flowingBannerBgUrl")
        // The check is case-insensitive, so ".SVGA" also goes to the SVGA parser; anything else is
        // loaded as an image.
        if (flowingBannerBgUrl.lowercase(Locale.getDefault()).contains(".svga")) {
            loadAnimation(mBannerBgSVGA, flowingBannerBgUrl)
        } else {
            GlideLoader.loadImage(mBannerBgSVGA, flowingBannerBgUrl)
        }

        // 飘屏
        mBannerContainer?.setVisibility(View.VISIBLE)
        // A 0 spec means UNSPECIFIED, so the measured width is the content's natural width and not
        // a width limited by the parent.
        mBannerContainer?.measure(0, 0)
        mBannerContainer?.let { mFlowingBannerWidth = it.getMeasuredWidth() }

        if (mBannerContainer != null) {
            mBannerContainer?.measure(0, 0)
            mFlowingBannerWidth = mBannerContainer?.getMeasuredWidth() ?: 0
            // Left-to-right example with width 400: the banner slides from -400 to 0. When
            // isLocalAr() is true on a 1080 px screen, it slides from 1080 to 680, ending flush
            // with the right edge.
            var fromXDelta = -mFlowingBannerWidth
            var toXDelta = 0

            if (isLocalAr()) {
                // 中东
                toXDelta = SysEnv.SCREEN_WIDTH - mFlowingBannerWidth
                fromXDelta = SysEnv.SCREEN_WIDTH
            }

            val animation = TranslateAnimation(
                fromXDelta.toFloat(), toXDelta.toFloat(), 0f, 0f
            )
            animation.run {
                duration = 300
                // Keeps the container drawn at the end position until onFlowingBannerAnimEnd
                // clears the animation.
                fillAfter = true
            }
            mBannerContainer?.startAnimation(animation)

            animation.setAnimationListener(object : Animation.AnimationListener {// 加动画监听器
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                // Starts the display countdown; removeBigGiftBannerView then runs the disappear
                // stage.
                override fun onAnimationEnd(animation: Animation) {
                    mHandler.postDelayed({
                        removeBigGiftBannerView()
                    }, VIP_ENTER_ROOM_SHOW_DURATION)
                }
            })
        }
    }

    override fun adjustTrackLocation() {
        // The cast throws if the parent does not give MarginLayoutParams. The banner sits 200 dp
        // above the parent's bottom.
        val mlp = layoutParams as ViewGroup.MarginLayoutParams
        val bottomMargin = DensityUtil.dpToPx(200f)
        mlp.setMargins(0, 0, 0, bottomMargin)
        layoutParams = mlp
    }

    override fun onDetachedFromWindow() {
        // Removes any pending delayed removal so disappearAnim cannot start on a detached view.
        mHandler.removeCallbacksAndMessages(null)
        mSet?.removeAllListeners()
        mSet?.cancel()
        mSet = null
        mBannerContainer?.clearAnimation()
        super.onDetachedFromWindow()
    }
}

/*
 * Shows a banner when a VIP enters the room: it fills in the name, loads the background as an SVGA
 * animation or a plain image, slides the banner in, holds it, then plays a two-stage exit and
 * notifies the listener. onShowBanner feeds setupFlowingBanner. When the slide-in ends, a delayed
 * removeBigGiftBannerView is posted on mHandler. That builds the exit AnimatorSet from
 * disappearAnim, and its end calls onFlowingBannerAnimEnd, which clears isAnimating and calls
 * mFlowingBannerListener. stopMove and onDetachedFromWindow cancel the shared mHandler and mSet so
 * no queued step runs afterwards, and isLocalAr mirrors every direction.
 */
package com.tellalor.sing.app.room.flowingbanner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.JQResManager
import com.tellalor.sing.service.room.basicmgr.RoomInfoRecord
import com.dravivo.common.R
import java.io.FileInputStream
import java.net.URL

class VipEnterRoomFlowingBanner(context: Context) : CommonBaseFlowingBanner(context){

    companion object{
        const val TAG = "VipEnterRoomFlowingBanner"
        /**
         * Milliseconds the banner stays in place after the slide-in ends, before the exit starts.
         */
        const val VIP_ENTER_ROOM_SHOW_DURATION = 2000L
        /**
         * Fraction of the banner width used for the first exit step, e.g. a width of 400 px gives
         * a 100 px nudge.
         */
        const val DISAPPEAR_RATIO = 0.25f
    }

    /**
     * The no-argument Handler uses the looper of the constructing thread. It only holds the
     * delayed removal, so removeCallbacksAndMessages(null) drops it.
     */
    private val mHandler = Handler()

    private var mBannerContainer: View? = null
    private var mBannerBgSVGA: SVGAImageView? = null
    private var mUserNameTV: TextView? = null
    /**
     * Set from the natural measured width in setupFlowingBanner and read by disappearAnim; it is 0
     * before the first show.
     */
    private var mFlowingBannerWidth = 0
    /**
     * The running exit animation, kept so stopMove and detach can cancel it; null when none runs.
     */
    private var mSet: AnimatorSet? = null
    /**
     * True from setupFlowingBanner until onFlowingBannerAnimEnd.
     */
    private var isAnimating = false


    override fun getFlowingBannerLayoutResId(): Int{
        return R.layout.layout_vip_enter_room_flowing_banner
    }

    override fun onInitView() {
        mBannerContainer = findViewById(R.id.flowingBannerContainer)
        mBannerBgSVGA = findViewById(R.id.flowingBannerBagIV)
        mUserNameTV = findViewById(R.id.userNameTV)
    }

    override fun adjustTrackLocation() {
        var params = layoutParams as ViewGroup.MarginLayoutParams
        // Lifts the banner 200 dp from the bottom; the cast needs a parent that gives
        // MarginLayoutParams, or it throws ClassCastException.
        params.setMargins(0, 0, 0, DensityUtil.dpToPx(200F))
        layoutParams = params
    }

    override fun onShowBanner(flowingBannerBean: FlowingBannerBean){
        // With no VIP event nothing is shown and isAnimating is left as it was.
        var vipEnterRoomEvent = flowingBannerBean.vipEnterRoomEvent
        if(vipEnterRoomEvent != null){
            setupFlowingBanner(vipEnterRoomEvent)
        }
    }


    override fun onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null)
        if (mSet != null) {
            // Listeners go first because cancel would fire onAnimationEnd and reach
            // onFlowingBannerAnimEnd, so detaching never notifies the listener.
            mSet!!.removeAllListeners()
            mSet!!.cancel()
            mSet = null
        }
        if (mBannerContainer != null) {
            mBannerContainer!!.clearAnimation()
        }
        super.onDetachedFromWindow()
    }

    override fun isAnimating(): Boolean {
        return isAnimating
    }

    /**
     * Unlike detach, this reports the finish itself by calling onFlowingBannerAnimEnd directly
     * after cancelling everything silently.
     */
    override fun stopMove(){
        mBannerContainer?.clearAnimation()
        mHandler.removeCallbacksAndMessages(null)
        mSet?.removeAllListeners()
        mSet?.cancel()
        mSet = null
        onFlowingBannerAnimEnd()
    }

    private fun setupFlowingBanner(roomInfoRecord: RoomInfoRecord) {
        //对外提供boolean类型判断动画是否执行完毕提供动画状态监听
        isAnimating = true
        // Posted so the SVGA view has been laid out and measuredHeight is real. The name margins
        // scale with it, e.g. a height of 120 gives a start margin of 97 and a top margin of 45.
        mBannerBgSVGA?.post {
            if(mBannerBgSVGA != null){
                val height = mBannerBgSVGA!!.measuredHeight
                if(mUserNameTV != null){
                    val marginLayoutParams = mUserNameTV!!.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.marginStart = (height * 0.8125).toInt()
                    marginLayoutParams.topMargin = (height * 0.375).toInt() //45/120
                    mUserNameTV!!.layoutParams = marginLayoutParams
                }
            }
        }
        mUserNameTV?.text = if (roomInfoRecord.locked) AppEnv.getString(R.string.Mystery) else roomInfoRecord.name
        val flowingBannerBgUrl: String = JMPathData.getOssCdnResourceUrl(roomInfoRecord.owner)
        Logger.debug(TAG, "flowingBannerBgUrl=$flowingBannerBgUrl")
        // In the AR layout the background is drawn mirrored.
        if (isLocalAr()) {
            mBannerBgSVGA?.scaleX = -1f
        }
        //判断下载的背景ur是否是svga格式特效
        if (flowingBannerBgUrl.lowercase().contains(".svga")) {
            loadAnimation(mBannerBgSVGA, flowingBannerBgUrl)
        } else {
            GlideLoader.loadImage(mBannerBgSVGA, flowingBannerBgUrl)
        }
        if (mBannerContainer != null) {
            //1.让当前控件可见
            mBannerContainer!!.visibility = View.VISIBLE
            mBannerContainer!!.alpha = 1f
            mBannerContainer!!.translationX = 0f
        }
        //2.开启移动动画
        if (mBannerContainer != null) {
            // measure(0, 0) passes an UNSPECIFIED spec, so the width is the content's natural
            // width, not its laid-out width.
            mBannerContainer!!.measure(0, 0)
            mFlowingBannerWidth = mBannerContainer!!.measuredWidth
        }
        if (mBannerContainer != null) {
            mBannerContainer!!.measure(0, 0)
            //测量取宽度
            mFlowingBannerWidth = mBannerContainer!!.measuredWidth
            // Example with a width of 400 and a screen of 1080: left-to-right slides from -400 to
            // 0, and AR slides from 1080 to 680.
            var startX = -mFlowingBannerWidth
            var endX = 0
            //阿联酋屏幕右侧
            if (isLocalAr()) {
                startX = SysEnv.SCREEN_WIDTH
                endX = startX - mFlowingBannerWidth
            }
            //通过startX-目标X
            val translateAnimation = TranslateAnimation(startX.toFloat(), endX.toFloat(), 0f, 0f)
            translateAnimation.setDuration(300)
            // fillAfter only keeps the drawn offset; translationX stays untouched, which is why it
            // is reset above and why the exit animates it from 0 on top of this offset.
            translateAnimation.setFillAfter(true)
            mBannerContainer!!.startAnimation(translateAnimation)
            // The animation begins on the next draw, so a listener set after startAnimation still
            // gets the end callback.
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    //3.移动动画结束后，2s消失
                    mHandler.postDelayed(object : Runnable {
                        override fun run() {
                            removeBigGiftBannerView()
                        }
                    }, VIP_ENTER_ROOM_SHOW_DURATION)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }


    /**
     * A null view is ignored. On success the parsed video is set and played from frame 0; on
     * failure the error is only logged, and the banner still slides with no background.
     */
    private fun loadAnimation(svgaImageView: SVGAImageView?, url: String) {
        if (svgaImageView == null) {
            return
        }
        val svgaParser = SVGAParser.shareParser()
        val parseCompletion: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImageView.videoItem = videoItem
                svgaImageView.stepToFrame(0, true)
            }

            override fun onError() {
                Logger.error(TAG, "onError: 加载VIP进房特效SVGA背景失败")
            }
        }


        //需要判断资源是否已经在本地了
        val isExist = JQResManager.checkGiftDataIsExist(url)
        // A cached file is decoded from its local path and the parser closes the stream; a missing
        // file makes FileInputStream throw out of this method. Otherwise the SVGA is decoded from
        // the URL.
        if (isExist) {
            Logger.debug(TAG, "VIP进房特效SVGA背景资源已缓存,加载本地缓存。")
            val giftSVGAPath = JQResManager.getSVGALocalPath(url)
            val assetsFileInputStream = FileInputStream(giftSVGAPath)
            svgaParser.decodeFromInputStream(assetsFileInputStream, url, parseCompletion, closeInputStream = true, alias = "VIP进房特效SVGA")
        } else {
            Logger.debug(TAG, "VIP进房特效SVGA背景资源不存在,加载url,并开始下载缓存到本地。")
            svgaParser.decodeFromURL(URL(url), parseCompletion, null)
        }
    }

    /**
     * First a 1 s nudge of a quarter width away from the exit side, then 1 s sweeping a full
     * screen width the other way while fading. Example with a width of 400 and a screen of 1080,
     * left to right: 0→100, then 100→-1080 with alpha 1→0; AR is mirrored.
     */
    private fun disappearAnim(bannerContainer: View): AnimatorSet  {
        val objectAnimatorTracle: ObjectAnimator = if (isLocalAr()) {
            ObjectAnimator.ofFloat(bannerContainer, "TranslationX", 0f, -mFlowingBannerWidth * DISAPPEAR_RATIO)
        } else {
            ObjectAnimator.ofFloat(bannerContainer, "TranslationX", 0f, mFlowingBannerWidth * DISAPPEAR_RATIO)
        }
        objectAnimatorTracle.duration = 1000


        val objectAnimatorTracle2: PropertyValuesHolder = if (isLocalAr()){
            PropertyValuesHolder.ofFloat("TranslationX",-mFlowingBannerWidth * DISAPPEAR_RATIO, SysEnv.SCREEN_WIDTH.toFloat())
        }else{
            PropertyValuesHolder.ofFloat("TranslationX",mFlowingBannerWidth * DISAPPEAR_RATIO, -SysEnv.SCREEN_WIDTH.toFloat())
        }
        val alpha2 = PropertyValuesHolder.ofFloat("Alpha", 1f, 0.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(bannerContainer, objectAnimatorTracle2, alpha2)
        animator.setDuration(1000)
        val animatorSet = AnimatorSet()
        // after() makes the two steps run one after the other, for 2 s in all.
        animatorSet.play(animator).after(objectAnimatorTracle)
        return animatorSet
    }

    private fun removeBigGiftBannerView() {
        if (mBannerContainer != null) {
            // The null check runs again inside the post because the runnable executes later on the
            // view's thread.
            mBannerContainer!!.post {
                // 创建消失动画
                if(mBannerContainer == null){
                    return@post
                }
                mSet = disappearAnim(mBannerContainer!!)
                mSet!!.start()
                mSet!!.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onFlowingBannerAnimEnd()
                    }
                })
            }
        }
    }

    /**
     * clearAnimation drops the filled slide-in offset before the flag is reset and the listener is
     * told.
     */
    private fun onFlowingBannerAnimEnd() {
        if (mBannerContainer != null) {
            mBannerContainer!!.clearAnimation()
        }
        isAnimating = false
        mFlowingBannerListener?.onFlowingBannerAnimFinish()
    }
}

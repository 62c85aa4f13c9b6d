/*
 * Base marquee track view: on construction it inflates the subclass's layout into itself and lets
 * the subclass bind its views. Callers then position it, pass it a MarqueeBean through showAward,
 * and can end playback with stopMove. mTrackListener is how the subclass reports that an animation
 * has finished.
 */
package com.tellalor.sing.app.room.track

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.LocaleUtils

abstract class CommonBaseTrack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var marqueeType: Int = -1 // 头条 type = 10
    
    abstract fun isAnimating(): Boolean

    /**
     * getMarqueeLayoutResId and onInitView run inside this superclass constructor, so subclass
     * property initializers have not run yet when they are called.
     */
    init {
        LayoutInflater.from(context).inflate(getMarqueeLayoutResId(), this)
        onInitView()
    }

    abstract fun onInitView()

    abstract fun getMarqueeLayoutResId(): Int

    /**
     * True only when LocaleUtils reports exactly "ar".
     */
    fun isLocalAr(): Boolean {
        return LocaleUtils.getLanguage() == "ar"
    }
    

    abstract fun adjustTrackLocation(isFormatVieW: Boolean)

    /**
     * @param marqueeBean 展示跑马灯
     */
    abstract fun showAward(marqueeBean: MarqueeBean)


    /**
     * 跑马灯播放完回调给调用者
     */
     var mTrackListener: TrackListener? = null

    /**
     * 停止跑马灯动画
     */
    abstract fun stopMove()

    /**
     * @param trackListener 设置跑马灯回调
     */
    fun setTrackListener(trackListener: TrackListener) {
        mTrackListener = trackListener
    }

    interface TrackListener {
        /**
         * 一个跑马灯动画播放完后回调
         */
        fun onTrackAnimFinish()
    }


}

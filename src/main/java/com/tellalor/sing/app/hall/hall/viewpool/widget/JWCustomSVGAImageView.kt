/*
 * Wraps the SVGA player view so it remembers whether an animation was started through its own
 * start and stop methods. When the view is attached to a window again while that flag is set, it
 * calls the registered listener's onNotifyShowAnimation.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget

import android.content.Context
import android.util.AttributeSet

import com.opensource.svgaplayer.SVGAImageView

class JWCustomSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    /**
     * Only startCustomAnimation sets this, and both stopCustomAnimation overloads clear it.
     * Calling the inherited startAnimation or stopAnimation directly leaves it unchanged, so
     * onAttachedToWindow would not notify for those.
     */
    private var mIsPlaying = false
    private var mNotifyListUpdateListener: OnNotifyListUpdateListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(mIsPlaying){
            mNotifyListUpdateListener?.onNotifyShowAnimation()
        }
    }

    fun startCustomAnimation() {
        super.startAnimation()
        mIsPlaying = true
    }

    fun stopCustomAnimation() {
        super.stopAnimation()
        mIsPlaying = false
    }

    fun stopCustomAnimation(clear: Boolean) {
        super.stopAnimation(clear)
        mIsPlaying = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setNotifyListUpdateListener(listener: OnNotifyListUpdateListener) {
        mNotifyListUpdateListener = listener
    }


    interface OnNotifyListUpdateListener {
        fun onNotifyShowAnimation()
    }

}

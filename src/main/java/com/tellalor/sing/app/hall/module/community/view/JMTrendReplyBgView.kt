/*
 * Layer that consumes all touches and reports a downward swipe. It records Y at ACTION_DOWN. On
 * any later MOVE or UP more than the touch slop below that point, it calls the registered
 * OnSlideListener.
 */
package com.tellalor.sing.app.hall.module.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * -------- Description --------
 *
 * 发布动态时评论天会上面的半透明背景
 *------------------------------
 */
class JMTrendReplyBgView : View {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
    }

    private var mSlideListener: OnSlideListener? = null

    /**
     * The system touch slop in pixels; smaller downward moves are not treated as a slide.
     */
    private var mMinSlideDistance = ViewConfiguration.get(context).scaledTouchSlop

    private var mDownY = 0f
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            mDownY = event.y
        } else if (event != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE)) {
            // Only downward motion counts, and the listener can fire on every MOVE past the slop
            // within one gesture.
            if (event.y - mDownY > mMinSlideDistance) {
                mSlideListener?.onSlide()
            }
        }
        // Returning true for every event, DOWN included, keeps the rest of the gesture coming to
        // this view and keeps touches from reaching views beneath it.
        return true
    }


    interface OnSlideListener {
        fun onSlide()
    }

    fun setOnSlideListener(slideListener: OnSlideListener) {
        mSlideListener = slideListener
    }
}

/*
 * A RelativeLayout that hands every touch callback to a bound ViewGroup and returns that view's
 * answer, so the delegate alone decides dispatch, interception and handling. bindDelegateView must
 * be called before any touch reaches this layout.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout

/**
 * 触摸事件全部透传给绑定的 delegate view，内部的点击事件也能准确经过
 */
class JMFlexibleLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mDelegateView: ViewGroup? = null

    fun bindDelegateView(viewGroup: ViewGroup) {
        mDelegateView = viewGroup
    }

    /**
     * super is never called, so children of this layout get touches only through the delegate's
     * own dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return mDelegateView!!.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return mDelegateView!!.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return mDelegateView!!.onTouchEvent(ev)
    }

}

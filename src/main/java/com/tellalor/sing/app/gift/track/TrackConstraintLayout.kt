/*
 * Always claims touch events from its children, so none of them receive touches; every touch goes
 * to this layout's own handling.
 */
package com.tellalor.sing.app.gift.track

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 拦截所有触摸事件的ConstraintLayout
 */
class TrackConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}

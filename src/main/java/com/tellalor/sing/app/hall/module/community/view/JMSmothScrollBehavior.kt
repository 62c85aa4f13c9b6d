/*
 * Adjusts AppBarLayout.Behavior so that an app bar fling can be cut off by the next nested scroll.
 * It hands its own OverScroller to the base class at construction. onNestedPreScroll then aborts
 * that scroller and ends child flings before deferring to the base behavior.
 */
package com.tellalor.sing.app.hall.module.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.tellalor.sing.util.ReflectionHelper

/**
 * -------- Description --------
 *
 * 修正behavior在fling时的异常表现
 *------------------------------
 */
class JMSmothScrollBehavior(context: Context?,attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    private var mCoustomScroller: OverScroller? = null

    init {
        mCoustomScroller = OverScroller(context)
        // Passed to ReflectionHelper under the name mScroller so that the base class's fling runs
        // on a scroller this class can check and abort.
        ReflectionHelper.setField(this, "mScroller", mCoustomScroller)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int
            , consumed: IntArray, type: Int) {

        if (mCoustomScroller?.computeScrollOffset() == true) {
            mCoustomScroller?.abortAnimation()
        }

        // A non-touch scroll is a child fling, and an offset of 0 means the app bar is fully
        // expanded, so the fling is stopped at that point.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type)
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }
}

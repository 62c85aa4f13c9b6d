package com.tellalor.sing.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A banner ViewPager whose height, when the layout leaves it to the content, is that of its tallest
 * page; swiping can be switched off (a single banner must not move).
 */
class JMBannerFitViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    fun isScrollable(): Boolean = scrollable

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        scrollable && super.onTouchEvent(ev)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = maxOf(height, child.measuredHeight)
            }
            if (height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}

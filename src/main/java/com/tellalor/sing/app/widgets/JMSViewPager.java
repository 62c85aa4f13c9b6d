/*
 * Blocks touch paging with one flag checked before both touch entry points. When the flag is
 * false, the pager neither takes gestures from its children nor consumes touches itself.
 */
package com.tellalor.sing.app.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping between pages can be turned off (setCanScroll(false)); pages can
 * still be changed from code.
 */
public class JMSViewPager extends ViewPager {

    private boolean mCanScroll = true;

    public JMSViewPager(Context context) {
        super(context);
    }

    public JMSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag false, super is never called, so the pager's drag tracking never sees the
        // gesture and the touch goes on to the children.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}

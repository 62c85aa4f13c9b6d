/*
 * Forwards the three pager callbacks to the current navigator and ignores them while none is set.
 * setNavigator swaps the navigator and, when it is a View, replaces the children with it at full
 * size before telling it to build itself.
 */
package com.tellalor.sing.widget.indicateView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hosts one navigator and passes the pager's page changes on to it.
 */
public class JMMagicIndicator extends FrameLayout {
    private IPagerNavigator mNavigator;

    public JMMagicIndicator(Context context) {
        super(context);
    }

    public JMMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    /**
     * Replaces the shown navigator; the navigator builds its titles when it is attached here.
     */
    public void setNavigator(IPagerNavigator navigator) {
        // Setting the same navigator again returns early, so its views are not removed and
        // rebuilt.
        if (mNavigator == navigator) {
            return;
        }
        mNavigator = navigator;
        removeAllViews();
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Called after addView, so the navigator is already in this layout when it builds. A
            // navigator that is not a View is still stored and gets the callbacks, but it is never
            // attached.
            navigator.onAttachToMagicIndicator();
        }
    }
}

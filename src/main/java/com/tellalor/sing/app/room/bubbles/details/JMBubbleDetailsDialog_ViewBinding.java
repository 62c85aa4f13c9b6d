/*
 * ButterKnife-style binding that finds the indicator and the view pager in the dialog's root view
 * and assigns them to the dialog's fields, then clears them on unbind. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.tellalor.sing.app.room.bubbles.details;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.tellalor.sing.widget.indicateView.JMMagicIndicator;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public final class JMBubbleDetailsDialog_ViewBinding implements Unbinder {
    public JMBubbleDetailsDialog target;

    @UiThread
    public JMBubbleDetailsDialog_ViewBinding(JMBubbleDetailsDialog target, View source) {
        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.bubble_details_indicate, "field 'mIndicator'", JMMagicIndicator.class);
        target.mPage = Utils.findRequiredViewAsType(source, R.id.bubble_details_viewpager, "field 'mPage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        JMBubbleDetailsDialog target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mPage = null;
    }
}

/*
 * Connects the views of a JMHallPageFragment layout to its fields when constructed, and clears
 * those fields again in unbind. It must be built after the layout is inflated, because every
 * lookup searches the given source view.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JMHallPageFragment_ViewBinding implements Unbinder {
    public JMHallPageFragment target;

    @UiThread
    public JMHallPageFragment_ViewBinding(JMHallPageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given type,
        // so every listed id must exist in the layout; the quoted text names the field in that
        // error.
        target.magicIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.flt_nav_container, "field 'magicIndicatorContainer'", FrameLayout.class);
        target.hallViewPager = Utils.findRequiredViewAsType(source, R.id.hall_view_pager, "field 'hallViewPager'", ViewPager.class);
        target.mHeadRightContainer = Utils.findRequiredViewAsType(source, R.id.flt_hallpage_head_right_container, "field 'mHeadRightContainer'", FrameLayout.class);
        target.mYoungLayout = Utils.findRequiredViewAsType(source, R.id.flt_hallpage_young_container, "field 'mYoungLayout'", FrameLayout.class);
        target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.flt_hallpage_back_icon, "field 'mBackIcon'", FrameLayout.class);
        target.mFlNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'mFlNavigation'", FrameLayout.class);
        target.mLtBelowView = Utils.findRequiredViewAsType(source, R.id.llt_want_below, "field 'mLtBelowView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JMHallPageFragment target = this.target;
        // A second unbind throws; clearing target and then every field lets the fragment's views
        // be released even while this binding is still referenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicatorContainer = null;
        target.hallViewPager = null;
        target.mHeadRightContainer = null;
        target.mYoungLayout = null;
        target.mBackIcon = null;
        target.mFlNavigation = null;
        target.mLtBelowView = null;

    }
}

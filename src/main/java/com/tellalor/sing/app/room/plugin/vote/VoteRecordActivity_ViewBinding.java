/*
 * Binds VoteRecordActivity's title, pager and tab views from the source view and wires the back
 * button to onBack through a debouncing listener; unbind reverses this.
 */
package com.tellalor.sing.app.room.plugin.vote;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoteRecordActivity_ViewBinding implements Unbinder {
    public VoteRecordActivity target;
    public View viewBtnBack;

    @UiThread
    public VoteRecordActivity_ViewBinding(final VoteRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the layout lacks the id, rather than leaving
        // a null field.
        target.mTittleView = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTittleView'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_family_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteRecordActivity target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTittleView = null;
        target.mViewPager = null;
        target.mTabLayout = null;

        // Removing the listener drops the button's reference to the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}

/*
 * Binds JMLevelActivity's view fields to views found by id inside a source view, wires the back
 * button, and undoes all of this in unbind. The constructor looks up each view with its expected
 * type and stores it directly in the activity's public fields. It also attaches a debouncing click
 * listener to the back button that forwards to onViewClicked. unbind may run only once: it clears
 * the stored target, sets every bound field to null and detaches the back listener.
 */
package com.tellalor.sing.app.user.ui.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.widgets.progressbar.JMRectangleTextProgressView;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JMLevelActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    public JMLevelActivity target;

    /**
     * Kept separately so unbind can still reach the back view to remove its listener after the
     * target's mIvBack has been set to null.
     */
    public View backView;

    /**
     * ButterKnife's findRequired lookups throw if a view with the id is absent or has the wrong
     * type; the description string names the field or method in that error.
     */
    @UiThread
    public JMLevelActivity_ViewBinding(final JMLevelActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTvTitle'", TextView.class);
        // The back view is fetched as a plain View first because it feeds both a field and a click
        // method, and is then cast for the field.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.btnBack, "field 'mIvBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener ignores clicks that come again in quick succession, so
        // a double tap on back calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlOrderLevel = Utils.findRequiredViewAsType(source, R.id.rl_order_grade, "field 'mRlOrderLevel'", LinearLayout.class);
        target.mTvOrderLevelTips = Utils.findRequiredViewAsType(source, R.id.tv_order_level_tips, "field 'mTvOrderLevelTips'", TextView.class);
        target.mIvStarLevel = Utils.findRequiredViewAsType(source, R.id.iv_charm_level, "field 'mIvStarLevel'", ImageView.class);
        target.mIvWealthLevel = Utils.findRequiredViewAsType(source, R.id.iv_wealth_level, "field 'mIvWealthLevel'", ImageView.class);
        target.mIvDevoteLevel = Utils.findRequiredViewAsType(source, R.id.iv_devote_level, "field 'mIvDevoteLevel'", ImageView.class);
        target.mIvOrderLevel = Utils.findRequiredViewAsType(source, R.id.iv_order_level, "field 'mIvOrderLevel'", ImageView.class);
        target.mTvRich = Utils.findRequiredViewAsType(source, R.id.txtRich, "field 'mTvRich'", TextView.class);
        target.mTvRichRank = Utils.findRequiredViewAsType(source, R.id.txtRichRank, "field 'mTvRichRank'", TextView.class);
        target.mTvRichDistance = Utils.findRequiredViewAsType(source, R.id.txtWealthLevel, "field 'mTvRichDistance'", TextView.class);
        target.mTvCharm = Utils.findRequiredViewAsType(source, R.id.charm_txt, "field 'mTvCharm'", TextView.class);
        target.mTvCharmRank = Utils.findRequiredViewAsType(source, R.id.txtCharmRank, "field 'mTvCharmRank'", TextView.class);
        target.mTvCharmDistance = Utils.findRequiredViewAsType(source, R.id.charm_distance, "field 'mTvCharmDistance'", TextView.class);
        target.mTvDevote = Utils.findRequiredViewAsType(source, R.id.devote_txt, "field 'mTvDevote'", TextView.class);
        target.mTvDevoteRank = Utils.findRequiredViewAsType(source, R.id.txtDevoteRank, "field 'mTvDevoteRank'", TextView.class);
        target.mTvDevoteDistance = Utils.findRequiredViewAsType(source, R.id.devote_distance, "field 'mTvDevoteDistance'", TextView.class);
        target.mTvOrderQuantity = Utils.findRequiredViewAsType(source, R.id.tv_order_quantity, "field 'mTvOrderQuantity'", TextView.class);
        target.mTvOrderRank = Utils.findRequiredViewAsType(source, R.id.tv_order_rank, "field 'mTvOrderRank'", TextView.class);
        target.mTvOrderDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_distance, "field 'mTvOrderDistance'", TextView.class);
        target.wealth_progress = Utils.findRequiredViewAsType(source, R.id.wealth_progress, "field 'wealth_progress'", JMRectangleTextProgressView.class);
        target.star_progress = Utils.findRequiredViewAsType(source, R.id.star_progress, "field 'star_progress'", JMRectangleTextProgressView.class);
        target.devote_progress = Utils.findRequiredViewAsType(source, R.id.devote_progress, "field 'devote_progress'", JMRectangleTextProgressView.class);
        target.order_progress = Utils.findRequiredViewAsType(source, R.id.order_progress, "field 'order_progress'", JMRectangleTextProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JMLevelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvBack = null;
        target.mRlOrderLevel = null;
        target.mTvOrderLevelTips = null;
        target.mIvStarLevel = null;
        target.mIvWealthLevel = null;
        target.mIvDevoteLevel = null;
        target.mIvOrderLevel = null;
        target.mTvRich = null;
        target.mTvRichRank = null;
        target.mTvRichDistance = null;
        target.mTvCharm = null;
        target.mTvCharmRank = null;
        target.mTvCharmDistance = null;
        target.mTvDevote = null;
        target.mTvDevoteRank = null;
        target.mTvDevoteDistance = null;
        target.mTvOrderQuantity = null;
        target.mTvOrderRank = null;
        target.mTvOrderDistance = null;
        target.wealth_progress = null;
        target.star_progress = null;
        target.devote_progress = null;
        target.order_progress = null;

        // Removing the listener drops the anonymous listener, which holds the activity, from the
        // back view.
        backView.setOnClickListener(null);
        backView = null;

    }
}

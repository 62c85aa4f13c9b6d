/*
 * Binds the report screen's widgets and its submit action onto a JMReportActivity, then releases
 * them again. The constructor looks up eight required views under the source view and stores them
 * in the activity's fields. It then wires the commit view so that a click calls onReportCommit
 * through a debouncing listener. unbind nulls those fields, detaches that listener and drops its
 * own references, so a binding can be cleared only once.
 */
package com.tellalor.sing.app.user.ui.cynodex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.me.widget.NoScrollGridView;
import com.tellalor.sing.app.widgets.view.JMClearEditText;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class JMReportActivity_ViewBinding implements Unbinder {
    public JMReportActivity target;

    /**
     * Kept only so that unbind can remove the click listener it attached; the activity itself
     * holds no field for this view.
     */
    public View reportCommitView;

    @UiThread
    public JMReportActivity_ViewBinding(final JMReportActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the id is missing under source or the
        // view is not of the given type. The quoted text names the field in that error message.
        target.mCheatCb = Utils.findRequiredViewAsType(source, R.id.report_cb_cheat, "field 'mCheatCb'", CheckBox.class);
        target.mPornographicCb = Utils.findRequiredViewAsType(source, R.id.report_cb_pornographic, "field 'mPornographicCb'", CheckBox.class);
        target.mHarassCb = Utils.findRequiredViewAsType(source, R.id.report_cb_harass, "field 'mHarassCb'", CheckBox.class);
        target.mOtherCb = Utils.findRequiredViewAsType(source, R.id.report_cb_other, "field 'mOtherCb'", CheckBox.class);
        target.mReportEt = Utils.findRequiredViewAsType(source, R.id.report_et, "field 'mReportEt'", JMClearEditText.class);
        target.mPhotoGrid = Utils.findRequiredViewAsType(source, R.id.report_photo_grids, "field 'mPhotoGrid'", NoScrollGridView.class);
        target.mReportPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.report_playername, "field 'mReportPlayerNameTv'", TextView.class);
        target.mReportTitleTv = Utils.findRequiredViewAsType(source, R.id.report_tv_title, "field 'mReportTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.report_commit, "method 'onReportCommit'");
        reportCommitView = view;
        // The debouncing base class ignores further clicks that arrive before the first one has
        // been handled, so a quick double tap submits one report.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReportCommit();
            }
        });
    }

    @Override
    public void unbind() {
        JMReportActivity target = this.target;
        // A second unbind finds target already null and fails here, instead of clearing fields on
        // an activity it no longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheatCb = null;
        target.mPornographicCb = null;
        target.mHarassCb = null;
        target.mOtherCb = null;
        target.mReportEt = null;
        target.mPhotoGrid = null;
        target.mReportPlayerNameTv = null;
        target.mReportTitleTv = null;

        // The listener's anonymous class captures the activity, so it is detached here to stop the
        // view from keeping the activity reachable.
        reportCommitView.setOnClickListener(null);
        reportCommitView = null;
    }
}

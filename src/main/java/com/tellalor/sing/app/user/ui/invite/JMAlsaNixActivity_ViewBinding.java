/*
 * Connects JMAlsaNixActivity's three view fields and its back-button click to views found under a
 * source View, and undoes all of it on unbind.
 */
package com.tellalor.sing.app.user.ui.invite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JMAlsaNixActivity_ViewBinding implements Unbinder {
    public JMAlsaNixActivity target;

    public View btnBackView;

    @UiThread
    public JMAlsaNixActivity_ViewBinding(final JMAlsaNixActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type. The description string names the field in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitleTv'", TextView.class);
        target.mBillList = Utils.findRequiredViewAsType(source, R.id.bill_list, "field 'mBillList'", ListView.class);
        target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        btnBackView = view;
        // The debouncing listener ignores rapid repeat clicks before calling onBack.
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
        JMAlsaNixActivity target = this.target;
        // target is cleared before the fields, so a second unbind call fails here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mBillList = null;
        target.mPromptTv = null;

        // Removing the click listener and nulling the views drops this binding's references to the
        // activity's views.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}

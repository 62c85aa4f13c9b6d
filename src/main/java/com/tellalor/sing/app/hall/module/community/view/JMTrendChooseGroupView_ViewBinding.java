/*
 * Connects a JMTrendChooseGroupView to two TextViews found under a source view and stores them in
 * its chooseGroup and defaultGroup fields. unbind undoes this, and it can run only once.
 */
package com.tellalor.sing.app.hall.module.community.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public final class JMTrendChooseGroupView_ViewBinding implements Unbinder {
    public JMTrendChooseGroupView target;

    @UiThread
    public JMTrendChooseGroupView_ViewBinding(JMTrendChooseGroupView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view is not a TextView.
        target.chooseGroup = Utils.findRequiredViewAsType(source, R.id.choose_content, "field 'chooseGroup'", TextView.class);
        target.defaultGroup = Utils.findRequiredViewAsType(source, R.id.default_content, "field 'defaultGroup'", TextView.class);
    }

    @Override
    public void unbind() {
        JMTrendChooseGroupView target = this.target;
        // A second unbind throws here, and target is cleared first so this binding cannot be
        // reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the target from holding on to the views after unbind.
        target.chooseGroup = null;
        target.defaultGroup = null;
    }
}

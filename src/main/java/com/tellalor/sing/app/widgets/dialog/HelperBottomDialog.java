/*
 * Bottom dialog whose content is inflated through a ViewHelper. onCreateView builds the helper and
 * setUiBeforShow passes it to onUpdate, so onCreateView must run first or onUpdate receives null.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.view.View;

public abstract class HelperBottomDialog extends JMBottomBaseDialog implements DialogLayoutCallback {

    public ViewHelper helper;

    public HelperBottomDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        helper = new ViewHelper(mContext, getLayoutResId());
        onViewCreated(helper.getRootView());
        return helper.getRootView();
    }

    /**
     * Called once the layout is inflated, before it becomes the dialog's content.
     */
    public void onViewCreated(View view) {
    }

    @Override
    public void setUiBeforShow() {
        onUpdate(helper);
    }
}

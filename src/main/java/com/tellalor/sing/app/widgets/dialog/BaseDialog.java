package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.view.View;

public abstract class BaseDialog extends AbstractDialog<BaseDialog>
        implements DialogLayoutCallback {

    /**
     * Null until onCreateView runs.
     */
    public ViewHelper helper;

    public ViewHelper getHelper() {
        return helper;
    }

    public BaseDialog(Context context) {
        super(context);
    }

    public void updateData() {

    }

    /**
     * Only a showing dialog is dismissed and destroyed; otherwise nothing happens.
     */
    public void dismissInner() {
        if (isShowing()) {
            dismiss();
            destroy();
        }
    }

    public void destroy() {
        
    }

    @Override
    public View onCreateView() {
        // A new helper is built for each created view, and onUpdate receives that one.
        helper = new ViewHelper(mContext, getLayoutResId());
        return helper.getRootView();
    }

    @Override
    public void setUiBeforShow() {
        onUpdate(helper);
    }

}

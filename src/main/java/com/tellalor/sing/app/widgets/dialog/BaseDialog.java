/*
 * Base for the app's dialogs: onCreateView builds a ViewHelper from the subclass's getLayoutResId
 * and keeps it in helper. setUiBeforShow hands that same helper to onUpdate, so subclasses bind
 * their views and listeners there. showAtLocation records a gravity and pixel offsets before
 * showing, and applyWindow later writes them onto the window, along with the popup animation when
 * mIsPopupStyle is set. updateData and destroy are empty hooks, and dismissInner calls destroy
 * only after dismissing a dialog that was showing.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends AbstractDialog<BaseDialog>
        implements DialogLayoutCallback {

    /**
     * Null until onCreateView runs, so getHelper returns null before the view is created.
     */
    public ViewHelper helper;

    public ViewHelper getHelper() {
        return helper;
    }

    /**
     * In popup style the dialog slides in when it shows.
     */
    public boolean mIsPopupStyle;
    /**
     * NO_GRAVITY means showAtLocation was never called, so applyWindow leaves the window's
     * position alone.
     */
    private int mGravity = Gravity.NO_GRAVITY;
    private int mOffsetX;
    private int mOffsetY;

    public void setmIsPopupStyle(boolean isPopupStyle) {
        mIsPopupStyle = isPopupStyle;
    }

    /**
     * Shows the dialog placed by gravity and moved by x and y pixels.
     */
    public void showAtLocation(int gravity, int x, int y) {
        mGravity = gravity;
        mOffsetX = x;
        mOffsetY = y;
        show();
    }

    @Override
    protected void applyWindow() {
        super.applyWindow();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Offsets are written only together with a gravity; offsets stored without a gravity are
        // ignored.
        if (mGravity != Gravity.NO_GRAVITY) {
            window.setGravity(mGravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = mOffsetX;
            params.y = mOffsetY;
            window.setAttributes(params);
        }
        if (mIsPopupStyle) {
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    public BaseDialog(Context context) {
        super(context);
    }

    public void updateData() {

    }

    public void dismissInner() {
        // When the dialog is not showing, neither dismiss nor destroy runs.
        if (isShowing()) {
            dismiss();
            destroy();
        }
    }

    public void destroy() {
        
    }

    @Override
    public View onCreateView() {
        helper = new ViewHelper(mContext, getLayoutResId());
        return helper.getRootView();
    }

    @Override
    public void setUiBeforShow() {
        onUpdate(helper);
    }

}

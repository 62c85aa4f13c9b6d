package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog shown along the bottom of the screen, as wide as the screen. In popup style it slides up
 * from the bottom edge when it shows.
 */
public abstract class JMBottomBaseDialog extends AbstractDialog<JMBottomBaseDialog> {

    public boolean mIsPopupStyle;
    /** Gravity and offsets given to showAtLocation; 0 gravity keeps the bottom placement. */
    public int mGravity;
    public int mOffsetX;
    public int mOffsetY;

    public JMBottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void applyWindow() {
        super.applyWindow();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(mGravity != 0 ? mGravity : Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = mOffsetX;
            params.y = mOffsetY;
            window.setAttributes(params);
            if (mIsPopupStyle) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
    }

    /**
     * Shows the dialog placed by gravity, shifted by x and y pixels.
     */
    public void showAtLocation(int gravity, int x, int y) {
        mGravity = gravity;
        mOffsetX = x;
        mOffsetY = y;
        show();
    }

    public void setmIsPopupStyle(boolean isPopupStyle) {
        mIsPopupStyle = isPopupStyle;
    }
}

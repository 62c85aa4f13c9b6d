package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * Dialog shown along the bottom of the screen, as wide as the screen. In popup style it slides up
 * from the bottom edge when it shows.
 */
public abstract class JMBottomBaseDialog extends AbstractDialog<JMBottomBaseDialog> {

    public boolean mIsPopupStyle;

    public JMBottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void applyWindow() {
        super.applyWindow();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            if (mIsPopupStyle) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
    }

    public void setmIsPopupStyle(boolean isPopupStyle) {
        mIsPopupStyle = isPopupStyle;
    }
}

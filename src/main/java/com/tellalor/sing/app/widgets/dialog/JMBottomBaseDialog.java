package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * Dialog shown along the bottom of the screen, as wide as the screen.
 */
public abstract class JMBottomBaseDialog extends AbstractDialog<JMBottomBaseDialog> {

    public JMBottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void applyWindow() {
        super.applyWindow();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }
}

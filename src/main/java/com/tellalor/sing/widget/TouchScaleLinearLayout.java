/*
 * Animates scaleX and scaleY to 0.95 over 100 ms when the pressed state turns on, and back to 1
 * when it turns off.
 */
package com.tellalor.sing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that shrinks a little while it is pressed, as touch feedback.
 */
public class TouchScaleLinearLayout extends LinearLayout {

    private static final float PRESSED_SCALE = 0.95f;

    public TouchScaleLinearLayout(Context context) {
        super(context);
    }

    public TouchScaleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchScaleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        // Each call starts a new animation from the current scale, so a quick press and release
        // reverses from wherever the shrink had reached.
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}

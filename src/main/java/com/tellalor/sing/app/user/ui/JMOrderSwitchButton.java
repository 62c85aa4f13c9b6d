/*
 * Switch that can be locked. While canToggle is false it swallows every touch, so its checked
 * state cannot change, and it reports each finished tap to an OnBanToggleListener.
 */
package com.tellalor.sing.app.user.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tellalor.sing.app.widgets.view.JMSwitchButton;

public class JMOrderSwitchButton extends JMSwitchButton {

    public OnBanToggleListener banToggleListener;
    public boolean canToggle = true;

    public JMOrderSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JMOrderSwitchButton(Context context, AttributeSet attrs) {
        // Passes the appcompat switchStyle attribute as the default style, so the switch themes
        // like a standard one.
        this(context, attrs, androidx.appcompat.R.attr.switchStyle);
    }

    public JMOrderSwitchButton(Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, including ACTION_DOWN, claims the whole gesture, and
        // super never sees any of it. The listener fires once per gesture, on ACTION_UP, and is
        // skipped when null.
        if (!canToggle) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (banToggleListener != null)
                    banToggleListener.onBanToggle();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setCanToggle(boolean canToggle) {
        this.canToggle = canToggle;
    }

    public void setOnBanToggleListener(OnBanToggleListener banToggleListener) {
        this.banToggleListener = banToggleListener;
    }

    public interface OnBanToggleListener {
        void onBanToggle();
    }
}

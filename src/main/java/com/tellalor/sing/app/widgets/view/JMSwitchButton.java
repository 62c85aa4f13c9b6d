package com.tellalor.sing.app.widgets.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

/**
 * 开关按钮: a switch whose track can be replaced by a drawable or tinted with a color resource.
 */
public class JMSwitchButton extends SwitchCompat {

    private OnCheckedChangeListener mOnCheckedChangeListener;

    public JMSwitchButton(Context context) {
        super(context);
    }

    public JMSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The track drawable, e.g. a state list with checked and unchecked backgrounds.
     */
    public void setBackDrawable(Drawable drawable) {
        setTrackDrawable(drawable);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * Changes the state without telling the listener.
     */
    public void setCheckedNoEvent(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    public void setBackColorRes(int colorRes) {
        setTrackTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }
}

package com.tellalor.sing.widget.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器: one column of texts scrolled like a wheel, the middle row being the selection.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * Shows the texts; the selection moves to the first one.
     */
    public void setData(List<String> data) {
        // The displayed values must be cleared before the range shrinks below their count.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        setDisplayedValues(data.isEmpty() ? null : data.toArray(new String[0]));
        setValue(0);
    }

    public void setDefaultPosition(int position) {
        setValue(position);
    }

    public int getCurrentPosition() {
        return getValue();
    }
}

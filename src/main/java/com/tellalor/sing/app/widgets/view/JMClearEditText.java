/*
 * The clear icon lives in the end compound-drawable slot, and only updateClearIcon changes it.
 * That method runs once at construction, on every text change through the watcher, and on every
 * focus change. A touch release inside the icon's width from the end padding empties the field.
 * The emptied text fires the watcher again, which hides the icon.
 */
package com.tellalor.sing.app.widgets.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框: while it has focus and text, a clear icon shows at the end; tapping it
 * empties the field.
 */
public class JMClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public JMClearEditText(Context context) {
        super(context);
        init();
    }

    public JMClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JMClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            // The icon is scaled to 1.2 times the text size, so 40 px text gives a 48 px icon.
            // Bounds must be set here because setCompoundDrawablesRelative draws a drawable at its
            // own bounds.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // This call gives the icon its starting state before any typing happens.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * At most maxLength characters can be entered.
     */
    public void setMaxLimit(int maxLength) {
        // This replaces every filter already on the field with this one limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        // The focus test keeps the icon hidden on unfocused fields that still hold text.
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The slots are start, top, end and bottom, so the other three drawables pass through
        // unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // Only the x position is tested. For example, with a width of 300, right padding of 20
            // and a 48 px icon, any release at x of 232 or more counts as a tap. In RTL the icon
            // sits at the start, so the test is mirrored from the left padding.
            boolean onIcon = rtl
                    ? x <= getPaddingLeft() + end.getBounds().width()
                    : x >= getWidth() - getPaddingRight() - end.getBounds().width();
            if (onIcon) {
                setText("");
                // The event is consumed, so the superclass does not handle this release.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}

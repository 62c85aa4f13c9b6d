/*
 * Intercepts each ACTION_DOWN before normal dispatch. If the registered view is an EditText and
 * the press lands outside its on-screen bounds, the soft keyboard is hidden, and then the optional
 * down listener is notified. The event always goes on to super.dispatchTouchEvent, so children
 * still receive it, and other actions pass through untouched.
 */
package com.tellalor.sing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 用途：按下位置在输入框之外时通过 com.blankj.utilcode.util.KeyboardUtils 处理键盘，并回调按下事件
 */
public class CHKeyBoardDispatchLayout extends LinearLayout {
    public View focusedView;//需要检测的输入框View
    public OnDownTouchListener touchListener;//View获得ACTION_DOWN回调

    public CHKeyBoardDispatchLayout(@NonNull Context context) {
        super(context);
    }

    public CHKeyBoardDispatchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CHKeyBoardDispatchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置需要检测的输入框
     */
    public void setFocusedView(View focusedView) {
        this.focusedView = focusedView;
    }

    /**
     * 按下位置是否在EditText之外；不是EditText时返回false
     */
    public final boolean isTouchOutsideView(View focusedView, MotionEvent ev) {
        View viewInput = null;
        if (focusedView instanceof EditText) {
            viewInput = focusedView;
        }

        if (viewInput == null) {
            return false;
        }

        //获取输入框当前的location位置
        int[] leftTop = {0, 0};
        // Screen coordinates line up with the event's raw coordinates, so the check holds wherever
        // this layout sits on screen.
        viewInput.getLocationOnScreen(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + viewInput.getHeight();
        int right;
        right = left + viewInput.getWidth();
        // Bounds are exclusive: with left 100 and width 200, rawX of exactly 100 or 300 counts as
        // outside, and only points strictly inside both ranges count as inside.
        return !((ev.getRawX() > left && ev.getRawX() < right)
                && (ev.getRawY() > top && ev.getRawY() < bottom));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (focusedView != null && isTouchOutsideView(focusedView, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
            // Called on every press, whether or not the keyboard was hidden.
            if (touchListener != null) {
                touchListener.onDownTouchEvent();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setDLTouchEventListener(OnDownTouchListener listener) {
        touchListener = listener;
    }

    public interface OnDownTouchListener {
        void onDownTouchEvent();
    }

}

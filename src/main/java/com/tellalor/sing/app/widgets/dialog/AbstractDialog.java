package com.tellalor.sing.app.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Dialog基类: the subclass builds the content view (onCreateView) and fills it each time the
 * dialog's window is attached (setUiBeforShow). Its width and height are fractions of the screen (widthScale,
 * heightScale; a height of 0 wraps the content); the dim behind it can be turned off.
 */
public abstract class AbstractDialog<T extends AbstractDialog<T>> extends Dialog {

    public Context mContext;
    /** The outer layout that holds the content view; subclasses may set its gravity. */
    public LinearLayout mLlTop;
    private float mWidthScale = 1f;
    private float mHeightScale = 0f;
    private boolean mDimEnabled = true;

    public AbstractDialog(Context context) {
        super(context);
        mContext = context;
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mLlTop = new LinearLayout(mContext);
        mLlTop.addView(onCreateView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mLlTop);
    }

    @Override
    protected void onStart() {
        super.onStart();
        applyWindow();
    }

    /** Filled once its window is attached, after show() returns: what a caller sets just after show() is shown too. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
    }

    /**
     * Size, background and dim of the window; JMBottomBaseDialog also pins it to the bottom.
     */
    protected void applyWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = (int) (metrics.widthPixels * mWidthScale);
        int height = mHeightScale > 0 ? (int) (metrics.heightPixels * mHeightScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        if (!mDimEnabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}

package com.dalvenix.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 布局中的占位控件: 需要时由代码创建真正的View, 通过 setStubView 放入占位处
 */
public class BaseViewStub extends FrameLayout {

    public BaseViewStub(Context context) {
        super(context);
    }

    public BaseViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseViewStub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The stub keeps its place and size in the layout and holds only the given view.
     */
    public void setStubView(View view) {
        removeAllViews();
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

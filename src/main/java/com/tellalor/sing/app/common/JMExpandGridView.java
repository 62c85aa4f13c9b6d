/*
 * GridView whose measured height covers all of its rows, not a height limited by the parent's
 * height spec.
 */
package com.tellalor.sing.app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度随内容完全展开的GridView
 */
public class JMExpandGridView extends GridView {
    public JMExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMExpandGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //原理是对原有的测试进行继承，最大高度设置为量程值
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits, and
        // AT_MOST lets GridView size to its content up to that, so the height becomes the sum of
        // all rows; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

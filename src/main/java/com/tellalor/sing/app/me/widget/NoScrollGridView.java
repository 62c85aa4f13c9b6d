/*
 * A GridView that lays out all its rows at full height rather than scrolling, for use inside a
 * scrolling parent.
 */
package com.tellalor.sing.app.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A near-maximum AT_MOST height lets the grid grow to fit every row. The added 50 only
        // enlarges the size part of the spec.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST) + 50);
    }

}

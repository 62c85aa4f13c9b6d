/*
 * A ScrollView that forwards each scroll change to one optional listener set through
 * setScrollListener.
 */
package com.tellalor.sing.app.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public OnScrollChangedListener scrollListener;
    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public interface OnScrollChangedListener {
        void onScrolled(int vertOffset, int vertOffsetPre, int horizOffest, int horizOffsetPre);
    }
    public void setScrollListener(OnScrollChangedListener l) {
        this.scrollListener = l;
    }
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The values pass in ScrollView's order (l, t, oldl, oldt), not by the parameter
            // names, so the current vertical position t arrives in vertOffsetPre.
            scrollListener.onScrolled(l,t,oldl,oldt);
        }
    }

}

/*
 * Text view that always reports itself as focused.
 */
package com.tellalor.sing.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JMMarqueeTextView extends AppCompatTextView {
    public JMMarqueeTextView(Context context) {
        super(context);
    }

    public JMMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextView's marquee scrolling runs only while the view is focused or selected, so always
     * reporting focus keeps the text scrolling without real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}

package com.tellalor.sing.app.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The check box of the gift receiver list (one per receiver, and "all"); its look comes from the
 * layout.
 */
public class MyJMCheckbox extends CheckBox {

    public MyJMCheckbox(Context context) {
        super(context);
    }

    public MyJMCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyJMCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

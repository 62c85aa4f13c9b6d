// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper-AndroidX, JCenter only), written from its
// callers: a text view whose background its helper paints.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends TextView {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}

// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper-AndroidX, JCenter only), written from its
// callers: a linear layout whose background its helper paints.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}

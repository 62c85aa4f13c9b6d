// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper-AndroidX, JCenter only), written from its
// callers: a relative layout whose background its helper paints.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RRelativeLayout(Context context) {
        super(context);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}

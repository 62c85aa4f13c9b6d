// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper-AndroidX, JCenter only), written from its
// callers: a view whose background its helper paints.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RView extends View {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RView(Context context) {
        super(context);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}

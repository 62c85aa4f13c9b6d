// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper-AndroidX, JCenter only), written from its
// callers: an edit text whose background its helper paints.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ruffian.library.widget.helper.RBaseHelper;

public class REditText extends EditText {
    private final RBaseHelper helper = new RBaseHelper(this);

    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}

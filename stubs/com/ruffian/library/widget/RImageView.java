// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper-AndroidX, JCenter only), written from its
// callers: an image view whose background its helper paints.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends ImageView {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}

// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper-AndroidX, JCenter only), written from its
// callers: the helper that paints a view's background (a solid color or a gradient).
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper {
    private final View view;
    private final GradientDrawable background = new GradientDrawable();

    public RBaseHelper(View view) {
        this.view = view;
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        background.setColor(color);
        view.setBackground(background);
        return this;
    }

    /** Gradient colors; null: back to the solid color. */
    public RBaseHelper setBackgroundColorNormalArray(int[] colors) {
        background.setColors(colors);
        view.setBackground(background);
        return this;
    }
}

package com.renvovia.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws icon glyphs from the app's icon font (assets/iconfont.ttf); without that
 * asset it keeps the default typeface.
 */
public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context) {
        super(context);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont.ttf"));
        } catch (RuntimeException e) {
            // no icon font in this build: the default typeface stays
        }
    }
}

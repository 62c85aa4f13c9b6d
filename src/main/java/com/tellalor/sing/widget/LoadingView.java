/*
 * Builds an indeterminate ProgressBar centred in a FrameLayout; the one-argument constructor
 * delegates to the two-argument one, which creates and adds the spinner.
 */
package com.tellalor.sing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中: a centred spinner over the area it covers, until hide().
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the view also stops taking layout space; no method here
        // makes it visible again.
        setVisibility(GONE);
    }
}

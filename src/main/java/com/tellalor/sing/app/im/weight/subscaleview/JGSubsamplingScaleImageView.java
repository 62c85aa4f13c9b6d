package com.tellalor.sing.app.im.weight.subscaleview;

import android.content.Context;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * The chat's full-screen image view: a pinch- and double-tap-zoomable view that decodes large
 * images in tiles (the subsampling-scale-image-view library's view under the app's own name).
 */
public class JGSubsamplingScaleImageView extends SubsamplingScaleImageView {

    public JGSubsamplingScaleImageView(Context context) {
        super(context);
    }

    public JGSubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

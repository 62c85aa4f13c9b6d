/*
 * Plain View that holds an optional ImageFrameHandler and releases it when the view is detached
 * from its window. The field is public and set from outside; getImageFrameHandler returns null
 * until then.
 */
package com.tellalor.sing.app.gift.gifteffect.blackgold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.image.ImageFrameHandler;

public class JMImageFrameCustomView extends View {

    public ImageFrameHandler frameHandler;

    public JMImageFrameCustomView(Context context) {
        super(context);
    }

    public JMImageFrameCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMImageFrameCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public ImageFrameHandler getImageFrameHandler() {
        return frameHandler;
    }

    @Override
    public void onDetachedFromWindow() {
        // A null handler is skipped; release runs before the superclass detach.
        if (frameHandler != null) {
            frameHandler.release();
        }

        super.onDetachedFromWindow();
    }

}

/*
 * AppCompatImageView whose onDraw catches any Exception from the default drawing, so the exception
 * is swallowed and does not propagate. The shorter constructors chain to the three-argument one,
 * passing null attributes and style 0.
 */
package com.tellalor.sing.app.room.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class JXDrawableImageView extends AppCompatImageView {
    public JXDrawableImageView(Context context) {
        this(context,null);
    }

    public JXDrawableImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JXDrawableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try{
            super.onDraw(canvas);
        }
        catch (Exception e){
            // drawing failures are ignored
        }
    }
}

/*
 * Draws an image and then, unless switched off, a label on top of it through a LabelRenderer built
 * from the view's XML attributes. The text and color setters pass values to the renderer and then
 * ask for a redraw.
 */
package com.tellalor.sing.app.shop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.label.LabelRenderer;

public class JMLabelImageView extends AppCompatImageView {

    public LabelRenderer labelRenderer;
    public boolean labelVisible = true;


    public JMLabelImageView(Context context) {
        this(context,null);
    }


    public JMLabelImageView(final Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JMLabelImageView(final Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        labelRenderer = new LabelRenderer(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labelVisible) {
            // Runs after super.onDraw, so the label is painted over the image and not under it.
            labelRenderer.draw(this, canvas);
        }
    }

    public void setLabelBackGroundColor(int color) {
        labelRenderer.setBackgroundColor(color);
        invalidate();
    }

    public void setLabelVisable(boolean state) {
        labelVisible = state;
        // postInvalidate, unlike the invalidate calls in the other setters, may also be called
        // from a thread other than the UI thread.
        postInvalidate();
    }

    public void setTextContent(String text) {
        labelRenderer.setTextContent(text);
        invalidate();
    }

    public void setTextTitle(String text) {
        labelRenderer.setTextTitle(text);
        invalidate();
    }
}

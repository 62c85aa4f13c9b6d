/*
 * Draws only a label, through a LabelRenderer built from the view's XML attributes, in a square
 * sized from the renderer's label length. The setters pass text and color to the renderer and then
 * call invalidate.
 */
package com.tellalor.sing.app.shop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.label.LabelRenderer;

public class JMLabelView extends View {

    public LabelRenderer labelRenderer;

    public JMLabelView(Context context) {
        this(context, null);
    }

    public JMLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        labelRenderer = new LabelRenderer(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        labelRenderer.draw(this, canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // square view whose side is the label length times sqrt(2)
        int d = (int) (labelRenderer.getLabelLength() * Math.sqrt(2));
        // This replaces whatever super.onMeasure set, so the parent's measure specs and the layout
        // width and height do not change the size. For example, a label length of 100 gives d =
        // (int) 141.42 = 141.
        setMeasuredDimension(d, d);
    }



    public void setLabelBackGroundColor(int color) {
        labelRenderer.setBackgroundColor(color);
        invalidate();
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

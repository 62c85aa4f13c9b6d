/*
 * TextView that draws outlined text through a second TextView, built from the same attributes,
 * whose paint strokes instead of filling. onMeasure, onLayout and setLayoutParams give that view
 * this view's size, bounds and params, and both onMeasure and onDraw copy the text. onDraw paints
 * the outline first, so the normal fill lands on top of it.
 */
package com.tellalor.sing.app.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import app.init.AppEnv;

import com.dalsarel.core.ResourceTool;
import com.dravivo.common.R;

/**
 * @Description : 带描边的TextView
 */
public class JMStrokeTextView extends TextView {

    public TextView strokeView = null;
    /**
     * These initializers run before each constructor body, so updateStrokeView sees the 1dp width
     * and the resource colour.
     */
    public int strokeWidth = ResourceTool.dp2px(1.0F);
    public int strokeColor = AppEnv.getColor(R.color.c_ff6177_50);

    public JMStrokeTextView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        strokeView = new TextView(ctx, attrs, defStyle);
        updateStrokeView();
    }

    public JMStrokeTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        strokeView = new TextView(ctx, attrs);
        updateStrokeView();
    }

    public JMStrokeTextView(Context ctx) {
        super(ctx);
        strokeView = new TextView(ctx);
        updateStrokeView();
    }

    /**
     * setTextColor colours the outline because the paint style is STROKE. Gravity is copied from
     * this view as it stands when this runs.
     */
    public void updateStrokeView() {
        TextPaint tp = strokeView.getPaint();
        tp.setStrokeWidth(strokeWidth);
        tp.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(strokeColor);
        strokeView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A text change on a fixed-size view skips measure, so the outline takes the text here too.
        if (!getText().equals(strokeView.getText())) {
            strokeView.setText(getText());
        }
        strokeView.draw(canvas);
        // The outline is drawn first and the fill second; in the other order the stroke would
        // cover the inner half of each glyph edge.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Same bounds as this view, so the outline text wraps and aligns the same way.
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence txt = strokeView.getText();
        // Text is copied to strokeView during measure (and in onDraw), only when it differs.
        if (txt == null || !txt.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        // Measured with the same specs, so both views get the same size.
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        updateStrokeView();
        invalidate();
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        updateStrokeView();
        invalidate();
    }
}

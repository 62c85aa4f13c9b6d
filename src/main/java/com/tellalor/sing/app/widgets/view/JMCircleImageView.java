/*
 * onDraw sets the clip first, lets the image draw inside it, then drops the clip and strokes the
 * border on top. The border setters only update the paint and invalidate, so a change shows on the
 * next draw.
 */
package com.tellalor.sing.app.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片 (头像): the image is clipped to the largest centred circle, with an optional border of
 * borderWidth px in borderColor drawn inside it.
 */
public class JMCircleImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This mirrors the paint's stroke width because onDraw must know when 0 means no border, and
     * it needs the value to inset the ring.
     */
    private int mBorderWidth = 0;

    public JMCircleImageView(Context context) {
        this(context, null);
    }

    public JMCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // The saved state is restored before the border, so the clip ends with the image and the
        // canvas leaves onDraw as it came in.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (mBorderWidth > 0) {
            // The ring is inset by half its width so the stroke stays inside the circle. For
            // example, a 100x60 view gives a centre of (50,30) and a radius of 30. A 4 px border
            // is drawn at radius 28, so the stroke spans 26 to 30.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}

/*
 * Draws a pill-shaped horizontal progress bar with a centred text label. init reads the colours
 * and max from the RectangleProgressBar styleable attributes once. setProgress stores a clamped
 * value, rebuilds the label and posts a redraw. onDraw paints the rounded background, then a fill
 * sized from progress/max: a circular segment while the fill is no wider than the bar is tall, a
 * rounded rectangle beyond that. The label is drawn last, using one RectF and two Paint objects
 * that are reused and rewritten on every draw.
 */
package com.tellalor.sing.jdnuwa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravivo.common.R;

import app.display2.DensityUtil;

public class JMRectangleProgressBar extends View {
    /**
     * onDraw reads these colour fields on each pass, so a new value shows at the next redraw.
     */
    public int rectangleColor;
    public int rectangleProgressColor;
    public int rectangleTextColor;
    /**
     * Defaults to 100 unless the rectangleMax attribute or setMax sets it; onDraw draws no fill
     * while it is not positive.
     */
    public int max;
    /**
     * Starts at 0; setProgress rejects negatives and clamps to max at the time of the call.
     */
    public int progress;
    /**
     * Shared by every shape in onDraw, so each step resets its bounds before drawing.
     */
    public RectF rectF;
    /**
     * Starts empty, so a fresh bar shows no label until setProgress runs.
     */
    public String text = "";
    public Paint rectPaint;
    public Paint textPaint;

    public JMRectangleProgressBar(Context context) {
        this(context, null);
    }

    public JMRectangleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so init runs once per instance.
     */
    public JMRectangleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attributeSet) {
        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setAntiAlias(true);//设置抗锯齿
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.toPx(11.0F));
        // Attributes missing from XML fall back to white background, yellow progress, black text
        // and max 100.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.RectangleProgressBar);
        rectangleColor = typedArray.getColor(R.styleable.RectangleProgressBar_rectangleColor, Color.WHITE);
        rectangleProgressColor = typedArray.getColor(R.styleable.RectangleProgressBar_rectangleProgressColor, Color.YELLOW);
        rectangleTextColor = typedArray.getColor(R.styleable.RectangleProgressBar_rectangleTextColor, Color.BLACK);
        max = typedArray.getInteger(R.styleable.RectangleProgressBar_rectangleMax, 100);
        // Returns the TypedArray for reuse, so no reads may follow this line.
        typedArray.recycle();
        // Text colour is applied only here and in setRectangleTextColor.
        textPaint.setColor(rectangleTextColor);
        rectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画背景
        rectPaint.setColor(rectangleColor);
        rectF.set(0, 0, getWidth(), getHeight());
        // A corner radius of half the height gives round ends; the integer division makes a 41px
        // bar use radius 20.
        canvas.drawRoundRect(rectF, getHeight() / 2, getHeight() / 2, rectPaint);
        if (max > 0) {
            //画进度
            rectPaint.setColor(rectangleProgressColor);
            // Truncated percentage: progress 2 of max 3 gives 66.
            int pro = (int) ((float) progress / max * 100);
            // Integer arithmetic: width 150 at 33 percent gives 4950/100 = 49.
            float progressWidth = getWidth() * pro / 100;
            // Short fills are drawn as a segment of the left end circle instead of a rectangle too
            // narrow for its round corners.
            if (progressWidth <= getHeight() / 2) {
                rectF.set(0, 0, getHeight(), getHeight());
                float startAngle = (180 * progressWidth) / (getHeight() / 2);
                // Centres the sweep on 180 degrees, the leftmost point: height 40 and fill 10 give
                // sweep 90 and start 135.
                float startAngle1 = (180 - startAngle) / 2 + 90;
                // With useCenter false and a FILL paint, the area between the arc and its chord is
                // filled.
                canvas.drawArc(rectF, startAngle1, startAngle, false, rectPaint);
            } else {
                if (progressWidth <= getHeight()) {
                    rectF.set(0, 0, getHeight(), getHeight());
                    // Height 40 and fill 30 give sweep 270 and start 45, an arc still centred on
                    // the left; a fill equal to the height closes the full circle.
                    float startAngle = (360 * progressWidth) / getHeight();
                    float startAngle1 = (360 - startAngle) / 2;
                    canvas.drawArc(rectF, startAngle1, startAngle, false, rectPaint);
                } else {
                    // Past one bar height, the fill is a rounded rectangle ending at
                    // progressWidth.
                    rectF.set(0, 0, progressWidth, (float) getHeight());
                    canvas.drawRoundRect(rectF, getHeight() / 2, getHeight() / 2, rectPaint);
                }
            }
        }
        float textWidth = textPaint.measureText(text);
        // The baseline is shifted so the middle of the font box (top to bottom) sits at half the
        // view height.
        canvas.drawText(text, (getWidth() - textWidth) / 2, getHeight() / 2 + (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2 - textPaint.getFontMetrics().bottom, textPaint);
    }

    public void setMax(int max) {
        // Only stores the value; the next draw uses it.
        if (max <= 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped instead of rejected.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        // The label shows the clamped value itself, so it matches the fill ratio only when max is
        // 100.
        text = progress + "%";
        // postInvalidate can be called from any thread; the redraw runs later on the UI thread.
        postInvalidate();
    }

    /**
     * As setProgress, but the bar shows no label.
     */
    public void setProgressWithoutText(long progress) {
        // The long is narrowed to int, keeping its low 32 bits.
        setProgress((int) progress);
        // Cleared after setProgress has set it; on the UI thread the posted redraw cannot run
        // before this line, so no label is drawn.
        text = "";
    }

    /**
     * Fills the bar, with no label.
     */
    public void showFull() {
        // max widens to long and narrows back to the same int.
        setProgressWithoutText(max);
    }

    public void setRectangleColor(int rectangleColor) {
        this.rectangleColor = rectangleColor;
    }

    public void setRectangleProgressColor(int rectangleProgressColor) {
        this.rectangleProgressColor = rectangleProgressColor;
    }

    public void setRectangleTextColor(int rectangleTextColor) {
        this.rectangleTextColor = rectangleTextColor;
        // textPaint keeps its own colour, so the field alone would not change the drawn text.
        textPaint.setColor(rectangleTextColor);
    }
}

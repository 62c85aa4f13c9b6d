/*
 * Draws a single line of text centred in its padding, first wholly in the text colour and then
 * again in the clip colour inside a rectangle covering mClipPercent of the width from one side.
 * The navigator's selected and deselected calls set the covered share to all or nothing. Its enter
 * and leave calls set the share from the swipe progress and the side from the swipe direction.
 */
package com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView;

/**
 * A text title drawn in textColor, with the part the selection covers drawn in clipColor. During
 * a swipe the covered part grows from the side the selection comes from, so the colour change
 * follows a filled indicator sliding under the text.
 */
public class JMClipPagerTitleView extends View implements IPagerTitleView {
    /**
     * Null text measures as zero width and draws nothing.
     */
    private String mText;
    private int mTextColor;
    private int mClipColor;
    private boolean mClipFromLeft;
    /**
     * Share of the whole view's width drawn in the clip colour, from 0 to 1.
     */
    private float mClipPercent;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JMClipPagerTitleView(Context context) {
        super(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        // Text size is 16 sp, so it follows the user's font scale.
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the text width and the full font height plus padding, within the limits of the
        // measure specs.
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int textWidth = (int) Math.ceil(mText == null ? 0 : mPaint.measureText(mText));
        int textHeight = (int) Math.ceil(fm.bottom - fm.top);
        setMeasuredDimension(
                resolveSize(textWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(textHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null) {
            return;
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float textWidth = mPaint.measureText(mText);
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - textWidth) / 2;
        // Baseline that centres the font's top-to-bottom box vertically; subtracting fm.top, which
        // is negative, moves from the box's top down to the baseline.
        float y = (getHeight() - (fm.bottom - fm.top)) / 2 - fm.top;

        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);

        if (mClipPercent > 0) {
            // The share is of the whole view, padding included: 0.4 on a 200 px view recolours the
            // first or last 80 px.
            float clipWidth = getWidth() * mClipPercent;
            // save and restore confine the clip to the second drawText.
            canvas.save();
            if (mClipFromLeft) {
                canvas.clipRect(0, 0, clipWidth, getHeight());
            } else {
                canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
            }
            mPaint.setColor(mClipColor);
            canvas.drawText(mText, x, y, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mClipPercent = 1.0f;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mClipPercent = 0.0f;
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The selection leaves towards the swipe, so the covered part keeps to the other side.
        mClipFromLeft = !leftToRight;
        // Leaving 0.3 of the way keeps 70 % of the width covered.
        mClipPercent = 1.0f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // When entering during a left-to-right swipe, the covered part grows from the left edge.
        mClipFromLeft = leftToRight;
        mClipPercent = enterPercent;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        // New text changes the measured width, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    public float getTextSize() {
        return mPaint.getTextSize();
    }

    /**
     * Size in pixels.
     */
    public void setTextSize(float textSize) {
        mPaint.setTextSize(textSize);
        requestLayout();
    }
}

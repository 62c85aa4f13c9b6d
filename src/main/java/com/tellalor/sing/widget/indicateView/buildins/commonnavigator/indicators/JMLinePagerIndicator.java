/*
 * Draws a rounded bar along the bottom edge under the selected title and moves it with the pager.
 * onPageScrolled works out the bar's edges under the current and the next title, either as each
 * title's full bounds or as a fixed width centred under it, and moves each edge between them with
 * its own interpolator. Height and bottom gap come from the setters and the view's height, and
 * colours, when given, blend from one page's entry to the next.
 */
package com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * A rounded line at the bottom, under the selected title. During a swipe its start edge follows
 * startInterpolator and its end edge endInterpolator, so it stretches and settles.
 */
public class JMLinePagerIndicator extends View implements IPagerIndicator {
    /** The line is as wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    /**
     * Both default to linear, so the edges move together and the bar keeps its width during a
     * swipe.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mYOffset;
    /**
     * Defaults to 3 dp, in pixels.
     */
    private float mLineHeight;
    /**
     * Read only in MODE_EXACTLY; zero until set.
     */
    private float mLineWidth;
    /**
     * Used as both corner radii of the rounded rectangle.
     */
    private float mRoundRadius;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public JMLinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws whatever rectangle the last onPageScrolled computed; before any scroll call it is
        // the empty rectangle.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            // Math.abs and modulo cycle the colours: with two colours, page 3 takes colour 1 and
            // blends towards colour 0.
            int from = mColors.get(Math.abs(position) % mColors.size());
            int to = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, from, to));
        }
        int last = mPositionDataList.size() - 1;
        // Positions are clamped into the list, so on the last title current and next coincide and
        // the bar stays still.
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), last));
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), last));

        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mMode == MODE_EXACTLY) {
            // Centres the fixed width: a 120 px title at left 40 with a 60 px line gives 40 + 30 =
            // 70 to 130.
            leftX = current.left + (current.width() - mLineWidth) / 2;
            nextLeftX = next.left + (next.width() - mLineWidth) / 2;
            rightX = leftX + mLineWidth;
            nextRightX = nextLeftX + mLineWidth;
        } else {
            leftX = current.left;
            nextLeftX = next.left;
            rightX = current.right;
            nextRightX = next.right;
        }
        // Separate curves per edge: an accelerating start with a linear end stretches the bar
        // towards the next title before its left edge catches up.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // Top and bottom are measured from the view's height at the time of the scroll call.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /**
     * Distance in pixels from the bottom edge to the line.
     */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /**
     * Used in MODE_EXACTLY.
     */
    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null falls back to linear so onPageScrolled can always call it.
        mStartInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
    }

    /**
     * One colour, or one per page: the line blends from one page's colour to the next.
     */
    public void setColors(Integer... colors) {
        // The first colour is applied at once, so a single colour works even before any scroll
        // call.
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(0));
        }
    }
}

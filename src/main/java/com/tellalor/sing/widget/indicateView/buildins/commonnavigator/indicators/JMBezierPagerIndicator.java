/*
 * Draws two filled circles near the bottom joined by a curved bridge, placed by onPageScrolled
 * between the centres of the current and next titles from the list handed in by
 * onPositionDataProvide. An accelerate and a decelerate curve over the same offset make one circle
 * run ahead and grow while the other lags and shrinks, so the shape stretches and joins again
 * under the new title. In the same call the paint colour blends between per-page colours when any
 * are set.
 */
package com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.PositionData;

import java.util.List;

/**
 * Two dots under the titles joined by a curved bridge: during a swipe the front dot runs ahead and
 * grows while the back dot shrinks, then they meet under the new title.
 */
public class JMBezierPagerIndicator extends View implements IPagerIndicator {
    /**
     * Radii and bottom gap are fixed at construction, converted from dp to pixels with the display
     * density.
     */
    private final float mMaxCircleRadius;
    private final float mMinCircleRadius;
    private final float mYOffset;
    private float mLeftCircleX;
    private float mLeftCircleRadius;
    private float mRightCircleX;
    private float mRightCircleRadius;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Interpolator mStartInterpolator = new AccelerateInterpolator();
    private final Interpolator mEndInterpolator = new DecelerateInterpolator();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public JMBezierPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mMaxCircleRadius = 3.5f * density;
        mMinCircleRadius = 2 * density;
        mYOffset = 1.5f * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both circles sit on one line, high enough that the largest circle clears the bottom by
        // mYOffset.
        float y = getHeight() - mYOffset - mMaxCircleRadius;
        canvas.drawCircle(mLeftCircleX, y, mLeftCircleRadius, mPaint);
        canvas.drawCircle(mRightCircleX, y, mRightCircleRadius, mPaint);
        // Each side of the bridge bends through the midpoint on the centre line, so it narrows
        // between the circles: one curve runs between the circles' tops, the other back between
        // their bottoms.
        float controlX = mLeftCircleX + (mRightCircleX - mLeftCircleX) / 2;
        mPath.reset();
        mPath.moveTo(mRightCircleX, y);
        mPath.lineTo(mRightCircleX, y - mRightCircleRadius);
        mPath.quadTo(controlX, y, mLeftCircleX, y - mLeftCircleRadius);
        mPath.lineTo(mLeftCircleX, y + mLeftCircleRadius);
        mPath.quadTo(controlX, y, mRightCircleX, y + mRightCircleRadius);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            // Math.abs and modulo cycle the list: with three colours, page 4 takes colour 1 and
            // blends towards colour 2.
            int from = mColors.get(Math.abs(position) % mColors.size());
            int to = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, from, to));
        }
        int last = mPositionDataList.size() - 1;
        // Positions are clamped into the list, so before the first or beyond the last title both
        // ends use an end title.
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), last));
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), last));
        float fromX = current.horizontalCenter();
        float toX = next.horizontalCenter();
        // At offset 0.5 the accelerate curve gives 0.25 and the decelerate curve 0.75, so the
        // right circle is three quarters of the way across and the left one a quarter.
        float start = mStartInterpolator.getInterpolation(positionOffset);
        float end = mEndInterpolator.getInterpolation(positionOffset);
        mLeftCircleX = fromX + (toX - fromX) * start;
        mRightCircleX = fromX + (toX - fromX) * end;
        // Radii use the opposite curves: at offset 0.5 the left radius is 3.5 − 1.5 × 0.75 and the
        // right 2 + 1.5 × 0.25, both 2.375 dp.
        mLeftCircleRadius = mMaxCircleRadius + (mMinCircleRadius - mMaxCircleRadius) * end;
        mRightCircleRadius = mMinCircleRadius + (mMaxCircleRadius - mMinCircleRadius) * start;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps the list by reference, so later refills of the same list are seen on the next
        // scroll call.
        mPositionDataList = dataList;
    }

    /**
     * One colour per page; the dots blend from one page's colour to the next.
     */
    public void setColors(List<Integer> colors) {
        mColors = colors;
    }
}

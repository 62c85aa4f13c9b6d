/*
 * Fills a rounded pill around the current title's text box, using the content bounds from the
 * navigator's position data widened by fixed padding, and slides its left and right edges towards
 * the next title's text as the pager offset grows. The vertical extent comes from the current
 * title alone. The fill colour is set only through setFillColor.
 */
package com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.PositionData;

import java.util.List;

/**
 * A filled pill behind the selected title's text, a little larger than the text, sliding to the
 * next title during a swipe.
 */
public class JMWrapPagerIndicator extends View implements IPagerIndicator {
    /**
     * Padding around the text in pixels: 6 dp above and below, 10 dp on each side.
     */
    private final int mVerticalPadding;
    private final int mHorizontalPadding;
    private int mFillColor;
    private List<PositionData> mPositionDataList;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public JMWrapPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mVerticalPadding = (int) (6 * density);
        mHorizontalPadding = (int) (10 * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes the short ends fully round.
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), last));
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), last));
        // Each edge moves linearly with the offset: contentLeft 100 on the current title and 220
        // on the next gives 160 − padding at offset 0.5.
        mRect.left = current.contentLeft - mHorizontalPadding
                + (next.contentLeft - current.contentLeft) * positionOffset;
        // Top and bottom are taken from the current title only and are not blended towards the
        // next.
        mRect.top = current.contentTop - mVerticalPadding;
        mRect.right = current.contentRight + mHorizontalPadding
                + (next.contentRight - current.contentRight) * positionOffset;
        mRect.bottom = current.contentBottom + mVerticalPadding;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        mPaint.setColor(fillColor);
    }
}

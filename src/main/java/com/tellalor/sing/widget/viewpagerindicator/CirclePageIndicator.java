/*
 * A View that draws one dot per page of the attached ViewPager, centred in the view, with the
 * current page's dot in white and the others in a dimmer paint. setViewPager registers this view
 * as the page listener and reads the current item; onPageSelected then stores each new page and
 * redraws. With no pager, no adapter or a single page, nothing is drawn.
 */
package com.tellalor.sing.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 圆点页码指示器: one dot per page of the ViewPager, the current page's dot filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 dp converted to pixels for this display.
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPagePaint.setColor(0x66FFFFFF);
        mCurrentPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // The old pager's listener is removed first, so a replaced pager no longer moves the
            // dots.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            mCurrentPage = viewPager.getCurrentItem();
        }
        invalidate();
    }

    private int pageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count <= 1) {
            return;
        }
        float gap = mRadius * 3;
        // Centres are three radii apart, so the row is count×2r wide plus count−1 gaps of r; e.g.
        // r=3 and 4 pages give 24+9=33 px, with the first centre at (width−33)/2+3.
        float total = count * 2 * mRadius + (count - 1) * (gap - 2 * mRadius);
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * gap, y, mRadius, i == mCurrentPage ? mCurrentPaint : mPagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

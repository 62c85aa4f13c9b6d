/*
 * A GridView that grows to its full content height instead of scrolling, and draws light grey
 * divider lines between its cells after they are drawn. onMeasure asks for a huge AT_MOST height.
 * dispatchDraw works out the column count from the first cell's width, strokes each cell's right
 * or bottom edge, and adds filler vertical lines across the empty slots of a partial last row.
 */
package com.tellalor.sing.app.me.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.dravivo.common.R;

public class LineNoScrollGridView extends GridView {
    public LineNoScrollGridView(Context context) {
        super(context);
    }

    public LineNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineNoScrollGridView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The AT_MOST spec with a near-maximum size lets the grid take all the height its rows
        // need, so a scrolling parent sees every row.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST) + 50);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        View localView = getChildAt(0);
        // Guards the division below: a missing first cell, a zero width or a cell wider than the
        // grid gives no usable column count.
        if (localView == null || localView.getWidth() <= 0 || localView.getWidth() > getWidth()) {
            return;
        }

        // Holds the number of columns, e.g. a 300 px grid with 100 px cells gives 3.
        int columnWidth = getWidth() / localView.getWidth();
        int childCount = getChildCount();

        Paint localPaint;
        localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setColor(getContext().getResources().getColor(R.color.color_E5E5E5));// 覆盖颜色

        for (int index = 0; index < childCount; index++) {
            View cellView = getChildAt(index);

            // The last cell of a row draws only its bottom edge, a cell in an incomplete last row
            // draws only its right edge, and every other cell draws both. With 3 columns and 7
            // cells, indexes 2 and 5 get bottom lines and index 6 (7 > 6) gets a right line.
            if ((index + 1) % columnWidth == 0) {
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                        cellView.getRight(), cellView.getBottom(), localPaint);
            } else if ((index + 1) > (childCount - (childCount % columnWidth))) {
                canvas.drawLine(cellView.getRight(), cellView.getTop(),
                        cellView.getRight(), cellView.getBottom(), localPaint);
            } else {
                canvas.drawLine(cellView.getRight(), cellView.getTop(),
                        cellView.getRight(), cellView.getBottom(), localPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                        cellView.getRight(), cellView.getBottom(), localPaint);
            }
        }

        if (childCount % columnWidth != 0) {
            // Draws one line for each empty slot (columns minus remainder), stepping one cell
            // width right from the last cell's right edge. With 3 columns and 7 cells that is 2
            // lines: one at that edge and one a cell further.
            for (int index = 0; index < (columnWidth - (childCount % columnWidth)); index++) {
                View lastView = getChildAt(childCount - 1);

                canvas.drawLine(lastView.getRight()
                                + lastView.getWidth() * index, lastView.getTop(),
                        lastView.getRight() + lastView.getWidth() * index,
                        lastView.getBottom(), localPaint);
            }
        }
    }
}

/*
 * GridView that draws 1dp divider lines over its visible cells after the children are drawn. The
 * column count is the grid width divided by the first child's width, and each child index is
 * placed by that count. First-row cells get a top line, first-column cells a left line, and every
 * cell a right and a bottom line.
 */
package com.tellalor.sing.app.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.dalsarel.core.ResourceTool;
import com.dravivo.common.R;

/**
 * GridView (为每个子控件绘制分割线)
 */
public class LineGridView extends GridView {
    public Paint linePaint;
    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context) {
        super(context);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View localView = getChildAt(0);
        // A zero-width child, or one wider than the grid, would give a zero divisor or zero
        // columns and make the division or modulo below throw.
        if(localView == null || localView.getWidth() <= 0 || localView.getWidth() > getWidth()){
            return;
        }

        //获得每行的item的个数
        int columns = getWidth() / localView.getWidth();
        //获得当前view子view的个数
        int childCount = getChildCount();
        System.out.println("子view的总数childCount=="+childCount);

        // The paint is created once, but its style, width and colour are set again on every draw.
        if(linePaint == null){
            linePaint = new Paint();
        }

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.BEVEL);
        linePaint.setStrokeWidth(ResourceTool.dp2px(1.0f));
        linePaint.setColor(getContext().getResources().getColor(R.color.color_33ffffff));

        // Indices count attached children only, so after scrolling the top lines go on the first
        // visible row. With a 300px grid and 100px cells there are 3 columns; with 7 children,
        // childCount - childCount % columns is 6, so only index 6 takes the last-row branch.
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            if(i<columns){
                //第一行的item画上边线
                canvas.drawLine(cellView.getLeft(), cellView.getTop(), cellView.getRight(), cellView.getTop(), linePaint);
            }
            if(i%columns == 0){
                //左侧列，从上画到下
                canvas.drawLine(cellView.getLeft(), cellView.getTop(), cellView.getLeft(),cellView.getBottom(), linePaint);
            }

            // The bottom lines start 2dp before the cell's left edge; in the other two branches
            // the right line also starts 2dp above the cell's top.
            if((i+1)%columns == 0){
                //每行最后一个item，画下边线和最右边线。
                canvas.drawLine(cellView.getLeft()-ResourceTool.dp2px(2.0f), cellView.getBottom(), cellView.getRight()
                            , cellView.getBottom(), linePaint);
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(),
                            cellView.getBottom(), linePaint);
            }else if((i+1)> (childCount - (childCount % columns))){//最后一行的item
                    canvas.drawLine(cellView.getRight(), cellView.getTop()-ResourceTool.dp2px(2.0f), cellView.getRight(),
                            cellView.getBottom(), linePaint);

                canvas.drawLine(cellView.getLeft()-ResourceTool.dp2px(2.0f), cellView.getBottom(), cellView.getRight()
                        , cellView.getBottom(), linePaint);
            }else{//其余item
                    //画最右侧
                canvas.drawLine(cellView.getRight(), cellView.getTop()-ResourceTool.dp2px(2.0f), cellView.getRight(),
                            cellView.getBottom(), linePaint);

                //画最低下边线
                canvas.drawLine(cellView.getLeft()-ResourceTool.dp2px(2.0f), cellView.getBottom(), cellView.getRight()
                        , cellView.getBottom(), linePaint);

            }
        }
    }

}

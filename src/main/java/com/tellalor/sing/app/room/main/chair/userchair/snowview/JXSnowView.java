/*
 * Custom view that draws an animated field of 35 Petal objects, each created from the view's width
 * and height and one shared anti-aliased white fill paint. Sizing drives setup: onSizeChanged
 * rebuilds the array whenever width or height differs, and onDraw draws nothing until that has
 * happened. Each frame draws every petal with snowBitmapRes and snowOffset, then posts
 * invalidateTask 5 ms later, so frames keep repeating.
 */
package com.tellalor.sing.app.room.main.chair.userchair.snowview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dravivo.common.R;

import app.snow.Petal;

public class JXSnowView extends View {

    public int snowBitmapRes = R.drawable.ic_placeholder;
    public Petal[] snowflakes;
    public int snowOffset;
    /**
     * Posted after every frame; calling invalidate here triggers the next onDraw.
     */
    public Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public JXSnowView(Context context) {
        super(context);
    }

    public JXSnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JXSnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initSnowflakes(int width, int height) {
        Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);

        // A rebuild replaces all 35 petals, so petals from the previous size are discarded.
        snowflakes = new Petal[35];
        for (int i = 0; i < snowflakes.length; i++) {
            snowflakes[i] = Petal.create(width, height, whitePaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(snowflakes == null){
            return;
        }
        for (Petal snowflake : snowflakes) {
            snowflake.drawPetal(getResources(), canvas, snowBitmapRes, snowOffset);
        }
        // Each draw schedules the next invalidate, giving a loop of about 5 ms between frames.
        getHandler().postDelayed(invalidateTask, 5);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            initSnowflakes(w, h);
        }
    }

}

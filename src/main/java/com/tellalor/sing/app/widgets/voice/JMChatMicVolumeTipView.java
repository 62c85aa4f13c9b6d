/*
 * Draws a stack of rounded white bars whose count shows a microphone loudness level. `setDecibel`
 * maps a decibel reading to a level from 1 to 8 and redraws only when that level changes. `onDraw`
 * paints that many bars from the bottom padding upward, each one wider than the one below it.
 * Every constructor calls `init`, so all sizes are converted from dp once, before the first draw.
 */
package com.tellalor.sing.app.widgets.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.display2.DensityUtil;

import app.log.Logger;

public class JMChatMicVolumeTipView extends View {

    public Paint paint;
    /**
     * Starts at 0, so no bar is drawn until `setDecibel` is first called.
     */
    public int level = 0;
    public int barWidth;
    /**
     * Extra width added to each bar above the previous one.
     */
    public int barStep;
    public int barHeight;
    public int barSpacing;
    public int cornerRadius;
    public RectF barRect = new RectF();

    public JMChatMicVolumeTipView(Context context) {
        super(context);
        init();
    }

    public JMChatMicVolumeTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JMChatMicVolumeTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        barWidth = DensityUtil.dp2px(10.0F);
        barStep = DensityUtil.dp2px(2.5F);
        barHeight = DensityUtil.dp2px(3.0F);
        barSpacing = DensityUtil.dp2px(3.0F);
        cornerRadius = DensityUtil.dp2px(3.0F);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Logger.debugFormatted(this, "onDraw, mCurLevel -> %d", level);
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();
        // The first bar sits on the bottom padding and is `barHeight` tall, with its right edge at
        // `barWidth`.
        int top = bottom - this.barHeight;
        int right = this.barWidth;
        // 从底部向上逐条绘制，每条比下一条更宽
        for (int i = 0; i < level; i++) {
            barRect.set(left, top, right, bottom);
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, paint);
            // Moves the next bar up by one bar plus one gap; with 3dp for both, each bar is 6dp
            // above the last.
            top -= (barHeight + barSpacing);
            bottom -= (barHeight + barSpacing);
            right += barStep;
        }
    }

    public void setDecibel(int decibel) {
        Logger.debugFormatted(this, "setDecibel -> %d", decibel);
        int newLevel;
        if (decibel <= 50) {
            newLevel = 1;
        } else if (decibel >= 80) {
            newLevel = 8;
        } else {
            // Linear band for 51 to 79: 65 gives (65-50)/3 = 5, 52 gives 0, and 79 gives 9, which
            // is capped to 8.
            newLevel = Math.min((decibel - 50) / 3, 8);
        }
        // Raises the 0 that comes from 51 to 52 up to 1, so at least one bar always shows.
        newLevel = Math.max(newLevel, 1);
        // Calls `invalidate` only on a real change, which avoids a redraw for every reading.
        if (this.level != newLevel) {
            this.level = newLevel;
            this.invalidate();
        }
    }
}

/*
 * ImageSpan that shows an SVGA animation inside text, sized to half its video size in dp. The
 * constructor fixes the bounds with the left edge at 0. getSize then reports that width and widens
 * the line metrics to the drawable's height. draw translates the canvas so the drawable sits
 * centred on the text's vertical middle.
 */
package com.tellalor.sing.app.room;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGADrawable;

import app.display2.DensityUtil;

public class SvgaImageSpan extends ImageSpan {

    public SvgaImageSpan(@NonNull SVGADrawable drawable) {
        // Example: a video 200 wide and 120 high gives bounds of dip2px(100) by dip2px(60). At
        // density 2 that is 200 by 120 pixels.
        super(drawable);

        // 动态计算动画图片大小
        drawable.setBounds(0, 0, DensityUtil.dip2px((float) (drawable.getVideoItem().getVideoSize().getWidth() / 2.0)),
            DensityUtil.dip2px((float) (drawable.getVideoItem().getVideoSize().getHeight() / 2.0)));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's middle is y + (ascent + descent) / 2, and half the drawable height is
        // subtracted from it. Example: y=100, ascent=-40, descent=10 and height 60 give (200 - 30)
        // / 2 - 30 = 55.
        int transY = ((y + y + fm.descent + fm.ascent) / 2) - b.getBounds().bottom / 2; //居中绘制
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // fm is null when only the width is being measured; the metrics are changed only when the
        // layout asks for them.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The line is set to the drawable's height, shifted up by a quarter of the font
            // height. Example: drawable 60 and font 48 give ascent -42 and descent 18.
            fm.ascent = -drHeight / 2 - fontHeight / 4;
            fm.top = fm.ascent;
            fm.bottom = drHeight / 2 - fontHeight / 4;
            fm.descent = drHeight / 2 - fontHeight / 4;
        }
        // The left bound is 0 from the constructor, so right equals the drawable's width.
        return rect.right;
    }

}

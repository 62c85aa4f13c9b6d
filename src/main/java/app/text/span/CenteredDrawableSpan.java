/*
 * Span that draws a bitmap or drawable centred on the text's ascent-to-descent midpoint. The line
 * space it reserves is offset by a quarter of the full font height.
 */
package app.text.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 文本内部垂直居中的 span
 **/
public class CenteredDrawableSpan extends ImageSpan {
    public CenteredDrawableSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Drawing centres on the ascent-descent midpoint around baseline y; it does not use the
        // box that getSize reserves.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {

        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The reserved box sits a quarter of the top-to-bottom font height above centre. For
            // example, top -50, bottom 14 and a 40-pixel drawable give ascent -36 and descent 4.
            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.descent = drHeight / 2 -  fontHeight / 4;

            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return rect.right;
    }

    public CenteredDrawableSpan(Drawable d) {
        super(d);
        // Without this the bounds would stay empty, and both getSize and draw read them.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    }
}

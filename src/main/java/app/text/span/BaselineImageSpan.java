/*
 * Image span that centres a bitmap on the midpoint between the text's ascent and descent. It does
 * this both when reserving line space in getSize and when drawing.
 */
package app.text.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaselineImageSpan extends ImageSpan {

    public BaselineImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text centre is y plus the mean of ascent and descent. For example, y=100, ascent
        // -40, descent 10 and a bounds bottom of 30 give 85 - 15 = 70, so the image covers 70 to
        // 100.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                               int start, int end,
                               @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int centerY = fmPaint.ascent + fontHeight / 2;
            int drHeight = rect.bottom - rect.top;
            // The line metrics are resized to the drawable's height around the same centre: ascent
            // -40, descent 10 and a height of 30 give a centre of -15, ascent -30 and descent 0.
            fm.ascent = centerY - drHeight / 2;
            fm.descent = centerY + drHeight / 2;

            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is the right edge of the bounds, which equals the drawable's width only when
        // the bounds start at x 0.
        return rect.right;
    }

}

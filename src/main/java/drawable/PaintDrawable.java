/*
 * Base for shape drawables that share one antialiased fill Paint, initially opaque grey. setAlpha,
 * setColorFilter and setPaintColor all change that paint, so they take effect in whatever a
 * subclass draws with it. The drawable always reports itself as translucent.
 */
package drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable {

    public Paint paint;

    public PaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(DEFAULT_PAINT_COLOR);
    }

    static final int DEFAULT_PAINT_COLOR = 0xFFAAAAAA;

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

}

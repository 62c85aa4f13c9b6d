/*
 * Draws the image's bitmap with rounded corners by making a rounded copy on every draw and
 * stretching it over the whole view. toRoundBitmap paints an opaque rounded rectangle on a
 * transparent bitmap of the same size. It then draws the source with SRC_IN, so only pixels inside
 * that shape remain. Both steps use the shared paint field, which is why onDraw resets it before
 * the final draw.
 */
package com.tellalor.sing.app.shop.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class JMXCRoundRectImageView extends AppCompatImageView {
    public Paint paint;
    /**
     * Corner radius in pixels, cut to an int when used. It starts at 0, which gives square
     * corners, and a new value is only used on the next draw.
     */
    public float radius;

    public JMXCRoundRectImageView(Context context) {
        this(context, null);
    }

    public JMXCRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMXCRoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public final Bitmap toRoundBitmap(Bitmap bitmap, int corner) {
        int width = bitmap.getWidth();
        // ARGB_8888 gives the copy an alpha channel, so the cut-off corners can be transparent
        // whatever the source bitmap's config.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        Paint paint = this.paint;

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectf1 = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so the area outside the rounded rectangle
        // stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        canvas.drawRoundRect(rectf1, corner, corner, paint);

        // With SRC_IN the bitmap's pixels are kept only where the gray rounded rectangle is
        // already drawn, so the gray works only as a mask. This xfermode stays on the shared paint
        // after the method returns.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable instanceof BitmapDrawable) {
            // Only a BitmapDrawable is rounded. Any other drawable type is drawn normally.
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            Bitmap roundBitmap = toRoundBitmap(b, (int) radius);
            Rect rect1 = new Rect(0, 0, roundBitmap.getWidth(),
                    roundBitmap.getHeight());
            Rect rect2 = new Rect(0, 0, getWidth(), getHeight());
            paint.reset();
            // The rounded copy is stretched into the view's bounds, so the scale type and image
            // matrix are not applied on this path.
            canvas.drawBitmap(roundBitmap, rect1, rect2, paint);
        } else {
            super.onDraw(canvas);
        }
    }
}

/*
 * ImageView that draws its drawable clipped to a rounded rectangle. onDraw turns the drawable into
 * a bitmap, scales it through the shader matrix so it covers the view, and fills a rounded rect of
 * the view's size with that shader. The corner radius defaults to 8dp and is read on each draw.
 */
package com.tellalor.sing.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalsarel.core.ResourceTool;

/**
 * @Description : 圆角矩形 ImageView
 */
@SuppressLint("AppCompatCustomView")
public class JMRoundImageView extends ImageView {
    public Paint paint;
    public int radius = ResourceTool.dp2px(8.0F);
    public BitmapShader shader;
    public Matrix matrix = new Matrix();

    public JMRoundImageView(Context context) {
        this(context, null);
    }

    public JMRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setBorderRadius(int rx) {
        this.radius = rx;
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is painted into a new ARGB_8888
     * bitmap at its intrinsic size, or at the view's size when the intrinsic size is not positive;
     * this resets the drawable's bounds. Out of memory gives null, and onDraw then draws nothing.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        try {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * super.onDraw is not called, so the scale type, image matrix and padding have no effect on
     * what is drawn.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }

        Bitmap bmp = toBitmap(getDrawable());
        if (bmp == null) {
            return;
        }

        // 渲染
        shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (bmp.getWidth() != getWidth() || bmp.getHeight() != getHeight()) {
            // 等比例缩放，防止拉伸
            float scaleWidth = getWidth() * 1.0f / bmp.getWidth();
            float scaleHeight = getHeight() * 1.0f / bmp.getHeight();
            // 用大的占比进行缩放
            scale = Math.max(scaleWidth, scaleHeight);
        }
        // The larger ratio makes the bitmap cover the view. A 100x100 bitmap in a 200x100 view
        // scales by 2 to 200x200; with no translation, its bottom 100 px fall outside the rect.
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        // 画圆角矩形
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}

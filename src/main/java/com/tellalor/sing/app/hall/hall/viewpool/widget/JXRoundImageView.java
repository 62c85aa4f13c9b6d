/*
 * Image view that paints its drawable itself as a rounded rectangle of borderRadius, 8dp by
 * default. onDraw turns the drawable into a bitmap, wraps it in a clamped BitmapShader scaled to
 * cover the view, and fills a round rect with that shader. super.onDraw is not called, so
 * ImageView's own scaling does not apply.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget;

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

@SuppressLint("AppCompatCustomView")
public class JXRoundImageView extends ImageView {

    /**
     * 圆角大小
     */
    public int borderRadius = ResourceTool.dp2px(8.0F);
    /**
     * 用户绘制需要显示的位图
     */
    public Paint paint;
    /**
     * 着色器作用在位图上
     */
    public BitmapShader shader;
    /**
     * 用于设置矩阵
     */
    public Matrix shaderMatrix = new Matrix();

    public JXRoundImageView(Context context) {
        this(context, null);
    }

    public JXRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JXRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 在构造函数中进行实例化paint
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 将Drawable转换为Bitmap，内存不足时返回null
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap. Any other drawable is rendered into a new
        // ARGB_8888 bitmap on every call. That bitmap uses the drawable's intrinsic size, or the
        // view's size when the intrinsic size is zero or negative.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth() <= 0 ? this.getWidth() : drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight() <= 0 ? this.getHeight() : drawable.getIntrinsicHeight();

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        } catch (OutOfMemoryError e) {
            return null;
        }

        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {

        /**
         * 判断当前控件对应的drawable是否存在，不存在则不作处理
         */
        if (getDrawable() == null) {
            return;
        }

        Bitmap bitmap = drawableToBitmap(getDrawable());
        // A null bitmap, which comes from the out-of-memory path, skips drawing for this frame.
        if (bitmap == null) return;

        /**
         * 如果获取到的图片不为空，进行着色器的设置，并且设置给Paint
         */
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Worked example: a 200x100 view with a 100x100 bitmap gives scale max(2.0, 1.0) = 2, so
        // the bitmap covers 200x200. The matrix has no translation, so the extra 100px at the
        // bottom is cut off rather than centred.
        float scale = 1.0f;
        /**
         * 拿到的bitmap宽高可能和控件宽高不一致，进行缩放的比例调整
         */
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            // 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；所以我们这里取大值；
            scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        }

        // shaderMatrix setScale; 进行缩放
        shaderMatrix.setScale(scale, scale);

        // 给着色器配置属性
        shader.setLocalMatrix(shaderMatrix);
        // 为画笔设置着色器
        paint.setShader(shader);
        // 进行绘制
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), borderRadius, borderRadius, paint);
    }

    /**
     * The new radius is used on the next draw; this setter does not request one.
     */
    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
    }

}

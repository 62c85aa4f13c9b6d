/*
 * Draws a rounded rectangle, a padded rounded rectangle or a circle, with a blurred drop shadow
 * behind the fill; all sizes are in pixels. The shadow comes from a transparent paint that carries
 * a shadow layer, and draw paints it before the fill. setBounds computes the rectangles that draw
 * uses, so the drawable must be given bounds before it is drawn. The builder supplies defaults,
 * and the two static helpers build a drawable and install it as a view's background on a software
 * layer.
 */
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * 圆形背景，可以自定义背景色，阴影颜色，大小，偏移。
 */
public class ShadowDrawable extends Drawable {
    /**
     * Transparent paint used only for its shadow layer; setAlpha and setColorFilter go to this
     * paint alone.
     */
    public Paint shadowPaint;
    public Paint colorPaint;
    /**
     * One entry gives a solid fill and more entries give a left-to-right gradient; null leaves
     * colorPaint at its default.
     */
    public int[] colors;
    /**
     * The fill area inset for the shadow; null until setBounds is first called.
     */
    public RectF bounds;
    public RectF paddedBounds;
    public RectF shadowBounds;
    /**
     * 1 is a rounded rectangle, 3 is a padded rounded rectangle, and any other value is a circle.
     */
    public int shapeType;
    public int cornerRadius;
    public int shadowRadius;
    public int offsetX;
    public int offsetY;
    public Rect padding;
    // Builder
    public static class ShadowDrawableBuilder {
        public int[] colors;
        public int cornerRadius;
        public int shadowColor;
        public int shadowRadius;
        public int shape;
        public int offsetX = 0;
        public int offsetY = 0;
        public Rect padding;
        /**
         * Defaults: a rounded rectangle with 12px corners, a translucent black shadow with 18px
         * blur, no offset, fill color 0 and an all-zero padding.
         */
        public ShadowDrawableBuilder() {
            this.shape = 1;
            this.cornerRadius = 12;
            this.shadowColor = Color.parseColor("#4d000000");
            this.shadowRadius = 18;
            this.offsetX = 0;
            this.offsetY = 0;
            this.colors = new int[1];
            this.colors[0] = 0;
            this.padding = new Rect();
        }

        /**
         * Writes into the builder's own array, which build passes by reference, so calling this
         * after build also changes the fill of drawables already built.
         */
        public ShadowDrawableBuilder setSolidColor(int color){
            this.colors[0] = color;
            return this;
        }


        public ShadowDrawableBuilder setPadding(Rect padding){
            this.padding = padding;
            return this;
        }

        public ShadowDrawableBuilder setOffsetX(int offsetX){
            this.offsetX = offsetX;
            return this;
        }

        public ShadowDrawableBuilder setOffsetY(int offsetY){
            this.offsetY = offsetY;
            return this;
        }

        public ShadowDrawableBuilder setShadowColor(int shadowColor){
            this.shadowColor = shadowColor;
            return this;
        }

        public ShadowDrawableBuilder setShadowRadius(int shadowPadding){
            this.shadowRadius = shadowPadding;
            return this;
        }

        public ShadowDrawableBuilder setShape(int shape){
            this.shape = shape;
            return this;
        }

        public ShadowDrawableBuilder setCornerRadius(int cornerRadius){
            this.cornerRadius = cornerRadius;
            return this;
        }

        public ShadowDrawable build(){
            return new ShadowDrawable(shape, colors,  cornerRadius, shadowColor, shadowRadius, offsetX, offsetY, padding);
        }
    }

    /**
     * @param cornerRadius 圆角, 长方形有效
     */
    public ShadowDrawable(int shapeType, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY, Rect padding){
        // Stores the colors array and the padding by reference, without copying them.
        this.shapeType = shapeType;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.padding = padding;
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        // Both offsets move the shadow layer. Both also shift the fill rectangle in setBounds.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);
        paddedBounds = new RectF();
        shadowBounds = new RectF();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // When more than one color is given, a new LinearGradient is built on each draw; its two y
        // values are equal, so the colors vary only along x, from bounds.left to bounds.right.
        if (colors != null) {
            if (colors.length == 1) {
                colorPaint.setColor(colors[0]);
            } else {
                colorPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP));
            }
        }

        // 1: 圆角矩形, 3: 按 padding 绘制的圆角矩形, 其他: 圆形
        if (shapeType == 1) {
            // Shadow first, then the fill over it, both on the shadow-inset rectangle.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, colorPaint);
        } else if (shapeType == 3){
            // Both rectangles equal the padding-inset area, so shadowRadius and the offsets do not
            // move the shape; only the shadow layer itself is offset and spreads into the padding.
            canvas.drawRoundRect(shadowBounds, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(paddedBounds, cornerRadius, cornerRadius, colorPaint);
        } else {
            // The radius is half the shorter side of bounds, centered in it; for bounds 164 wide
            // and 64 tall the radius is 32.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, colorPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the colors.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Insets by shadowRadius on every side and shifts against the offset so that the moved
        // blur still fits. With bounds 0,0,200,100, shadowRadius 18 and offsetY 4, the fill covers
        // 18,14 to 182,78. Its shadow moves down 4 to 82, and the 18px blur takes it to the bottom
        // edge at 100.
        bounds = new RectF(left + shadowRadius - offsetX, top + shadowRadius - offsetY, right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
        // Shape 3 needs a non-null padding, which is dereferenced here.
        if (shapeType == 3) {
            paddedBounds.set(
                    left + padding.left,
                    top + padding.top,
                    right - padding.right,
                    bottom - padding.bottom
            );
            shadowBounds.set(
                    left + padding.left,
                    top + padding.top,
                    right - padding.right,
                    bottom - padding.bottom
            );
        }
    }

    /**
     * 阴影
     * @param view  view
     * @param backgroundColor  背景颜色
     * @param cornerRadius  圆角
     * @param shadowColor     阴影颜色
     * @param shadowRadius       阴影半径
     * @param offsetX offsetX
     * @param offsetY offsetY
     *
     * 例如：
     * ShadowDrawable.applyShadow(itemView, backgroundColor, cornerRadius, shadowColor, shadowRadius, offsetX, offsetY);
     */
    public static void applyShadow(View view, int backgroundColor, int cornerRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // Uses the builder's default shape 1, so the padding is ignored and the fill is inset by
        // shadowRadius and shifted by the offsets.
        ShadowDrawable shadowDrawable = new ShadowDrawableBuilder()
                .setSolidColor(backgroundColor)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build();
        // Shadow layers on shapes other than text are not drawn under hardware acceleration on
        // older Android versions, so the view switches to a software layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }


    /**
     * 阴影
     * @param view  view
     * @param shape 1 圆角矩形, 3 按 padding 绘制的圆角矩形, 其他 圆形
     * @param backgroundColor  背景颜色
     * @param cornerRadius  圆角
     * @param shadowColor     阴影颜色
     * @param shadowRadius       阴影半径
     * @param offsetX offsetX
     * @param offsetY offsetY
     * @param padding padding
     *
     * 例如：
     * ShadowDrawable.applyShadowWithPadding(itemView,  shape, backgroundColor, cornerRadius, shadowColor, shadowRadius, offsetX, offsetY, padding);
     */
    public static void applyShadowWithPadding(View view, int shape, int backgroundColor, int cornerRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY, Rect padding) {
        // Passes the padding as given; a null padding replaces the builder's empty Rect and throws
        // in setBounds when shape is 3.
        ShadowDrawable shadowDrawable = new ShadowDrawableBuilder()
                .setShape(shape)
                .setSolidColor(backgroundColor)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .setPadding(padding)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }
}

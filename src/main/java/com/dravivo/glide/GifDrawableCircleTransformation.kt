/*
 * Makes an animated GIF draw as a circle by attaching a per-frame transform to its GifDrawable
 * rather than producing a new bitmap. transform changes the drawable held by the resource and
 * returns that same resource, so the effect shows whenever a frame is drawn. The disk cache key
 * comes only from the wrapped bitmap transformation.
 */
package com.dravivo.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.transforms.Transform
import java.security.MessageDigest
import kotlin.math.min

class GifDrawableCircleTransformation(private val wrapped: Transformation<Bitmap>) :
    Transformation<GifDrawable> {

    override fun transform(
        context: Context,
        resource: Resource<GifDrawable>,
        outWidth: Int,
        outHeight: Int
    ): Resource<GifDrawable> {
        val drawable = resource.get()
        // The transform stays attached to the drawable, so onDraw below runs for every later
        // frame.
        drawable.setTransform(object : Transform {
            private val mDstRectF = RectF()
            override fun onDraw(canvas: Canvas, paint: Paint, bitmap: Bitmap) {
                val bounds = drawable.bounds
                val drawableWidth = drawable.intrinsicWidth
                val drawableHeight = drawable.intrinsicHeight
                // Scale factors map frame pixels to the bounds; for example, a 200x100 GIF in
                // 100x100 bounds gives scaleX 0.5 and scaleY 1.0.
                val scaleX = 1.0f * bounds.width() / drawableWidth
                val scaleY = 1.0f * bounds.height() / drawableHeight
                // Saving first lets restoreToCount undo both the translate and the scale, so later
                // drawing on this canvas is unaffected.
                val saveCount = canvas.save()
                canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
                canvas.scale(scaleX, scaleY)
                // The diameter is the shorter bounds side, converted back to frame units per axis;
                // in the example, min 100 gives dstWidth 200 and dstHeight 100, which scale to a
                // 100x100 circle on screen.
                val min = min(bounds.width(), bounds.height()).toFloat()
                val dstWidth = min / scaleX
                val dstHeight = min / scaleY
                // The CLAMP shader fills the oval with the frame bitmap, so only the centred
                // circle of the frame is visible.
                paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                canvas.drawOval(
                    RectF(
                        (drawableWidth - dstWidth) / 2f,
                        (drawableHeight - dstHeight) / 2f,
                        (drawableWidth + dstWidth) / 2f,
                        (drawableHeight + dstHeight) / 2f
                    ),
                    paint
                )
                canvas.restoreToCount(saveCount)
                // Clearing the shader returns the paint to its earlier state once the oval is
                // drawn.
                paint.shader = null
            }

            override fun onBoundsChange(rct: Rect) {
                mDstRectF.set(rct)
            }
        })
        return resource
    }

    override fun updateDiskCacheKey(digest: MessageDigest) {
        wrapped.updateDiskCacheKey(digest)
    }
}

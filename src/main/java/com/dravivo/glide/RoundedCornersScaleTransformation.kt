/*
 * A Glide transformation that paints the source bitmap through a BitmapShader into a pooled bitmap
 * of the same size, as one rounded rectangle. equals, hashCode and updateDiskCacheKey all depend
 * only on the id string and the radius, so Glide treats two instances with equal radius as the
 * same transformation for caching.
 */
package com.dravivo.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Rounds the four corners of the bitmap by radius px, at the bitmap's own size (it follows a
 * scaling transformation such as BlurScaleTransformation, so outWidth and outHeight are not used).
 * The corners outside the rounding are transparent.
 */
class RoundedCornersScaleTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Glide's BitmapPool.get returns a bitmap with every pixel cleared, which leaves the areas
        // outside the rounded corners transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marks the result as having alpha, so those transparent corners are kept.
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = radius.toFloat()
        // For example, radius 16 on a 200 x 100 bitmap fills the rect from 0,0 to 200,100 with a
        // 16 px arc at each corner.
        Canvas(result).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), r, r, paint)
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersScaleTransformation && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    override fun toString(): String = "RoundedCornersScaleTransformation(radius=$radius)"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Writes the radius as 4 big-endian bytes after the id bytes, so each radius gets its own
        // disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    private companion object {
        const val ID = "com.dravivo.glide.RoundedCornersScaleTransformation.1"
        val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)
    }
}

/*
 * A Glide bitmap transformation that mirrors each image left to right. Equality and hashCode both
 * come from the fixed ID, so Glide treats every instance as the same transformation.
 * updateDiskCacheKey feeds that same ID into the disk cache key, so flipped results are cached
 * apart from unflipped ones.
 */
package com.tellalor.sing.app.transformation

import android.graphics.Bitmap
import android.graphics.Matrix
import app.log.Logger
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class FlipTransformation() : BitmapTransformation() {
    override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix().apply {
            // A scale of -1 on x mirrors the image around x = 0. createBitmap maps the source
            // bounds through the matrix and shifts the result back to the origin.
            preScale(-1f, 1f)
        }
        Logger.debug("FlipTransformation", "source.width=${source.width}, source.height=${source.height}")
        // outWidth and outHeight are ignored, so the result keeps the source's size. The final
        // true filters pixels while transforming.
        val result = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        // The source stays owned by Glide, which returns it to the pool when a distinct
        // bitmap came back.
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is FlipTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.tellalor.sing.app.transformation.FlipTransformation"
    }
}

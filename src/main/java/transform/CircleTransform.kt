/*
 * Glide applies this transformation when it loads an image. equals, hashCode and
 * updateDiskCacheKey all rest on the one ID string, so any two instances count as the same
 * transformation and share cached results in memory and on disk.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the image to the largest centred circle that fits the target size (round avatars); the
 * outside is transparent.
 */
class CircleTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun equals(other: Any?): Boolean = other is CircleTransform

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    private companion object {
        /**
         * Changing what transform produces needs a new ID here, or Glide keeps serving the old
         * cached crops.
         */
        const val ID = "transform.CircleTransform.1"
        val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)
    }
}

/*
 * A Glide transformation that shrinks the source by the sampling factor onto a pooled ARGB_8888
 * bitmap, then blurs that bitmap in place with stackBlur. equals, hashCode and the disk key all
 * depend on radius and sampling, so Glide keeps one cached result per setting.
 */
package effect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Blurs the image: it is first shrunk by sampling (2 makes it a quarter of the pixels, which also
 * widens the blur), then blurred with a stack blur of radius px (1 to 25 give a visible result).
 * The result keeps the shrunk size; the view scales it back up.
 */
class BlurTransformation @JvmOverloads constructor(
    private val radius: Int = 25,
    private val sampling: Int = 1
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling of 0 or less counts as 1, and each side is kept at least 1: a 100x60 image
        // with sampling 2 becomes 50x30.
        val sample = max(1, sampling)
        val width = max(1, toTransform.width / sample)
        val height = max(1, toTransform.height / sample)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Scaling the canvas by 1/sample draws the whole source into the smaller bitmap, and the
        // filter flag smooths the downscale.
        canvas.scale(1f / sample, 1f / sample)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        stackBlur(bitmap, radius)
        return bitmap
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    /**
     * With the defaults this is ID.hashCode() + 25000 + 10; it agrees with equals because both use
     * only radius and sampling.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    override fun toString(): String = "BlurTransformation(radius=$radius, sampling=$sampling)"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The two ints fill the 8 bytes after the id, so each radius and sampling pair feeds a
        // different key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array())
    }

    private companion object {
        const val ID = "effect.BlurTransformation.1"
        val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)

        /**
         * Mario Klingemann's stack blur, in place: each pixel becomes a weighted average of its
         * neighbours within radius, the nearer ones weighing more; rows first, then columns.
         */
        fun stackBlur(bitmap: Bitmap, radius: Int) {
            // A radius of 0 or less leaves the bitmap untouched.
            if (radius < 1) return
            val w = bitmap.width
            val h = bitmap.height
            val pix = IntArray(w * h)
            bitmap.getPixels(pix, 0, w, 0, 0, w, h)
            val wm = w - 1
            val hm = h - 1
            val wh = w * h
            // The window spans div pixels with weights 1, 2 … radius+1 … 2, 1, which add up to
            // (radius+1) squared, 676 for radius 25.
            val div = radius + radius + 1
            val r = IntArray(wh)
            val g = IntArray(wh)
            val b = IntArray(wh)
            val vmin = IntArray(max(w, h))
            var divsum = (div + 1) shr 1
            divsum *= divsum
            // divsum is that same (radius+1) squared, so dv[sum] is the weighted average; the
            // largest sum, 255 times divsum, stays below the table's 256 times divsum entries.
            val dv = IntArray(256 * divsum) { it / divsum }
            val stack = Array(div) { IntArray(3) }
            val r1 = radius + 1
            var yi = 0
            var yw = 0
            for (y in 0 until h) {
                var rinsum = 0; var ginsum = 0; var binsum = 0
                var routsum = 0; var goutsum = 0; var boutsum = 0
                var rsum = 0; var gsum = 0; var bsum = 0
                for (i in -radius..radius) {
                    // Indices left of the row start clamp to 0 and those past the end to wm, so
                    // edge pixels repeat to fill the window.
                    val p = pix[yi + min(wm, max(i, 0))]
                    val sir = stack[i + radius]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = p and 0x0000ff
                    val rbs = r1 - abs(i)
                    rsum += sir[0] * rbs; gsum += sir[1] * rbs; bsum += sir[2] * rbs
                    // insum holds the channel totals right of centre, outsum those at and left of
                    // it; each slide subtracts outsum and adds insum, keeping the weights without
                    // recomputing them.
                    if (i > 0) { rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2] }
                    else { routsum += sir[0]; goutsum += sir[1]; boutsum += sir[2] }
                }
                var stackpointer = radius
                for (x in 0 until w) {
                    // The centre pixel takes the average of the weighted sum before the window
                    // slides one step.
                    r[yi] = dv[rsum]; g[yi] = dv[gsum]; b[yi] = dv[bsum]
                    rsum -= routsum; gsum -= goutsum; bsum -= boutsum
                    val stackstart = stackpointer - radius + div
                    var sir = stack[stackstart % div]
                    routsum -= sir[0]; goutsum -= sir[1]; boutsum -= sir[2]
                    // The clamped column of the entering pixel is the same on every row, so it is
                    // computed on the first row and reused.
                    if (y == 0) vmin[x] = min(x + radius + 1, wm)
                    val p = pix[yw + vmin[x]]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = p and 0x0000ff
                    rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2]
                    rsum += rinsum; gsum += ginsum; bsum += binsum
                    stackpointer = (stackpointer + 1) % div
                    sir = stack[stackpointer % div]
                    // After the pointer moves, the new centre pixel changes side: it joins outsum
                    // and leaves insum.
                    routsum += sir[0]; goutsum += sir[1]; boutsum += sir[2]
                    rinsum -= sir[0]; ginsum -= sir[1]; binsum -= sir[2]
                    yi++
                }
                yw += w
            }
            // The vertical pass reads the horizontal results from r, g and b and writes the final
            // pixels back into pix.
            for (x in 0 until w) {
                var rinsum = 0; var ginsum = 0; var binsum = 0
                var routsum = 0; var goutsum = 0; var boutsum = 0
                var rsum = 0; var gsum = 0; var bsum = 0
                var yp = -radius * w
                for (i in -radius..radius) {
                    // Rows above the top clamp to row 0.
                    yi = max(0, yp) + x
                    val sir = stack[i + radius]
                    sir[0] = r[yi]; sir[1] = g[yi]; sir[2] = b[yi]
                    val rbs = r1 - abs(i)
                    rsum += r[yi] * rbs; gsum += g[yi] * rbs; bsum += b[yi] * rbs
                    if (i > 0) { rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2] }
                    else { routsum += sir[0]; goutsum += sir[1]; boutsum += sir[2] }
                    // Advancing stops at the last row, so in images shorter than the radius the
                    // bottom row repeats.
                    if (i < hm) yp += w
                }
                yi = x
                var stackpointer = radius
                for (y in 0 until h) {
                    // The alpha of the source pixel is kept.
                    pix[yi] = (pix[yi] and -0x1000000) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]
                    rsum -= routsum; gsum -= goutsum; bsum -= boutsum
                    val stackstart = stackpointer - radius + div
                    var sir = stack[stackstart % div]
                    routsum -= sir[0]; goutsum -= sir[1]; boutsum -= sir[2]
                    // Stores a pixel offset (row times w) rather than a row, clamped to the last
                    // row hm.
                    if (x == 0) vmin[y] = min(y + r1, hm) * w
                    val p = x + vmin[y]
                    sir[0] = r[p]; sir[1] = g[p]; sir[2] = b[p]
                    rinsum += sir[0]; ginsum += sir[1]; binsum += sir[2]
                    rsum += rinsum; gsum += ginsum; bsum += binsum
                    stackpointer = (stackpointer + 1) % div
                    sir = stack[stackpointer]
                    routsum += sir[0]; goutsum += sir[1]; boutsum += sir[2]
                    rinsum -= sir[0]; ginsum -= sir[1]; binsum -= sir[2]
                    yi += w
                }
            }
            bitmap.setPixels(pix, 0, w, 0, 0, w, h)
        }
    }
}

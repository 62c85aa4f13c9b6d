package imagecompress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses image files into a target folder. Files no larger than leastCompressSize KB are
 * handed back as they are; larger ones are decoded at a reduced sample size (longer side near
 * MAX_SIDE px) and written again, as JPEG, or as PNG when focusAlpha keeps transparency.
 */
class ImageCompressor private constructor(private val context: Context) {
    private val paths = ArrayList<String>()
    private var leastCompressSize = 100
    private var targetDir: String? = null
    private var focusAlpha = false

    fun load(path: String): ImageCompressor {
        paths.add(path)
        return this
    }

    fun loadAll(list: List<String>): ImageCompressor {
        paths.addAll(list)
        return this
    }

    fun leastCompressSize(sizeKb: Int): ImageCompressor {
        leastCompressSize = sizeKb
        return this
    }

    fun targetDir(dir: String?): ImageCompressor {
        targetDir = dir
        return this
    }

    fun focusAlpha(keepAlpha: Boolean): ImageCompressor {
        focusAlpha = keepAlpha
        return this
    }

    /**
     * Compresses every loaded file in order; the result holds one file per loaded path.
     */
    fun get(): List<File> {
        val dir = File(targetDir ?: context.cacheDir.absolutePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return paths.map { compress(File(it), dir) }
    }

    private fun compress(source: File, dir: File): File {
        if (source.length() <= leastCompressSize * 1024L) {
            return source
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(source.absolutePath, options)
        var sample = 1
        while (maxOf(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        val bitmap = BitmapFactory.decodeFile(source.absolutePath, options) ?: return source
        val format = if (focusAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val suffix = if (focusAlpha) ".png" else ".jpg"
        val target = File(dir, System.currentTimeMillis().toString() + "_" + source.nameWithoutExtension + suffix)
        FileOutputStream(target).use { bitmap.compress(format, QUALITY, it) }
        bitmap.recycle()
        return target
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 60

        @JvmStatic
        fun with(context: Context): ImageCompressor = ImageCompressor(context)
    }
}

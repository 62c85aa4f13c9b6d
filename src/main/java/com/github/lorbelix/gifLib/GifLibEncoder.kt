/*
 * Writes GIF resources to Glide's disk cache by copying the original bytes held by
 * GifLibDrawableResource to the target file.
 */
package com.github.lorbelix.gifLib

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.util.ByteBufferUtil
import pl.droidsonroids.gif.GifDrawable
import java.io.File
import java.io.IOException

class GifLibEncoder : ResourceEncoder<GifDrawable> {
    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        var success = false
        // Any other resource type, or an IOException while writing, yields false.
        if (data is GifLibDrawableResource) {
            val drawable = data
            try {
                ByteBufferUtil.toFile(drawable.buffer, file)
                success = true
            } catch (e: IOException) {
                e.printStackTrace()
            }
            "GifLibEncoder -> $success -> ${file.absolutePath}"
        }
        return success
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE tells Glide to cache the undecoded data rather than a transformed resource.
        return EncodeStrategy.SOURCE
    }
}

/*
 * Wraps a decoded GifDrawable for Glide and reports its allocation byte count as the cache size.
 * It keeps the source ByteBuffer so GifLibEncoder can write it to disk.
 */
package com.github.lorbelix.gifLib

import com.bumptech.glide.load.resource.drawable.DrawableResource
import pl.droidsonroids.gif.GifDrawable
import java.nio.ByteBuffer

internal class GifLibDrawableResource(drawable: GifDrawable?, val buffer: ByteBuffer) :
    DrawableResource<GifDrawable>(drawable) {
    override fun getResourceClass(): Class<GifDrawable> {
        return GifDrawable::class.java
    }

    override fun getSize(): Int {
        val size = drawable.allocationByteCount.toInt()
        "getSize ->$size"
        return size
    }

    override fun initialize() {
        // Prepares the first frame so the first draw has it ready.
        drawable.seekToFrameAndGet(0).prepareToDraw()
    }

    override fun recycle() {
        drawable.stop()
        drawable.recycle()
    }
}

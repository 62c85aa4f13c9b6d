/*
 * Registers GifDrawable-based GIF handling in Glide's registry. It adds decoders from InputStream
 * and ByteBuffer to GifDrawable, an encoder for the disk cache, and byte-array transcoders.
 */
package com.github.lorbelix.gifLib

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import kotlin.jvm.JvmStatic
import pl.droidsonroids.gif.GifDrawable
import java.io.InputStream
import java.nio.ByteBuffer

object GlideGifLib {
    /**
     * 需要在CustomGlideModule.registerComponents  注册 GlideGifLib.registerGifLib(glide, registry)
     */
    @JvmStatic
    fun registerGifLib(glide: Glide, registry: Registry) {
        val bufferDecoder = GifLibByteBufferDecoder(registry.imageHeaderParsers)
        // Shared by the GifDrawable-to-bytes registration and the combined Drawable transcoder.
        val bytesTranscoder = GifLibBytesTranscoder()
        val bitmapBytesTranscoder = com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder()
        val gifDrawableBytesTranscoder = com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder()
        // Prepending puts both decoders, in the "Animation" bucket, ahead of Glide's existing
        // decoders for the same types, so they are tried first. The InputStream decoder receives
        // the ByteBuffer decoder and Glide's array pool.
        registry
            .prepend(
                "Animation", InputStream::class.java, GifDrawable::class.java,
                GifLibDecoder(registry.imageHeaderParsers, bufferDecoder, glide.arrayPool)
            )
            .prepend("Animation", ByteBuffer::class.java, GifDrawable::class.java, bufferDecoder)
            .prepend(GifDrawable::class.java, GifLibEncoder())
            .register(
                Drawable::class.java,
                ByteArray::class.java,
                DrawableBytesTranscoder(glide.bitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder, bytesTranscoder)
            )
            .register(GifDrawable::class.java, ByteArray::class.java, bytesTranscoder)
    }
}

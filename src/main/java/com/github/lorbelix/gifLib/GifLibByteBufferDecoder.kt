/*
 * A Glide decoder that accepts a buffer only when the header parsers identify it as a GIF, then
 * builds a gif-drawable GifDrawable from its bytes.
 */
package com.github.lorbelix.gifLib

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.util.ByteBufferUtil
import pl.droidsonroids.gif.GifDrawable
import java.nio.ByteBuffer

/**
 * Decodes GIF bytes into a gif-drawable GifDrawable, keeping the bytes in the resource for
 * GifLibEncoder.
 */
class GifLibByteBufferDecoder(private val parsers: List<ImageHeaderParser>) : ResourceDecoder<ByteBuffer, GifDrawable> {
    override fun handles(source: ByteBuffer, options: Options): Boolean {
        // Any other type, including an unrecognised header, makes Glide pass this decoder over.
        return ImageHeaderParserUtils.getType(parsers, source) == ImageHeaderParser.ImageType.GIF
    }

    override fun decode(source: ByteBuffer, width: Int, height: Int, options: Options): Resource<GifDrawable> {
        val bytes = ByteBufferUtil.toBytes(source)
        // One array is given to both the drawable and the wrapped buffer, so the resource can
        // later return the source GIF bytes without encoding again.
        return GifLibDrawableResource(GifDrawable(bytes), ByteBuffer.wrap(bytes))
    }
}

/*
 * A stream-side GIF decoder. It checks the stream header with the parsers, then reads the whole
 * stream into memory. It hands that memory to the injected ByteBuffer decoder, so stream and
 * buffer sources end in the same kind of resource.
 */
package com.github.lorbelix.gifLib

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import pl.droidsonroids.gif.GifDrawable
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * Reads a GIF stream whole and hands the bytes to the ByteBuffer decoder.
 */
class GifLibDecoder(
    private val parsers: List<ImageHeaderParser>,
    private val byteBufferDecoder: ResourceDecoder<ByteBuffer, GifDrawable>,
    private val arrayPool: ArrayPool
) : ResourceDecoder<InputStream, GifDrawable> {
    override fun handles(source: InputStream, options: Options): Boolean {
        // The ArrayPool supplies the buffers that the parsers use to read the header from the
        // stream.
        return ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF
    }

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<GifDrawable>? {
        // readBytes reads to the end, so memory use grows with the file size. Width, height and
        // options go to the buffer decoder unchanged.
        return byteBufferDecoder.decode(ByteBuffer.wrap(source.readBytes()), width, height, options)
    }
}

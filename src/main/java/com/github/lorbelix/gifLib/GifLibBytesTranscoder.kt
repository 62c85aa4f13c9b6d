/*
 * Recovers the GIF bytes that the decoder stored beside a gif-drawable resource and wraps them as
 * a byte-array resource.
 */
package com.github.lorbelix.gifLib

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import pl.droidsonroids.gif.GifDrawable

/**
 * Gives back the GIF bytes a GifLibDrawableResource was decoded from; other resources have none.
 */
class GifLibBytesTranscoder : ResourceTranscoder<GifDrawable, ByteArray> {
    override fun transcode(toTranscode: Resource<GifDrawable>, options: Options): Resource<ByteArray>? {
        // A resource built elsewhere holds no source buffer, so the safe cast fails and the result
        // is null.
        val resource = toTranscode as? GifLibDrawableResource ?: return null
        // The bytes come from the buffer that GifLibByteBufferDecoder wrapped.
        return BytesResource(ByteBufferUtil.toBytes(resource.buffer))
    }
}

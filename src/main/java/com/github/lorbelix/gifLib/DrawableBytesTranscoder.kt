/*
 * Turns a decoded Drawable back into bytes by checking its runtime class and handing it to one of
 * three injected transcoders. A bitmap drawable is first wrapped in a BitmapResource backed by the
 * pool. Both GIF kinds pass the incoming resource through under a cast. Any other drawable gives
 * null, so no bytes come out.
 */
package com.github.lorbelix.gifLib

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import pl.droidsonroids.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawable as GlideGifDrawable

/**
 * Glide's Drawable-to-bytes transcoder with a third case: bitmaps and Glide GIFs go to Glide's
 * transcoders, gif-drawable GIFs to the GifLib one.
 */
class DrawableBytesTranscoder(
    private val bitmapPool: BitmapPool,
    private val bitmapBytesTranscoder: ResourceTranscoder<Bitmap, ByteArray>,
    private val gifDrawableBytesTranscoder: ResourceTranscoder<GlideGifDrawable, ByteArray>,
    private val gifLibBytesTranscoder: ResourceTranscoder<GifDrawable, ByteArray>
) : ResourceTranscoder<Drawable, ByteArray> {
    /**
     * The casts are unchecked, but each branch is reached only after the drawable was tested to be
     * that class, so the resource really holds one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun transcode(toTranscode: Resource<Drawable>, options: Options): Resource<ByteArray>? {
        // BitmapResource.obtain gives null for a null bitmap, so a BitmapDrawable without a bitmap
        // also ends in null.
        return when (val drawable = toTranscode.get()) {
            is BitmapDrawable -> BitmapResource.obtain(drawable.bitmap, bitmapPool)?.let { bitmapBytesTranscoder.transcode(it, options) }
            is GlideGifDrawable -> gifDrawableBytesTranscoder.transcode(toTranscode as Resource<GlideGifDrawable>, options)
            is GifDrawable -> gifLibBytesTranscoder.transcode(toTranscode as Resource<GifDrawable>, options)
            else -> null
        }
    }
}

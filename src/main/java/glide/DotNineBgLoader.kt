package glide

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.Rect
import android.view.View
import java.nio.ByteBuffer
import java.nio.ByteOrder
import app.ninepatch.NinePatchBitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dravivo.glide.ninepatch.NinePatchChunk

/**
 * Loads a nine-patch image (a bubble or name-plate background, usually a raw .9.png from the
 * server) and sets it as a view's stretchable background, with the view's padding taken from the
 * image's content area. An image that is not a nine-patch is set as a plain background. The load is
 * tied to the view, so clearing Glide for the view cancels it.
 */
class DotNineBgLoader(private val requestBuilder: RequestBuilder<Bitmap>) {

    private fun chunkPadding(chunk: ByteArray): Rect {
        // Serialized chunk layout: padding left, right, top, bottom as ints from byte 12.
        val buf = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder())
        return Rect(buf.getInt(12), buf.getInt(20), buf.getInt(16), buf.getInt(24))
    }

    fun into(view: View) {
        requestBuilder.into(object : CustomViewTarget<View, Bitmap>(view) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val res = view.resources
                val compiledChunk = resource.ninePatchChunk
                val drawable: Drawable
                val padding = Rect()
                if (compiledChunk != null && android.graphics.NinePatch.isNinePatchChunk(compiledChunk)) {
                    // Already compiled (from the app's resources): the chunk travels with the bitmap.
                    drawable = NinePatchDrawable(res, resource, compiledChunk, chunkPadding(compiledChunk), null)
                    drawable.getPadding(padding)
                } else {
                    val ninePatch: NinePatchBitmap = NinePatchChunk.fromRawBitmap(resource)
                    val chunk = ninePatch.chunk
                    if (chunk != null) {
                        drawable = ninePatch.createDrawable(res, null)
                        padding.set(chunk.padding)
                    } else {
                        drawable = BitmapDrawable(res, resource)
                    }
                }
                view.background = drawable
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // The view keeps no background, as dismissDotNineBg left it.
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                view.background = null
            }
        })
    }
}

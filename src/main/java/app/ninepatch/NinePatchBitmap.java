/*
 * Pairs a bitmap with its parsed nine-patch chunk and turns them into a NinePatchDrawable.
 */
package app.ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import com.dravivo.glide.ninepatch.NinePatchChunk;

public class NinePatchBitmap {
    public final Bitmap bitmap;
    public final NinePatchChunk chunk;

    public NinePatchBitmap(Bitmap bitmap, NinePatchChunk chunk) {
        this.bitmap = bitmap;
        this.chunk = chunk;
    }

    /**
     * Returns null when there is no bitmap. Without a chunk, the drawable gets no chunk bytes and
     * empty padding; otherwise the chunk is serialized and its padding is used.
     */
    public NinePatchDrawable createDrawable(Resources resources, String srcName){
        if(bitmap == null){
            return null;
        }
        if(chunk == null){
            return new NinePatchDrawable(resources, bitmap, null, new Rect(), srcName);
        }
        return new NinePatchDrawable(resources, bitmap, chunk.toBytes(), chunk.padding, srcName);
    }
}

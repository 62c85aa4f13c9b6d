package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import bitmapcache.SizedBitmapCache;

public class BitmapListCache extends SizedBitmapCache {
    /**
     * Single calls are synchronized, but iterating must hold the list's own lock.
     */
    public final List<Bitmap> bitmaps2 = Collections.synchronizedList(new LinkedList<>());
    public BitmapListCache(int maxSize) {
        super(maxSize);
    }
}

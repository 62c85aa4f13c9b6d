/*
 * Holds bitmaps by string key in an access-ordered LinkedHashMap sized by maxSize, which the
 * constructor requires to be positive.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;

import bitmapcache.BitmapCache;

public class LruMemoryCache implements BitmapCache {

    public final LinkedHashMap<String, Bitmap> map;

    public final int maxSize;

    public LruMemoryCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // With accessOrder true, each get moves its entry to the end, so iteration begins at the
        // least recently used key.
        this.map = new LinkedHashMap<String, Bitmap>(0, 0.75f, true);
    }

    @Override
    public final synchronized String toString() {
        return String.format("LruCache[maxSize=%d]", maxSize);
    }
}

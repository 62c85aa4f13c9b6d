package bitmapcache;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.log.Logger;

/**
 * 带尺寸限制的内存缓存抽象类<br>
 * 单位b(字节)
 */
public abstract class SizedBitmapCache extends ReferenceCache {

    private static final int MAX_NORMAL_CACHE_SIZE_IN_MB = 16;
    /**
     * 16 * 1024 * 1024 = 16777216 bytes; all sizes in this cache are in bytes.
     */
    private static final int MAX_NORMAL_CACHE_SIZE = MAX_NORMAL_CACHE_SIZE_IN_MB * 1024 * 1024;
    public final int maxSize;
    public final AtomicInteger usedCount;
    public final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<>());

    public SizedBitmapCache(int maxSize) {
        this.maxSize = maxSize;
        usedCount = new AtomicInteger();
        // Only logs a warning; a larger maxSize is still stored and used as given.
        if (maxSize > MAX_NORMAL_CACHE_SIZE) {
            Logger.warnFormatted("SizedBitmapCache", "You set too large memory cache size (more than %1$d Mb)", MAX_NORMAL_CACHE_SIZE_IN_MB);
        }
    }

    /** The bytes the bitmap takes. */
    public abstract int getSize(Bitmap value);

    /** Takes the next bitmap to drop out of the cache's own order and returns it. */
    public abstract Bitmap removeNext();

    /**
     * Keeps the bitmap strongly while the total stays within maxSize, dropping others in
     * removeNext's order to make room; a bitmap larger than maxSize is only held by reference.
     */
    @Override
    public boolean put(String key, Bitmap value) {
        boolean kept = false;
        int size = getSize(value);
        if (size <= maxSize) {
            int used = usedCount.get();
            while (used + size > maxSize) {
                Bitmap next = removeNext();
                if (bitmaps.remove(next)) {
                    used = usedCount.addAndGet(-getSize(next));
                }
            }
            bitmaps.add(value);
            usedCount.addAndGet(size);
            kept = true;
        }
        super.put(key, value);
        return kept;
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap value = super.get(key);
        if (value != null && bitmaps.remove(value)) {
            usedCount.addAndGet(-getSize(value));
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        bitmaps.clear();
        usedCount.set(0);
        super.clear();
    }
}

/*
 * Extends a size-bounded bitmap cache with a synchronized linked list that records each bitmap the
 * superclass accepts, in insertion order, so removeNext can hand back the earliest one still
 * listed. remove and clear keep the list in step with the superclass store, and values are held
 * through weak references.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import bitmapcache.SizedBitmapCache;

public class BitmapListCache extends SizedBitmapCache {
    public final List<Bitmap> bitmaps2 = Collections.synchronizedList(new LinkedList<>());
    public BitmapListCache(int maxSize) {
        super(maxSize);
    }

    /**
     * First in, first out: bitmaps2 keeps the order they were put in, and removeNext takes the
     * oldest.
     */
    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            // Only bitmaps the superclass accepted are listed, so a rejected put leaves the
            // eviction order unchanged.
            bitmaps2.add(value);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap remove(String key) {
        // The value is looked up before the superclass removes it so the matching list entry can
        // still be found; List.remove(Object) drops the first equal element.
        Bitmap value = super.get(key);
        if (value != null) {
            bitmaps2.remove(value);
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        bitmaps2.clear();
        super.clear();
    }

    @Override
    public int getSize(Bitmap value) {
        // Byte size is row stride times rows, e.g. 400 bytes per row over 100 rows gives 40000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap removeNext() {
        // Takes the head of the list, the oldest put still present; the list must be non-empty, as
        // remove(0) on an empty list throws IndexOutOfBoundsException.
        return bitmaps2.remove(0);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }
}

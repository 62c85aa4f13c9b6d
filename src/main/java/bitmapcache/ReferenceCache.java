/*
 * Implements the image loader's MemoryCache by keeping each bitmap behind a Reference that
 * subclasses build in createReference, so the map never holds a bitmap strongly itself. Lookups
 * return null both for an absent key and for a key whose bitmap has already been collected.
 */
package bitmapcache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class ReferenceCache implements MemoryCache {

    public final Map<String, Reference<Bitmap>> bitmapRefs = Collections.synchronizedMap(new HashMap<>());

    /** How a stored bitmap is held in bitmapRefs (weakly, softly...). */
    public abstract Reference<Bitmap> createReference(Bitmap value);

    @Override
    public Bitmap get(String key) {
        Reference<Bitmap> reference = bitmapRefs.get(key);
        return reference == null ? null : reference.get();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // Replaces any earlier entry for the key and always reports success.
        bitmapRefs.put(key, createReference(value));
        return true;
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> reference = bitmapRefs.remove(key);
        return reference == null ? null : reference.get();
    }

    @Override
    public Collection<String> keys() {
        // Iterating the key set of a synchronized map needs a lock on the map itself. Copying
        // under that lock returns a snapshot that later changes don't affect.
        synchronized (bitmapRefs) {
            return new HashSet<>(bitmapRefs.keySet());
        }
    }

    @Override
    public void clear() {
        bitmapRefs.clear();
    }
}

package bitmapcache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ReferenceCache implements MemoryCache {

    /**
     * Wrapped by Collections.synchronizedMap, so each single call locks the map; multi-step
     * updates need their own lock.
     */
    public final Map<String, Reference<Bitmap>> bitmapRefs = Collections.synchronizedMap(new HashMap<>());

}

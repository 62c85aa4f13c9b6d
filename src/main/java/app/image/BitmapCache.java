package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds an LRU of decoded drawables plus a pool of softly referenced bitmaps offered to the
 * decoder as inBitmap targets.
 */
public class BitmapCache {

    public final Set<SoftReference<Bitmap>> reusableBitmaps;
    public LruCache<String, BitmapDrawable> lruCache;

    public BitmapCache() {
        // The synchronized wrapper covers single add and remove calls. Iteration still needs the
        // explicit lock taken in getReusableBitmap.
        reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
        // Use 1/8th of the free memory (in bytes) for this memory cache.
        final long maxAvailSize = Runtime.getRuntime().freeMemory() / 8;
        // LruCache needs a positive max size.
        final long cacheSize = maxAvailSize > 0 ? maxAvailSize : 1;
        // Set up LRU Cache
        lruCache = new LruCache<String, BitmapDrawable>((int) cacheSize) {
            // Measured in bytes so it matches the byte-based maximum computed from freeMemory.
            @Override
            public int sizeOf(String key, BitmapDrawable drawable) {
                // The cache size will be measured in bytes rather than number of items.
                Bitmap bitmap = drawable.getBitmap();
                return bitmap == null ? 0 : bitmap.getByteCount();
            }
        };
    }

    /**
     * Uses the candidate's config, not the target's. Example: 4000x3000 at inSampleSize 4 is
     * 1000x750, and with ARGB_8888 that is 3,000,000 bytes, which must fit the candidate's
     * allocation.
     */
    public static boolean canReuse(Bitmap candidate, BitmapFactory.Options targetOptions) {
        /**
         * A bitmap can be re-used if the byte size of the new bitmap is not larger
         * than the reusable bitmap candidate allocation byte count.
         */
        int width = targetOptions.outWidth / targetOptions.inSampleSize;
        int height = targetOptions.outHeight / targetOptions.inSampleSize;
        int byteCount = width * height * getBytesPerPixel(candidate.getConfig());
        return byteCount <= candidate.getAllocationByteCount();
    }

    /**
     * Any config not listed counts as 1 byte per pixel.
     */
    public static int getBytesPerPixel(Bitmap.Config config) {
        int bytesPerPixel;
        if (config == Bitmap.Config.ARGB_8888) {
            bytesPerPixel = 4;
        } else if (config == Bitmap.Config.RGB_565) {
            bytesPerPixel = 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            bytesPerPixel = 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            bytesPerPixel = 1;
        } else {
            bytesPerPixel = 1;
        }
        return bytesPerPixel;
    }


    /**
     * First fit wins and is removed from the pool, so one bitmap is never handed to two decodes.
     * Cleared or immutable entries met before the match are pruned.
     */
    public Bitmap getReusableBitmap(BitmapFactory.Options targetOptions) {
        if (reusableBitmaps == null || reusableBitmaps.isEmpty()) {
            return null;
        }

        Bitmap bitmap = null;
        synchronized (reusableBitmaps) {
            final Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps.iterator();
            Bitmap item;
            while (iterator.hasNext()) {
                item = iterator.next().get();
                if (null != item) {
                    if (item.isMutable()) {
                        if (canReuse(item, targetOptions)) {
                            bitmap = item;
                            iterator.remove();
                            break;
                        }
                    } else {
                        // Removed released referenced bitmap.
                        iterator.remove();
                    }
                } else {
                    // Removed released referenced bitmap.
                    iterator.remove();
                }
            }
        }
        return bitmap;
    }

    public void putDrawable(String file, BitmapDrawable drawable) {
        lruCache.put(file, drawable);
    }

    public BitmapDrawable getDrawable(String file) {
        return lruCache.get(file);
    }
}

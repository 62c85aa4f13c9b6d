/*
 * BitmapCache backed by android.util.LruCache whose entries weigh their byte count. maxSize is
 * therefore a byte budget, and the least recently used bitmaps are evicted once the total goes
 * over it.
 */
package imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LruImageCache implements BitmapCache {
    public final LruCache<String, BitmapEntry> cache;

    public LruImageCache(int maxSize) {
        cache = new LruCache<String, BitmapEntry>(maxSize) {
            @Override
            public int sizeOf(String key, BitmapEntry val) {
                // Returns the byte count stored when the entry was made; LruCache sums these
                // against maxSize.
                return val.size;
            }
        };
    }

    @Override
    @Nullable
    public Bitmap get(@NonNull String key) {
        BitmapEntry bitmap = null;
        // LruCache.get also marks the entry as most recently used.
        if ((bitmap = cache.get(key)) != null) {
            return bitmap.bitmap;
        } else {
            return null;
        }
    }

    @Override
    public void set(@NonNull String key, @NonNull Bitmap bitmap) {
        if (key == null || bitmap == null) {
            throw new NullPointerException("key == null || bitmap == null");
        } else {
            int byteCount = Utils.getBitmapBytes(bitmap);
            // 容量太小的 LruCache 无法存储一张图片
            if (byteCount > cache.maxSize()) {
                // A bitmap larger than the whole budget is not stored, for example a 5 MB bitmap
                // with a 4 MB budget. Removing the key keeps get from returning an older bitmap
                // stored under it.
                cache.remove(key);
            } else {
                cache.put(key, new BitmapEntry(bitmap, byteCount));
            }
        }

    }

    @Override
    public int getMaxSize() {
        return cache.maxSize();
    }

    @Override
    public int size() {
        return cache.size();
    }

    public static final class BitmapEntry {
        public final Bitmap bitmap;
        public final int size;

        public BitmapEntry(Bitmap bitmap, int size) {
            this.bitmap = bitmap;
            this.size = size;
        }
    }
}

/*
 * Bitmap store keyed by string that reports its capacity and current size.
 */
package imagecache;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap get(String key);

    void set(String key, Bitmap bitmap);

    int getMaxSize();

    int size();
}

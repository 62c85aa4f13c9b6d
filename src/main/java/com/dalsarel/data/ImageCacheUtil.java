package com.dalsarel.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;

/**
 * 图片内存缓存: bitmaps by key (an image path or URL), using up to 1/8 of the app's memory.
 */
public class ImageCacheUtil {

    public interface OnBitmapCallback {
        /**
         * exit is true when the bitmap came from the memory cache.
         */
        void success(boolean exit, Bitmap bitmap);

        void failed();
    }

    private static volatile ImageCacheUtil sInstance;

    private final LruCache<String, Bitmap> mCache;

    private ImageCacheUtil() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        mCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static ImageCacheUtil getInstance() {
        if (sInstance == null) {
            synchronized (ImageCacheUtil.class) {
                if (sInstance == null) {
                    sInstance = new ImageCacheUtil();
                }
            }
        }
        return sInstance;
    }

    public Bitmap getCacheBitmap(String key) {
        return key == null ? null : mCache.get(key);
    }

    public void putCacheBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            mCache.put(key, bitmap);
        }
    }

    /**
     * The bitmap cached under url, else the one decoded from the local file (then cached);
     * failed() when neither is there.
     */
    public void getAllBitmap(String url, String filePath, OnBitmapCallback callback) {
        Bitmap cached = getCacheBitmap(url);
        if (cached != null) {
            callback.success(true, cached);
            return;
        }
        Bitmap decoded = filePath != null && new File(filePath).isFile() ? BitmapFactory.decodeFile(filePath) : null;
        if (decoded == null) {
            callback.failed();
            return;
        }
        putCacheBitmap(url, decoded);
        callback.success(false, decoded);
    }
}

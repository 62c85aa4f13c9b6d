/*
 * Keeps Bitmaps in memory in an LruCache keyed by string, with a budget of one eighth of the
 * maximum heap, counted in bytes.
 */
package com.dalsarel.data;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

/**
 * 图片缓存
 */

public class ImageCache {
    // 缓存 Bitmap
    private LruCache<String, Bitmap> cache = null;

    public ImageCache() {
        // 预设最大缓存 1/8 最大堆内存
        long maxSize = Runtime.getRuntime().maxMemory() / 8;
        cache = new LruCache<String, Bitmap>( ( int ) maxSize) {
            // 以 Bitmap 占用的字节数计算大小
            @Override
            public int sizeOf(String key, Bitmap value) {
                // Bitmap size in bytes, matching the byte budget. For example, a 100×100 ARGB_8888
                // bitmap costs 400 × 100 = 40000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }
    // 获取一张已存入 LruCache 的 图片
    public Bitmap get(String key) {
        return cache.get(key);
    }

    public Bitmap put(String key, Bitmap bitmap) {
        return cache.put(key, bitmap);
    }

}

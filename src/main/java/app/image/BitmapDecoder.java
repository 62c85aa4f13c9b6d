/*
 * Decodes image files and raw resources into BitmapDrawables scaled down toward a requested size,
 * optionally through a BitmapCache. Each decode runs two passes on the same Options. A bounds-only
 * pass fills outWidth and outHeight, calculateInSampleSize then sets the factor, and a full decode
 * follows that may draw into a pooled bitmap chosen by applyReusableBitmap. The order matters
 * because the pool sizes its candidates from outWidth, outHeight and inSampleSize.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import java.io.IOException;
import java.io.InputStream;

public class BitmapDecoder {

    /**
     * Marks the result mutable even without a cache. With a cache, it takes a pooled bitmap large
     * enough for the sampled size, and that bitmap is removed from the pool.
     */
    public static void applyReusableBitmap(BitmapFactory.Options options,
                                           BitmapCache cache) {
        options.inMutable = true;
        if (cache == null) return;
        final Bitmap bitmap = cache.getReusableBitmap(options);
        if (bitmap != null) {
            options.inBitmap = bitmap;
        }
    }

    /**
     * Returns 1 when either requested side is zero. Otherwise it doubles the factor while both
     * halved sides, divided by it, stay above the request. For a 4000x3000 image and a 1000x750
     * request the halves are 2000 and 1500. At a factor of 1 both exceed the request, so the
     * factor becomes 2. At 2, 1500/2 is 750, which is not above 750, so 2 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        if (reqHeight == 0 || reqWidth == 0) {
            return 1;
        }
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static BitmapDrawable decodeFile(String file, final int reqWidth, final int reqHeight,
                                            BitmapCache cache, boolean useCache) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        BitmapDrawable drawable;
        if (useCache) {
            // The cache is keyed by path alone, so a hit is returned whatever reqWidth and
            // reqHeight are. The cache must be non-null when useCache is true.
            drawable = cache.getDrawable(file);
            if (drawable == null) {
                drawable = decodeFileWithOptions(file, cache, options);
                cache.putDrawable(file, drawable);
            }
        } else {
            drawable = decodeFileWithOptions(file, cache, options);
        }

        return drawable;
    }

    public static BitmapDrawable decodeResource(Resources resources, @RawRes final int resId,
                                                final int reqWidth, final int reqHeight, BitmapCache cache, boolean useCache) {
        BitmapDrawable drawable = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resources.openRawResource(resId)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            if (useCache) {
                // The resource name resolved from the id serves as the cache key.
                final String key = resources.getResourceName(resId);
                drawable = cache.getDrawable(key);
                if (drawable == null) {
                    drawable = decodeResourceWithOptions(resources, resId, cache, options);
                    cache.putDrawable(key, drawable);
                }
            } else {
                drawable = decodeResourceWithOptions(resources, resId, cache, options);
            }
        } catch (Exception ex) {
            // Any failure, including an unknown id, is logged and leaves null as the result.
            Log.e("BitmapDecoder", "black getRes error", ex);
        }

        return drawable;
    }

    @NonNull
    public static BitmapDrawable decodeFileWithOptions(String file, BitmapCache cache, BitmapFactory.Options options) {
        applyReusableBitmap(options, cache);
        options.inJustDecodeBounds = false;
        // BitmapFactory returns null when decoding fails, so the drawable is still created but
        // then holds no bitmap.
        return new BitmapDrawable(BitmapFactory.decodeFile(file, options));
    }

    @NonNull
    public static BitmapDrawable decodeResourceWithOptions(Resources resources, @RawRes int resId, BitmapCache cache, BitmapFactory.Options options) {
        applyReusableBitmap(options, cache);
        options.inJustDecodeBounds = false;
        InputStream in = resources.openRawResource(resId);
        Bitmap bmp;
        try {
            bmp = BitmapFactory.decodeStream(in, null, options);
        } finally {
            // The stream is closed even if decoding throws, and close errors are ignored.
            closeQuietly(in);
        }
        return new BitmapDrawable(resources, bmp);
    }

    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}

/*
 * Declares a decoder that is set up from a Uri source, returning a Point, and then decodes
 * rectangles of that source into Bitmaps at a given sample size. isReady reports its state and
 * recycle releases it.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;

public interface RegionDecoder {
    @NonNull
    Point init(Context context, @NonNull Uri datasource) throws Exception;

    @NonNull
    Bitmap decodeRegion(@NonNull Rect sRect, int sampleSize);

    boolean isReady();

    void recycle();
}

/*
 * Turns a source bitmap into another, with a string key for the transformation.
 */
package imagecache;

import android.graphics.Bitmap;

public interface BitmapTransformation {
    String key();

    Bitmap transform(Bitmap source);
}

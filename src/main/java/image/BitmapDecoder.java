/*
 * Decodes the image behind a Uri into a non-null Bitmap, with any failure passed on as an
 * exception.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

public interface BitmapDecoder {
    @NonNull
    Bitmap decode(Context context, @NonNull Uri uri) throws Exception;
}

/*
 * Single-method callback that receives a loaded bitmap, which may be null.
 */
package image.callback;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapCallback {
    void onFinish(@Nullable Bitmap bitmap);
}

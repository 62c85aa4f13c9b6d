/*
 * Callback for loading a bitmap, with separate success and error paths; the error arrives as a
 * message.
 */
package image.callback;

import android.graphics.Bitmap;

public interface BitmapLoadListener {

    void onFinish(Bitmap bitmap);

    void onError(String err);
}

package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap sizing for the icons drawn inside chat and banner text spans. Each method returns a new
 * bitmap and leaves the source as it is; a null source, or a size below 1 px, gives the source back
 * unchanged.
 */
public class BitmapUtil {

    /**
     * Stretches bitmap to exactly width x height px, with filtering; the aspect ratio is not kept.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (!canScale(bitmap, width, height)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The same result as scale, drawn through a scale matrix. For example, a 100x50 bitmap with
     * 40 x 20 gives factors 0.4 and 0.4.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (!canScale(bitmap, newWidth, newHeight)) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Another name for scale. */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return scale(bitmap, width, height);
    }

    private static boolean canScale(Bitmap bitmap, int width, int height) {
        return bitmap != null && !bitmap.isRecycled() && width > 0 && height > 0
                && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }
}

package com.tellalor.sing.app.common.uitls;

import android.graphics.BitmapFactory;
import android.graphics.Point;

/**
 * Image file facts read without decoding the pixels.
 */
public class ImageUtils {

    /**
     * Width (x) and height (y) in px of the image file at path; 0 x 0 when it can't be read.
     */
    public static Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }
}

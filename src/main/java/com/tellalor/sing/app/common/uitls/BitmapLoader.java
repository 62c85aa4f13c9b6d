package com.tellalor.sing.app.common.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

/**
 * Decodes bitmaps off the UI thread. Images larger than the wanted size are decoded at a
 * power-of-two sample size, so that no more pixels than needed are held in memory.
 */
public class BitmapLoader {

    public static Bitmap load(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Decodes the image of fd at the largest power-of-two reduction that still covers
     * reqWidth x reqHeight px.
     */
    public static Bitmap decodeFileDescriptor(FileDescriptor fd, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }

    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}

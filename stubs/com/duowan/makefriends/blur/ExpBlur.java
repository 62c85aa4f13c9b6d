// Stand-in for ExpBlur (com.duowan.makefriends.blur, an unpublished native blur), written from its
// caller (BlurScaleTransformation): blurs a mutable bitmap in place (three box-blur passes, which come
// close to a Gaussian blur of the given radius).
package com.duowan.makefriends.blur;

import android.graphics.Bitmap;

public final class ExpBlur {

    public static void blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (radius < 1 || w == 0 || h == 0) {
            return;
        }
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** One pass along rows (horizontal) or columns, src to dst, each channel averaged over 2r+1 pixels. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[index(line, Math.min(Math.max(k, 0), len - 1), w, horizontal)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            int n = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, horizontal)] = (int) (a / n) << 24 | (int) (red / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                int out = src[index(line, Math.max(i - r, 0), w, horizontal)];
                int in = src[index(line, Math.min(i + r + 1, len - 1), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}

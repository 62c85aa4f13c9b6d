// Stand-in for the utility class of the Picasso copy inside the SUD game SDK (its classes reach the
// code only under minified names, named here as Picasso names them; the SDK is not on Maven Central),
// written from its callers in imagecache/: the bytes a bitmap takes (getBitmapBytes), the size of a disk
// cache for a directory (calculateDiskCacheSize), and keeping a handler thread's looper from holding the
// last message it handled (flushStackLocalLeaks).
package imagecache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;

import java.io.File;

public final class Utils {

    private static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
    private static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    private Utils() {
    }

    public static int getBitmapBytes(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    /** 2% of the directory's file system, kept between 5 and 50 MB. */
    public static long calculateDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50;
        } catch (IllegalArgumentException ignored) {
        }
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    /** Sends the looper an empty message every second, so the last real one is not kept alive. */
    public static void flushStackLocalLeaks(Looper looper) {
        Handler handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                sendMessageDelayed(obtainMessage(), 1000);
            }
        };
        handler.sendMessageDelayed(handler.obtainMessage(), 1000);
    }
}

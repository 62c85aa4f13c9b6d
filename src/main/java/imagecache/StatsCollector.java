/*
 * Collects image-cache statistics on a dedicated HandlerThread. Callers post messages to handler,
 * and StatsHandler updates hit and miss counts, byte totals for original and transformed bitmaps
 * and total download time. Each update recomputes the matching average as running total divided by
 * count. createSnapshot bundles these fields with the cache's max size, its current size and the
 * current time into a StatsSummary.
 */
package imagecache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class StatsCollector {
    public final BitmapCache cache;
    public final HandlerThread statsThread;
    public final Handler handler;
    public long hitCount;
    public long missCount;

    public long totalDownloadMillis;
    public long totalOriginalBytes;
    public long totalTransformedBytes;

    public long averageDownloadMillis;
    public long averageOriginalBytes;
    public long averageTransformedBytes;

    public int downloadCount;
    public int originalBitmapCount;
    public int transformedBitmapCount;

    public StatsCollector(BitmapCache cache) {
        this.cache = cache;
        // Priority 10 is the value of Android's THREAD_PRIORITY_BACKGROUND.
        statsThread = new HandlerThread("SudPicasso-Stats", 10);
        // The thread must be started first, because getLooper returns null for a thread that is
        // not alive.
        statsThread.start();
        Utils.flushStackLocalLeaks(statsThread.getLooper());
        // The handler is bound to the stats looper, so every counter update runs on that one
        // thread.
        handler = new StatsCollector.StatsHandler(statsThread.getLooper(), this);
    }

    public StatsSummary createSnapshot() {
        return new StatsSummary(cache.getMaxSize(), cache.size(), this.hitCount, this.missCount, this.totalDownloadMillis, this.totalOriginalBytes, this.totalTransformedBytes, this.averageDownloadMillis, this.averageOriginalBytes, this.averageTransformedBytes, this.downloadCount, this.originalBitmapCount, this.transformedBitmapCount, System.currentTimeMillis());
    }


    public static class StatsHandler extends Handler {
        public final StatsCollector stats;

        public StatsHandler(Looper looper, StatsCollector stats) {
            super(looper);
            this.stats = stats;
        }

        @Override
        public void handleMessage(final Message msg) {
            // Message codes: 0 is a hit, 1 a miss, 2 original bitmap bytes in arg1, 3 transformed
            // bitmap bytes in arg1, and 4 download millis as a Long in obj.
            switch (msg.what) {
                case 0:
                    ++stats.hitCount;
                    break;
                case 1:
                    ++stats.missCount;
                    break;
                case 2:
                    int orignalBitmapSize = msg.arg1;
                    ++stats.originalBitmapCount;
                    stats.totalOriginalBytes += orignalBitmapSize;
                    // The count is raised before dividing, so there is no division by zero.
                    // Example: 1000 then 1501 bytes give total 2501, count 2, and integer average
                    // 1250.
                    stats.averageOriginalBytes = stats.totalOriginalBytes / stats.originalBitmapCount;
                    break;
                case 3:
                    int transformedBitmapSize = msg.arg1;
                    ++stats.transformedBitmapCount;
                    stats.totalTransformedBytes += transformedBitmapSize;
                    stats.averageTransformedBytes = stats.totalTransformedBytes / stats.transformedBitmapCount;
                    break;
                case 4:
                    // obj must be a Long. Any other type throws ClassCastException, and null
                    // throws NullPointerException on unboxing, both on the stats thread.
                    long downloadDelay = (Long) msg.obj;
                    ++stats.downloadCount;
                    stats.totalDownloadMillis += downloadDelay;
                    stats.averageDownloadMillis = stats.totalDownloadMillis / stats.downloadCount;
                    break;
                default:
                    // An unknown code is not raised here. The AssertionError is thrown from a
                    // Runnable posted to MainThread.HANDLER.
                    MainThread.HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            throw new AssertionError("Unhandled stats message." + msg.what);
                        }
                    });
            }

        }
    }
}

/*
 * An immutable snapshot of image-cache statistics: every field is public and final and is set once
 * by the constructor, so the values cannot change after construction.
 */
package imagecache;

/**
 * What StatsCollector had counted when the snapshot was taken: cache size and hits, download and
 * bitmap totals and averages, and the time of the snapshot.
 */
public class StatsSummary {
    public final int maxSize;
    public final int size;
    public final long hitCount;
    public final long missCount;
    public final long totalDownloadMillis;
    public final long totalOriginalBytes;
    public final long totalTransformedBytes;
    /**
     * The averages are passed in, not derived here, so nothing makes them agree with a total
     * divided by its count.
     */
    public final long averageDownloadMillis;
    public final long averageOriginalBytes;
    public final long averageTransformedBytes;
    public final int downloadCount;
    public final int originalBitmapCount;
    public final int transformedBitmapCount;
    /**
     * Supplied by the caller; the constructor does not read the clock.
     */
    public final long timeStamp;

    /**
     * Fourteen positional arguments, several of them adjacent longs, so swapping two still
     * compiles; keep every call in this parameter order.
     */
    public StatsSummary(int maxSize, int size, long hitCount, long missCount, long totalDownloadMillis,
                        long totalOriginalBytes, long totalTransformedBytes, long averageDownloadMillis,
                        long averageOriginalBytes, long averageTransformedBytes, int downloadCount,
                        int originalBitmapCount, int transformedBitmapCount, long timeStamp) {
        this.maxSize = maxSize;
        this.size = size;
        this.hitCount = hitCount;
        this.missCount = missCount;
        this.totalDownloadMillis = totalDownloadMillis;
        this.totalOriginalBytes = totalOriginalBytes;
        this.totalTransformedBytes = totalTransformedBytes;
        this.averageDownloadMillis = averageDownloadMillis;
        this.averageOriginalBytes = averageOriginalBytes;
        this.averageTransformedBytes = averageTransformedBytes;
        this.downloadCount = downloadCount;
        this.originalBitmapCount = originalBitmapCount;
        this.transformedBitmapCount = transformedBitmapCount;
        this.timeStamp = timeStamp;
    }
}

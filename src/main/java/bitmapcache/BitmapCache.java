package bitmapcache;

/**
 * A cache of bitmaps by key (LruMemoryCache, and SortedCache over another one).
 */
public interface BitmapCache {
}

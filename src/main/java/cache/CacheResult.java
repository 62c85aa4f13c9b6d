package cache;

/**
 * A value read from the cache, and whether it is old enough to be fetched again.
 */
public class CacheResult<T> {
    public T value;
    public boolean stale;

    public CacheResult(T value, boolean stale) {
        this.value = value;
        this.stale = stale;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public boolean needRefresh() {
        return stale;
    }
}

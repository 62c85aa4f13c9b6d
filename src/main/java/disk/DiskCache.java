package disk;

/**
 * The image loader's disk cache, made ready (its directory created) before first use.
 */
public interface DiskCache extends com.nostra13.universalimageloader.cache.disc.DiskCache {

    void prepare();
}

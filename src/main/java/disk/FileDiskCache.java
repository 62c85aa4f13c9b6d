/*
 * A Universal Image Loader limited-age cache that also meets the app's DiskCache, whose prepare
 * makes sure the directory exists.
 */
package disk;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

/**
 * Files in a directory, each dropped once older than maxAge seconds.
 */
public class FileDiskCache extends LimitedAgeDiskCache implements DiskCache {

    public FileDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long maxAge) {
        super(cacheDir, reserveCacheDir, fileNameGenerator, maxAge);
    }

    @Override
    public void prepare() {
        File dir = getDirectory();
        // Missing parent directories are created too, and an existing directory is left as is.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}

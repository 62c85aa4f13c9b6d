package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app may keep cache files.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The app's cache folder: on external storage when preferExternal is set and that storage is
     * mounted, otherwise in internal storage. Falls back to /data/data/&lt;package&gt;/cache when the
     * system gives no folder; the folder is created when missing.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (dir == null) {
            dir = new File("/data/data/" + context.getPackageName() + "/cache/");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The cache folder, external when possible. */
    public static File getCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    private static String externalStorageState() {
        try {
            return Environment.getExternalStorageState();
        } catch (RuntimeException e) {
            // Some devices throw here while the storage is being mounted.
            return "";
        }
    }
}

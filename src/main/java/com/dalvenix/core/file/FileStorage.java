/*
 * Resolves three app storage roots when constructed and builds file paths under them by Location.
 * initDirs accepts the app cache directory and a tag-named app folder on external storage only if
 * each is a readable, writable directory. When just one of the two is found it derives the other
 * from it. The media root is a ".nomedia" child of the external root, falling back to that root
 * itself.
 */
package com.dalvenix.core.file;

import android.os.Environment;

import com.dalvenix.core.CoreValue;
import com.tellalor.sing.util.FileUtils;

import java.io.File;

public class FileStorage {

    /**
     * Created when the class loads, which runs initDirs through the constructor; the field is
     * public and not final.
     */
    public static FileStorage instance = new FileStorage();

    public File cacheDir;
    public File sdCardDir;
    public File mediaDir;  //不允许被media scanner扫描


    public FileStorage() {
        initDirs();
    }


    public static FileStorage getInstance() {
        return instance;
    }


    /**
     * Returns null for any unmatched location, and getFile then passes that null parent on to
     * FileUtils.
     */
    public File getDir(Location location) {
        switch (location) {
        case Cache:
            return cacheDir;
        case SDCard:
            return sdCardDir;
        case Media:
            return mediaDir;
        default:
            return null;
        }
    }


    /**
     * The root for location becomes the parent handed to FileUtils.getFile together with dir and
     * more.
     */
    public File getFile(Location location, String dir, String... more) {
        File parent = getDir(location);
        return FileUtils.getFile(parent, dir, more);
    }

    public final void initDirs() {
        cacheDir = getCacheDir();
        sdCardDir = getSdCardDir();

        // Fills whichever root is missing from the other: no cache dir gives sdCardDir/cache, and
        // no external dir gives a tag-named child of the cache dir. If both are null, both stay
        // null.
        if (cacheDir == null && sdCardDir != null) {
            cacheDir = FileUtils.getChild(sdCardDir, "cache");
        } else if (cacheDir != null && sdCardDir == null) {
            sdCardDir = createAppDir(cacheDir);
        }

        // With sdCardDir null, mediaDir is whatever getChild gives for a null parent, and the
        // fallback below keeps it null if that is null.
        mediaDir = FileUtils.getChild(sdCardDir, ".nomedia");
        if (mediaDir == null) mediaDir = sdCardDir;
    }


    /*
    application内置缓存目录
    当内存不足时可能会被回收
     */
    public final File getCacheDir() {
        File dir = CoreValue.application.getCacheDir();
        return isUsableDir(dir) ? dir : null;
    }


    /*
    sdcard目录
    mounted 是可访问的状态，可能会read-only
    unmounted/shared 拔出或以USBMass方式连电脑时为不可访问状态，况且两种状态都找不到一个标准、简单的方法判断。
    通过可访问和readonly情况，检测挂载状态。
    */
    public final File getSdCardDir() {
        File dir;
        // Any exception from the platform call is treated as having no external storage.
        try {
            dir = Environment.getExternalStorageDirectory();
        } catch (Exception e) {
            return null;
        }

        //先找外部存储目录下的应用目录
        File appDir = createAppDir(dir);
        if (isUsableDir(appDir)) {
            return appDir;
        }

        //再找路径中 0 换成 1 后的存储目录下的应用目录
        appDir = createAppDir(new File(dir.getAbsolutePath().replace("0", "1")));
        if (isUsableDir(appDir)) {
            return appDir;
        }

        return null;
    }

    public final File createAppDir(File parent) {
        return FileUtils.getChild(parent, CoreValue.tag);
    }

    public final boolean isUsableDir(File dir) {
        return dir != null && dir.isDirectory() && dir.canRead() && dir.canWrite();
    }


    public enum Location {
        Cache,      //应用的私有存储空间，只有在当前程序有可读写权限
        SDCard,     //可能被拔出不可用、media scanner可以扫描
        Media       //不允许被media scanner扫描
    }
}

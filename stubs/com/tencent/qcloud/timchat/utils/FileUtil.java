// Stand-in for a utility of Tencent's TIMChat demo app (com.tencent.qcloud.timchat, never published),
// written from its callers: files of the chat: a cache folder (the app's cache dir) for
// downloaded media, temporary files for the camera, copies, and content URIs of files.
package com.tencent.qcloud.timchat.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public enum FileType {
        IMG("IMG_", ".jpg"),
        VIDEO("VIDEO_", ".mp4");

        final String prefix;
        final String suffix;

        FileType(String prefix, String suffix) {
            this.prefix = prefix;
            this.suffix = suffix;
        }
    }

    private static File cacheDir() {
        Context context = ActivityThread.currentApplication();
        File dir = new File(context.getCacheDir(), "timchat");
        dir.mkdirs();
        return dir;
    }

    public static String getCacheFilePath(String fileName) {
        return new File(cacheDir(), fileName).getAbsolutePath();
    }

    public static boolean isCacheFileExist(String fileName) {
        return new File(cacheDir(), fileName).isFile();
    }

    /** Writes bytes to the cache file fileName; returns its path, or null if it couldn't be written. */
    public static String createFile(byte[] bytes, String fileName) {
        File file = new File(cacheDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static File getTempFile(FileType type) {
        try {
            return File.createTempFile(type.prefix, type.suffix, cacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean copyFile(String srcPath, String destPath) {
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static Uri getUriFromPath(String path) {
        return path == null ? null : Uri.fromFile(new File(path));
    }
}

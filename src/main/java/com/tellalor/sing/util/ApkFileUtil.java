/*
 * Static helpers for the update apk: its folder, an md5 check and its install.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

/**
 * The update apk: its download folder, its md5 check and its install.
 */
public class ApkFileUtil {

    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files dir is used then.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static boolean checkMd5(String path, String md5) {
        // A null md5 returns false without reading the file; letter case is ignored.
        return md5 != null && md5.equalsIgnoreCase(FileMd5Util.getFileMd5(new File(path)));
    }

    public static boolean checkFileMd5(String path, String md5) {
        return checkMd5(path, md5);
    }

    public static void installApk(Context context, File apk) {
        // AppUtils here is the imported blankj class, which takes precedence over the same-package
        // AppUtils.
        AppUtils.installApp(apk);
    }
}

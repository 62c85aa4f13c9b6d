package com.tellalor.sing.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of the installed package, read from the package manager; "" when it cannot be read.
 */
public final class AppVersionUtils {

    private AppVersionUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Keeps process-wide app state in static fields and derives a few values from it. init fills them
 * in a fixed order. The application comes first, because the tag and later steps read it. Config,
 * the main-thread handler, the executor, screen size and package info follow, then a background
 * emulator check. The event bus switch comes last, since it reads the version name. Most other
 * methods assume init or attachApplication has already set application.
 */
package com.dalvenix.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.config.ArkConfig;
import app.emulator.EmulatorDetector;
import event.EventBus;
import app.executor.ExecutorCenter;
import app.executor.Task;
import app.executor.ExecutorConfig;
import app.log.Logger;
import app.prefs.GlobalPrefs;

import com.dalsarel.data.SharedData;
import com.tellalor.sing.util.AssetUtils;
import com.tellalor.sing.util.ChannelUtils;
import com.tellalor.sing.util.ConfigStore;
import com.tellalor.sing.util.EmptyUtils;
import com.tellalor.sing.util.ResourceUtils;
import com.tellalor.sing.util.StringUtils;

/**
 * 保存全局变量
 *
 */
public final class CoreValue {

    /**
     * Set by init or attachApplication; initTag, getUriSetting and isPackageMatched dereference
     * it.
     */
    public static Application application;
    public static String tag;
    public static ArkConfig arkConfig;
    public static String packageName;
    public static int versionCode;
    public static String versionName;
    public static String channel;
    /**
     * True only in the run that first wrote the ark_first_install flag; later runs find the stored
     * flag and leave this false.
     */
    public static boolean firstInstall = false;
    /**
     * Written by the background task in detectEmulator and read from other threads, hence
     * volatile; stays false until that task finishes.
     */
    public static volatile boolean emulator = false;
    public static String flavor;
    public static String expectedPackage;

    /**
     * Longer and shorter screen side in pixels, so the values do not depend on orientation.
     */
    public static int screenMaxPixels;
    public static int screenMinPixels;

    public static Handler mainHandler;
    public static final long startTime = SystemClock.elapsedRealtime();

    public static volatile String clientInfo = "";
    /**
     * Builds the string once under a class lock with a second emptiness check, as
     * "android;<sdk>;<brand>:<model>;<versionName>;<versionCode>;<HAS_LOCALE_CN or N>", e.g.
     * "android;33;brand:model;1.2.0;120;N". It always starts with "android;", so it is never empty
     * afterwards and is not rebuilt.
     */
    public static String getClientInfo() {
        if (TextUtils.isEmpty(clientInfo)) {
            synchronized (CoreValue.class) {
                if (TextUtils.isEmpty(clientInfo)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("android;");
                    try {
                        builder.append(Build.VERSION.SDK_INT + ";");
                        builder.append(Build.BRAND + ":" + Build.MODEL + ";");
                        builder.append(CoreValue.getVersionName() + ";");
                        builder.append(CoreValue.getVersionCode() + ";");
                        builder.append(GlobalPrefs.getString("HAS_LOCALE_CN", "N"));
                    } catch (Exception e) {
                        EventBus.logError(e,"getClient exception");
                    }
                    clientInfo = builder.toString();
                }
            }
        }
        return clientInfo;
    }

    /**
     * Outside the test environment this is always Product. Inside it, the stored index picks the
     * value: the default 1 gives Test, 2 gives Product, and -1 or 3 fall back to Product.
     */
    public static UriSetting getUriSetting() {
        if (isTestEnv()) {
            int index = ConfigStore.getDefault(application).getInt("PREF_URI_SETTING", 1);
            if (index == 0) {
                return UriSetting.Debug;
            }

            if (index > -1 && index < UriSetting.values().length) {
                return UriSetting.values()[index];
            }
        }
        return UriSetting.Product;
    }

    /**
     * setUriSetting stores the ordinals, so reordering these constants changes what saved indexes
     * mean.
     */
    public enum UriSetting {
        Debug,
        Test,
        Product,
    }

    public static void init(Application app) {
        if (StringUtils.isEmpty(expectedPackage)) {
            expectedPackage = AssetUtils.readPackageName();
        }

        application = app;
        // initTag reads application, so the assignment above must come first.
        initTag();
        arkConfig = new ArkConfig();
        mainHandler = new Handler(Looper.getMainLooper());
        initExecutor();
        initScreenSize(app);
        initAppInfo(app);
        // detectEmulator submits to ExecutorCenter, which initExecutor set up just before.
        detectEmulator();
        // Runs after initAppInfo because isTestEnv reads versionName through isSnapshot.
        EventBus.setEnabled(isTestEnv());
    }

    /**
     * True once init has run.
     */
    public static boolean isReady() {
        return arkConfig != null;
    }

    /**
     * If the package lookup fails, versionCode and versionName keep their earlier values, which
     * are 0 and null before any successful call.
     */
    public static void initAppInfo(Context context){
        try {
            packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!ConfigStore.getDefault(context).getBoolean("ark_first_install",false)) {
            ConfigStore.getDefault(context).putBoolean("ark_first_install", true);
            firstInstall = true;
        }
        channel = ChannelUtils.getChannel(context);
    }

    public static void initScreenSize(Context context){
        final DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // For a 1080 by 2340 display in either orientation, max is 2340 and min is 1080.
        screenMaxPixels = Math.max(w, h);
        screenMinPixels = Math.min(w, h);
    }

    /**
     * Sets only the application and expected package; init reuses the package read here and fills
     * the remaining fields.
     */
    public static void attachApplication(Application application) {
        expectedPackage = AssetUtils.readPackageName();
        CoreValue.application = application;
    }

    public static void initTag() {
        tag = ResourceUtils.getMetaData(application, "TAG");
        // Falls back to the last segment of the package name, so "com.dalvenix.core" gives "core".
        if (EmptyUtils.isEmptyText(tag)) {
            String packageName = application.getPackageName();
            // The dot is escaped because split takes a regular expression.
            String[] pkg = packageName.split("\\.");
            tag = pkg[pkg.length - 1];
        }
    }

    public static boolean isUnofficialFlavor() {
        if (!TextUtils.isEmpty(flavor)) {
            // Lower-casing makes "Official" and "OFFICIAL" count as official; any other non-empty
            // flavor is unofficial, and a missing one is reported as not unofficial.
            return !flavor.toLowerCase().equals("official");
        } else {
            Logger.error("CoreValue", "sFlavor == null");
            return false;
        }

    }

    /**
     * True only when the shared IS_DOMAIN_PROD flag is unset or false and the version name is a
     * snapshot, e.g. "1.4.0-snapshot".
     */
    public static boolean isTestEnv() {
        return !SharedData.getInstance().getBoolean("IS_DOMAIN_PROD", false)
                && isSnapshot();
    }

    public static void setUriSetting(UriSetting value) {
        // Outside the test environment, or for null, nothing is stored.
        if (isTestEnv()) {
            if (value != null) {
                ConfigStore.getDefault(application).putIntAlt("PREF_URI_SETTING", value.ordinal());
            }
        }
    }

    public static boolean isEmulator() {
        return emulator;
    }

    public static boolean setEmulator(boolean emulator) {
        CoreValue.emulator = emulator;
        return emulator;
    }

    public static int getVersionCode() {
        return CoreValue.versionCode;
    }

    public static String getVersionName() {
        return CoreValue.versionName;
    }

    public static String getChannel() {
        return CoreValue.channel;
    }


    public static void detectEmulator(){
		// Detection runs off the calling thread, so isEmulator() returns false until it completes.
		ExecutorCenter.getInstance().execute(new Task() {
            @Override
            public void run() {
                setEmulator(EmulatorDetector.getInstance().isEmulator(application));
                Logger.infoFormatted("CoreValue", "detectEmulator %b", isEmulator());
            }

            @NonNull
            @Override
            public String getTag() {
                return "detectEmulator";
            }
        });
	}
    public static void initExecutor(){
        ExecutorCenter.init(new ExecutorConfig.Callback() {
        });
    }
    public static boolean isPackageMatched() {
        if (EmptyUtils.isEmptyText(expectedPackage)) { // 没有期望的包
            return false;
        }

        final Application application = CoreValue.application;
        return application.getPackageName().equals(expectedPackage);
    }

    public static boolean isSnapshot() {
        final String versionName = CoreValue.versionName;
        // The match is case-sensitive: "2.1.0-snapshot" counts, "2.1.0-SNAPSHOT" does not.
        return versionName.contains("-snapshot");
    }

    public static void setFlavor(String s) {
        flavor = s;
    }
}

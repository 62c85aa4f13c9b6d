/*
 * Keeps a process-wide cache of Config objects keyed by app id and fills it by reading and parsing
 * a per-app config file. init must be given the Application before any load, because every file
 * read goes through getContext. runAsset and runDebug return a cached Config at once; otherwise
 * they load on a background task and hand the result, or null, to the Callback on the UI thread.
 * The four-argument run reads the local file only for a positive version and reports it only if
 * the file's version is at least that one. Static helpers also build dispatcher URLs from the
 * scheme, and several stream getters return null.
 */
package com.lansabex;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lansabex.action.DispatcherManager;
import com.lansabex.core.Config;
import com.lansabex.core.LoadItem;
import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebViewClient;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * HybridEngine
 */
public class Hybrid extends LoadItem {

    /**
     * onSuccess runs on the caller's thread when the Config is already cached, and on the UI
     * thread after a background load; runAsset and runDebug pass null when no config text could be
     * read.
     */
    public interface Callback {
        public void onSuccess(Config config);
    }

    /**
     * Always returns null, matching the comment that no server side is supported.
     */
    public static String getLocalHostUrl() {
        //不支持服务端
        return null;
    }

    public static String getNativeH5() {
        return "NativeBrowser";
    }

    public static String getBrowser() {
        return "Browser";
    }

    public static String getDisPatcherBrowser() {
        return getDefaultScheme() + getBrowser() + "/";
    }

    public static String getDisPatcherNativeH5() {
        return getDefaultScheme() + getNativeH5() + "/";
    }

    public static String getDefaultScheme() {
        return DispatcherManager.getDefaultScheme() + "://";
    }

    /**
     * Concurrent because parser writes from background tasks while get may read on other threads.
     * Keys come from Config.getAppId(), so a later config with the same id replaces the earlier
     * one, and a null id makes put throw.
     */
    private static Map<String, Config> configMap = new ConcurrentHashMap<>();

    /**
     * Set only by init; getContext throws until then.
     */
    private static Application context;

    private static Hybrid mHybrid;

    private static boolean isRemoteDebugEnable = false;

    private static String remoteDebugUrl;

    /**
     * Starts as "html" and is overwritten by runAsset and runDebug on each call.
     */
    private static String appId = "html";

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isRunning() {
        return true;
    }

    public static Application getApplication() {
        return context;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
        }
        return context;
    }

    public static void init(Application application) {
        context = application;
    }

    /**
     * Created lazily under the class lock, so concurrent first calls build one instance.
     */
    public static Hybrid getInstance() {
        if (mHybrid == null) {
            synchronized (Hybrid.class) {
                if (mHybrid == null) {
                    mHybrid = new Hybrid();
                }
            }
        }
        return mHybrid;
    }

    public static Config set(Config config) {
        configMap.put(config.getAppId(), config);
        return config;
    }

    public static Config get(String appId) {
        return configMap.get(appId);
    }

    /**
     * Unlike runAsset, this reads the file on the calling thread and never extracts assets. It
     * returns null when the read text is null or empty.
     */
    public static Config parseConfig(String appId) {
        Config config = get(appId);
        if (config == null) {
            String json = getStringFromExternalFiles(getContext(), getConfigPath(appId));
            if (!TextUtils.isEmpty(json)) {
                config = parser(json);
            }
        }
        return config;
    }

    /**
     * Each parsed Config goes into the cache, so later get or parseConfig calls for its app id
     * skip the file read.
     */
    public static Config parser(String json) {
        Config object = new Config(json);
        set(object);
        return object;
    }

    /**
     * Passes version 0.0F, which the four-argument run treats as not positive, so its
     * local-package check is skipped.
     */
    public static void run(String appId, final Callback callback, String url) {
        run(appId, callback, url, 0.0F);
    }

    public static void runAsset(final String appId, final Callback callback) {
        // Runs before the lookup, so getAppId reports this id even if loading later yields null.
        setAppId(appId);
        Config config = get(appId);
        if (config == null) {
            TaskExecutor.executeTask(new Runnable() {
                @Override
                public void run() {
                    String json = getStringFromExternalFiles(getContext(), getConfigPath(appId));
                    // An empty first read triggers the copy-and-unzip steps, then exactly one
                    // retry of the same read.
                    if (TextUtils.isEmpty(json)) {
                        //拷贝Assets内部资源到SD卡
                        copyAssetsToSD(appId);
                        //解压数据包到指定路径
                        unZip(appId);
                        json = getStringFromExternalFiles(getContext(), getConfigPath(appId));
                        // Still empty after extraction, so the caller is told there is no config.
                        if (TextUtils.isEmpty(json)) {
                            TaskExecutor.runTaskOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(null);
                                }
                            });
                            return;
                        }
                        final Config conf = parser(json);
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(conf);
                            }
                        });
                        return;
                    }
                    final Config conf = parser(json);
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(conf);
                        }
                    });
                }
            });
            return;
        }
        // Cache hit: the callback fires synchronously on the calling thread, not via the UI-thread
        // hop.
        callback.onSuccess(config);
    }

    public static void runDebug(final String appId, final Callback callback) {
        setAppId(appId);
        Config config = get(appId);
        if (config == null) {
            // Unlike runAsset, this always calls copyAssets before reading, even when a config
            // file already exists, and has no unzip step.
            TaskExecutor.executeTask(new Runnable() {
                @Override
                public void run() {
                    //拷贝Assets内部资源到SD卡
                    copyAssets(appId);
                    String json = getStringFromExternalFiles(getContext(), getConfigPath(appId));
                    if (TextUtils.isEmpty(json)) {
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(null);
                            }
                        });
                        return;
                    }
                    final Config conf = parser(json);
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(conf);
                        }
                    });
                }
            });
            return;
        }
        callback.onSuccess(config);
    }

    public static void run(final String appId, final Callback callback, final String url, final float version) {
        TaskExecutor.executeTask(new Runnable() {
            @Override
            public void run() {
                //首先检测本地离线包
                if (version > 0) {
                    // The local package is checked only when a positive version is requested.
                    String json = getStringFromExternalFiles(getContext(), getConfigPath(appId));
                    if (!TextUtils.isEmpty(json)) {
                        final Config data = parser(json);
                        // parser has already cached this Config before the version test. Example:
                        // requesting 1.2 against a file version of 1.5 passes, since 1.2 <= 1.5,
                        // and the callback gets it; requesting 2.0 fails the test and the callback
                        // is not called here.
                        if (data != null && version <= data.getVersion()) {
                            TaskExecutor.runTaskOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(data);
                                }
                            });
                            return;
                        }
                    }
                }
            }
        });
    }

    public static boolean isRemoteDebugEnable() {
        return isRemoteDebugEnable;
    }

    public static String getRemoteDebugUrl() {
        return remoteDebugUrl;
    }

    /**
     * This getter and the next four all return null regardless of the URI or extra passed in.
     */
    public static InputStream getStreamFromAssets(String imageUri, Object extra) throws IOException {
        return null;
    }

    public static InputStream getStreamFromFile(String imageUri, Object extra) throws IOException {
        return null;
    }

    public static InputStream getStreamFromContent(String imageUri, Object extra) throws FileNotFoundException {
        return null;
    }

    public static InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        return null;
    }

    public static InputStream getStreamFromDrawable(String imageUri, Object extra) {
        return null;
    }

    public static InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
        // Any source outside the getters above is reported as unsupported by throwing.
        throw new UnsupportedOperationException(String.format("UIL doesn't", imageUri));
    }

    public static void setLoadImage(boolean loadImage) {
        // Forwards the image-loading flag to the shared HWebViewClient instance.
        HWebViewClient.getInstance().setLoadImage(loadImage);
    }
}

/*
 * Application subclass that decides, per process, how much startup work to run. onCreate checks
 * whether the current process is one it serves: main, live room, mars service, downloader, or a
 * name accepted by a subclass. Other processes get only the base startup. Served processes set up
 * config and environment, but only the main and live room processes go on to router, service
 * center and module setup. Receiver registration is overridden to add a not-exported flag on newer
 * platforms.
 */
package com.renvovia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.ActivityStack;
import com.tellalor.sing.app.LifecycleDispatcher;
import com.tellalor.sing.util.AppVersionUtils;
import com.tellalor.sing.util.DeviceUtils;

import app.config.AppCoreInitializer;
import app.core.AppConfig;
import app.core.AppEnvironment;
import app.core.AppLifeCycleHelper;
import app.log.Logger;
import app.module.ModuleManager;
import router.Router;
import app.service.ServiceCenter;
import app.display2.ProcessNameHelper;

public class CoreApplication extends BaseApplication {
    public static final String LIVE_ROOM_NAME = "live_room";
    private static final String TAG = "CoreApplication";
    private static final String MAR_SERVICE_NAME = "marsservice";
    private static final String DOWNLOAD_CENTER_NAME = "downloader";

    /**
     * Static guard so the setup in onCreate runs at most once per process.
     */
    private static boolean sInit = false;

    /**
     * Handler on the main looper; tasks posted here run on the UI thread after the current message
     * finishes.
     */
    public static Handler gMainHandle = new Handler(Looper.getMainLooper());

    public static ActivityStack gStack = new ActivityStack();

    private void initRouter() {
        if (CoreValue.isTestEnv()) {
            Router.enableLog();
            Router.enableDebug();
            Router.enableTrace();
        }
        Router.init(getApplication());
    }

    /**
     * Core values are initialized before classifying the process. An empty process name counts as
     * self. Otherwise true for the main process, any name containing live_room, marsservice or
     * downloader, or a name accepted by isSelfProcess; e.g. app:downloader returns true.
     */
    private boolean isInSelfProcess() {
        AppCoreInitializer.initCoreValues(getApplication());
        new StringBuilder().append("isInSelfProcess ").append(ProcessNameHelper.isMainProcess()).append("--").append(ProcessNameHelper.getProcessName());
        if (TextUtils.isEmpty(ProcessNameHelper.getProcessName())) {
            Logger.debugFormatted(TAG, "sProcessName == null", ProcessNameHelper.getProcessName());
            return true;
        }

        return ProcessNameHelper.isMainProcess() || ProcessNameHelper.getProcessName().contains(LIVE_ROOM_NAME)
                || ProcessNameHelper.getProcessName().contains(MAR_SERVICE_NAME)
                || ProcessNameHelper.getProcessName().contains(DOWNLOAD_CENTER_NAME)
                || isSelfProcess(ProcessNameHelper.getProcessName())
                ;
    }

    /**
     * Hook for subclasses to accept extra process names; this version accepts none.
     */
    public boolean isSelfProcess(String processName) {
        return false;
    }

    /**
     * Posted by initInMainProcess to the service center handler, so delayed init follows module
     * registration; overrides must call super.
     */
    @CallSuper
    public void onDelayInit() {
        ModuleManager.getInstance().delayInitAll();
    }

    /**
     * Registers the core module by class name; overrides must call super.
     */
    @CallSuper
    public void onModuleInit() {
        ModuleManager.getInstance().registerModuleByName("com.dalvenix.core.module.CoreModule");
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex right after the base context is attached, before onCreate runs.
        androidx.multidex.MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(TAG, "onCreate---START" + "-PID:" + android.os.Process.myPid() + ", Uid:" + android.os.Process.myUid() + ", Process Name:" + ProcessNameHelper.getProcessName(this));
        if (sInit) {
            Logger.warn(TAG, "had onCreate!!");
            return;
        }
        sInit = true;
        boolean isMainProcess = isInSelfProcess();
        if (!isMainProcess) {
            return;
        }
        AppConfig.setProvider(new LifecycleDispatcher());
        AppConfig.init();
        // Posted, so environment init runs after onCreate returns rather than inline.
        gMainHandle.post(() -> AppEnvironment.init());

        Logger.infoFormatted(TAG, "app init, v%s-%d-%s-%s", AppVersionUtils.getVersionName(getApplication()), CoreValue.getVersionCode(), CoreValue.getChannel(),
                DeviceUtils.getDeviceModelInfo());
        // Non-main processes get their own WebView directory, and only a live room process
        // continues; marsservice and downloader processes stop here.
        if (!ProcessNameHelper.isMainProcess()) {
            Logger.infoFormatted(TAG, "service init, v%s", AppVersionUtils.getVersionName(getApplication()));
            initInOtherProcess();
            if (!ProcessNameHelper.getProcessName().contains(LIVE_ROOM_NAME)) {
                return;
            }
        }

        initInMainProcess();
        Logger.info(TAG, "onCreate---END" + "-PID:" + android.os.Process.myPid() + ", Process Name:" + ProcessNameHelper.getProcessName(this));
    }


    /**
     * Order matters: the service center is initialized before its handler is used, and modules
     * register synchronously before delayed init is queued.
     */
    public void initInMainProcess() {
        AppLifeCycleHelper.register(getApplication());
        initRouter();
        ServiceCenter.getInstance().init(CoreValue.isTestEnv());
        onModuleInit();
        ServiceCenter.getInstance().getHandler().post(new Runnable() {
            public void run() {
                CoreApplication.this.onDelayInit();
            }
        });
    }

    //** WebView 跨进程问题
    public void initInOtherProcess() {
        // setDataDirectorySuffix exists from API 28 and gives this process a WebView data
        // directory separate from the main process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            android.webkit.WebView.setDataDirectorySuffix(LIVE_ROOM_NAME);
        }
    }

    /**
     * On API 33 and above, if neither RECEIVER_EXPORTED nor RECEIVER_NOT_EXPORTED was passed,
     * RECEIVER_NOT_EXPORTED is added, and a failure is logged and returns null. Otherwise the
     * flags pass through unchanged.
     */
    @Override
    public Intent registerReceiver(@Nullable BroadcastReceiver receiver, IntentFilter filter, int flags) {
        boolean needExplicitFlag = (flags & android.content.Context.RECEIVER_NOT_EXPORTED) == 0;
        boolean needExportedFlag = (flags & android.content.Context.RECEIVER_EXPORTED) == 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && needExplicitFlag && needExportedFlag) {
            try {
                return super.registerReceiver(receiver, filter, flags | android.content.Context.RECEIVER_NOT_EXPORTED);
            } catch (Throwable e) {
                Logger.errorWithException(TAG, "registerReceiver", e);
                return null;
            }
        }
        return super.registerReceiver(receiver, filter, flags);
    }
}

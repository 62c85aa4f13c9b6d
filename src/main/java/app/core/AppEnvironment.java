/*
 * Fills static fields about the device and the build once CoreValue holds an application: emulator
 * detection by manufacturer, debug mode, the main thread's id, the app's label resource and icon,
 * and an environment code. Callers read the public fields directly after init.
 */
package app.core;

import android.os.Build;
import android.os.Looper;

import com.renvovia.app.BaseApplication;
import com.dalvenix.core.CoreValue;
import com.tellalor.sing.util.FileUtils;

import event.EventBus;

public final class AppEnvironment {
    public static boolean isEmulator;
    public static boolean isDebug;
    public static long mainThreadId;
    public static int appLabelRes;
    public static int appIcon;
    public static int environment;

    public static void init() {
        // Requires CoreValue.application to be set first; otherwise EventBus.fail is called.
        if(CoreValue.application == null){
            EventBus.fail("must call Core.init before this");
        }

        isEmulator = Build.MANUFACTURER.equalsIgnoreCase("Genymotion");
        isDebug = FileUtils.isDebugMode();
        mainThreadId = Looper.getMainLooper().getThread().getId();
        appLabelRes = BaseApplication.getApplication().getApplicationInfo().labelRes;
        appIcon = BaseApplication.getApplication().getApplicationInfo().icon;

        // environment is 1 when CoreValue reports the package as matched, and 2 otherwise.
        if (CoreValue.isPackageMatched()) {
            environment = 1;
        } else {
            environment = 2;
        }

    }
}

/*
 * Tracks whether the app is in the foreground by counting started activities from lifecycle
 * callbacks installed by register. onActivityStarted and onActivityStopped move the count, and
 * only the moves from 0 to 1 and from 1 to 0 that are not part of a configuration change reach
 * onForeground or onBackground. Those two methods set inBackground, notify MarsServiceProxy and
 * ServiceCenter, post the shared LifecycleLock on EventBus and report analytics, using
 * foregroundTime and createdTime to compute durations. All state is static and shared by the whole
 * process.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.adjust.sdk.Adjust;
import com.renvovia.app.CoreApplication;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;

import event.EventBus;
import app.log.Logger;
import app.service.ServiceCenter;
import app.service.ServiceLocator;
import mars.remote.MarsServiceProxy;

public class AppLifeCycleHelper {

    /**
     * The same instance is posted on every foreground and background switch, so subscribers get a
     * signal with no data in it.
     */
    public static LifecycleLock lifecycleLock = new LifecycleLock();
    /**
     * Number of activities between onStart and onStop, kept in step with gStack's own count.
     */
    public static int startedActivityCount;
    public static boolean inBackground;
    /**
     * Taken from the most recently stopped activity, so a stop and start pair during recreation is
     * not seen as leaving and returning.
     */
    public static boolean changingConfigurations;

    public static long foregroundTime;
    /**
     * elapsedRealtime when the newest activity was created, not when the process started.
     */
    public static long createdTime;

    public static void onBackground() {
        Logger.info("AppLifeCycleHelper", "onBackground");
        inBackground = true;
        MarsServiceProxy.getInstance().setForeground(false);
        ServiceCenter.getInstance().onBackground();
        EventBus.post(lifecycleLock);
        // A registered RoomComponentProvider with a room session is required; its room id picks
        // the account type below.
        RoomComponentProvider roomComponentProvider = ServiceLocator.getService(RoomComponentProvider.class);
        long roomId = roomComponentProvider.getRoomSession().getRoomBaseInfo().getRoomId();


        // Both durations are truncated to whole seconds: foregroundTime 10000 ms and a current
        // time of 75500 ms give 65.
        long elapsedTime = (SystemClock.elapsedRealtime() - foregroundTime) / 1000;
        long liveTime = (SystemClock.elapsedRealtime() - createdTime) / 1000;

        // A room id of 0 or less gives 4, and any positive id gives 2.
        int accountType = roomId <= 0 ? 4 : 2;


        AnalyticsHelper.INSTANCE.trackOfflineAccount(accountType, elapsedTime, liveTime);
    }

    public static void onForeground() {
        // This is recorded first, so the next onBackground measures from this moment.
        foregroundTime = SystemClock.elapsedRealtime();

        Logger.info("AppLifeCycleHelper", "onForeground");
        inBackground = false;
        MarsServiceProxy.getInstance().setForeground(true);
        ServiceCenter.getInstance().onForeground();
        EventBus.post(lifecycleLock);


        // Online account tracking is only sent for a logged-in user.
        if (ServiceLocator.getService(IJMUserService.class).getUserSession().isLoggedIn()) {
            AnalyticsHelper.INSTANCE.trackOnlineAccount();
        }
    }

    public static int incrementStartedCount() {
        return ++startedActivityCount;
    }

    public static int decrementStartedCount() {
        return --startedActivityCount;
    }

    public static boolean isChangingConfigurations() {
        return changingConfigurations;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setChangingConfigurations(boolean isChangingConfigurations) {
        return AppLifeCycleHelper.changingConfigurations = isChangingConfigurations;
    }

    public static void dispatchForeground() {
        // 切入前台
        onForeground();
    }

    public static void dispatchBackground() {
        // 切到后台
        onBackground();
    }

    public static boolean isInBackground() {
        return inBackground;
    }


    /**
     * Each call adds another set of callbacks, so calling it twice would count every start and
     * stop twice.
     */
    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // This is overwritten for every created activity, so liveTime in onBackground
                // measures from the newest one.
                createdTime = SystemClock.elapsedRealtime();
                CoreApplication.gStack.pushActivity(activity);
                Logger.infoFormatted("AppLifeCycleHelper", "created: %s", activity.getLocalClassName());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                CoreApplication.gStack.removeActivity(activity);
                Logger.infoFormatted("AppLifeCycleHelper", "destroyed: %s", activity.getLocalClassName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Logger.infoFormatted("AppLifeCycleHelper", "paused: %s", activity.getLocalClassName());
                Adjust.onPause();
                CoreApplication.gStack.removeCurrentActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Logger.infoFormatted("AppLifeCycleHelper", "resumed: %s", activity.getLocalClassName());
                Adjust.onResume();
                CoreApplication.gStack.setCurrentActivity(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                CoreApplication.gStack.incrementStartedCount();
                // Only the first started activity signals foreground. After a rotation the flag
                // from the last stop is still true, so the recreated activity's start, which takes
                // the count from 0 back to 1, is not treated as a return.
                if (incrementStartedCount() == 1 && !isChangingConfigurations()) {
                    // 切入前台
                    dispatchForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                CoreApplication.gStack.decrementStartedCount();
                // The flag is stored before the count check. A stop that drops the count from 1 to
                // 0 during a configuration change therefore skips background and leaves the flag
                // set for the following start.
                setChangingConfigurations(activity.isChangingConfigurations());
                if (decrementStartedCount() == 0 && !isChangingConfigurations()) {
                    // 切到后台
                    dispatchBackground();
                }
            }

        });
    }

    /**
     * Empty marker type; its single shared instance is the event posted on each switch.
     */
    public static class LifecycleLock {
    }

}

package event;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBusException;

import app.log.Logger;
import app.report.ErrorReporter;

/**
 * The app's event bus: a static front of the default org.greenrobot.eventbus.EventBus. Subscribers mark
 * their handlers with org.greenrobot.eventbus.Subscribe. The errors the code reports through it go to
 * ErrorReporter.
 */
public final class EventBus {

    private static final String TAG = "EventBus";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** When on (test environments), fail() throws instead of only logging. */
    private static volatile boolean enabled;

    private EventBus() {
    }

    private static org.greenrobot.eventbus.EventBus bus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static void register(Object subscriber) {
        if (bus().isRegistered(subscriber)) {
            return;
        }
        try {
            bus().register(subscriber);
        } catch (EventBusException e) {
            // Base classes register every instance, also those without a @Subscribe method.
            Logger.warn(TAG, "register " + subscriber.getClass().getName() + ": " + e.getMessage());
        }
    }

    public static void unregister(Object subscriber) {
        if (bus().isRegistered(subscriber)) {
            bus().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        bus().post(event);
    }

    public static void send(Object event) {
        post(event);
    }

    public static void dispatch(Object event) {
        post(event);
    }

    public static void postSticky(Object event) {
        bus().postSticky(event);
    }

    public static boolean removeStickyEvent(Object event) {
        return bus().removeStickyEvent(event);
    }

    /** Runs the task on the main thread after delayMillis. */
    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /** A broken precondition: reported, and thrown when enabled. */
    public static void fail(String message) {
        ErrorReporter.report(message);
        if (enabled) {
            throw new IllegalStateException(message);
        }
    }

    public static void reportError(String format, Object... args) {
        ErrorReporter.report(format, args);
    }

    public static void reportError(Throwable e, String format, Object... args) {
        ErrorReporter.report(e, format, args);
    }

    public static void reportException(Throwable e, String format, Object... args) {
        ErrorReporter.report(e, format, args);
    }

    public static void logException(Throwable e, String format, Object... args) {
        ErrorReporter.report(e, format, args);
    }

    public static void postError(Throwable e, String format, Object... args) {
        ErrorReporter.report(e, format, args);
    }

    public static void postError(Object tag, Throwable e) {
        ErrorReporter.report(e, String.valueOf(tag));
    }

    public static void error(String message) {
        ErrorReporter.report(message);
    }

    public static void error(Throwable e, String format, Object... args) {
        ErrorReporter.report(e, format, args);
    }

    public static void errorFormatted(Throwable e, String format, Object... args) {
        ErrorReporter.report(e, format, args);
    }

    public static void log(String message) {
        Logger.info(TAG, message);
    }

    public static void logError(String message) {
        ErrorReporter.report(message);
    }

    /** The first argument is the error, or the tag of the message when there is none. */
    public static void logError(Object errorOrTag, String format, Object... args) {
        if (errorOrTag instanceof Throwable) {
            ErrorReporter.report((Throwable) errorOrTag, format, args);
        } else {
            ErrorReporter.report(errorOrTag + ": " + format, args);
        }
    }
}

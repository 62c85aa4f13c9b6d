package logger;

import app.log.Logger;

/**
 * The log of the analytics bridge: one line per call, under the tag "FirebaseAnalytics".
 */
public class FirebaseAnalyticsLogger {
    private static final FirebaseAnalyticsLogger instance = new FirebaseAnalyticsLogger();

    public static FirebaseAnalyticsLogger getInstance() {
        return instance;
    }

    public void log(String message) {
        Logger.info("FirebaseAnalytics", message);
    }
}

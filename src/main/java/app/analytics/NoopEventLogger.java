package app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logger.FirebaseAnalyticsLogger;

/**
 * An {@link EventLogger} for when Firebase Analytics is not available. Events logged to this class
 * are dropped.
 */
public class NoopEventLogger implements EventLogger {

    /**
     * The event name and params are dropped; each call still writes one log line.
     */
    @Override
    public void logEvent(@NonNull String eventName, @Nullable Bundle params) {
        FirebaseAnalyticsLogger.getInstance()
                .log("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}

package app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interface for logging Crashlytics events to Firebase.
 */
public interface EventLogger {
    /**
     * Logs a metric event to Firebase Analytics.
     *
     * @param eventName The event name.
     * @param params The params for the event.
     */
    void logEvent(@NonNull String eventName, @Nullable Bundle params);
}

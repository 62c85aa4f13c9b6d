/*
 * Forwards each event to the injected AnalyticsConnector, always passing "clx" as the first
 * argument and handing the name and the possibly null bundle through unchanged.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import connector.AnalyticsConnector;

/** The EventLogger implementation that logs events to Firebase Analytics. */
public class AnalyticsEventLogger implements EventLogger {

    @NonNull public final AnalyticsConnector analytics;

    public AnalyticsEventLogger(@NonNull AnalyticsConnector analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(@NonNull String eventName, @Nullable Bundle params) {
        analytics.logEvent("clx", eventName, params);
    }
}

package connector;

import android.os.Bundle;

/**
 * The analytics service events are logged to: an event name with its params, under an origin.
 */
public interface AnalyticsConnector {

    void logEvent(String origin, String name, Bundle params);
}

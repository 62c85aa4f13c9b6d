package report;

import java.util.Map;

/**
 * The report service (looked up through ServiceLocator): sends the app's report events.
 */
public interface ReportService {

    void reportAdActive(int eventType);

    void reportEvent(String eventName);

    void reportEntry(ReportEvent event);

    void reportValuesEvent(String eventName, Map<String, String> valuesEvent);

    void reportFirebaseSignIn(String playId);
}

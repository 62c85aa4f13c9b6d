/*
 * Static hook that takes an event name and a parameter string.
 */
package app.util2;

public class LogHelper {
    public static void logEvent(final String event, final String param) {
    }
}

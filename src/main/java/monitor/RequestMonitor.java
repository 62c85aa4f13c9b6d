/*
 * Keeps one shared, stateless monitor. Each of its four callbacks turns a request event into a
 * single log line under the RequestMonitor tag: start, success and cancel are logged at debug
 * level, and an error at warn level with the error appended. Calls may come in any order.
 */
package monitor;

import com.dalvenix.core.data.exception.DataException;

import app.log.Logger;

/**
 * Logs each request a network strategy runs: its start, and how it ended after how many ms.
 */
public class RequestMonitor {
    private static final String TAG = "RequestMonitor";
    private static final RequestMonitor instance = new RequestMonitor();

    public static RequestMonitor getInstance() {
        return instance;
    }

    public void onRequestStart(Object request) {
        Logger.debugFormatted(TAG, "start %s", request);
    }

    /**
     * costMs comes from the caller; the monitor times nothing itself and only prints the number it
     * is given.
     */
    public void onRequestSuccess(Object request, long costMs) {
        Logger.debugFormatted(TAG, "success %s in %d ms", request, costMs);
    }

    public void onRequestError(Object request, DataException error, long costMs) {
        Logger.warnFormatted(TAG, "error %s in %d ms: %s", request, costMs, error);
    }

    public void onRequestCancelled(Object request) {
        Logger.debugFormatted(TAG, "cancelled %s", request);
    }
}

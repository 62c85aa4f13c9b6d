/*
 * Gives each OkHttp call its own anonymous listener, so the start time it records belongs to that
 * one call only. callStart stores the clock, and every later event logs the whole milliseconds
 * since then, followed by the event name and the request URL. The tag field is read each time a
 * line is written, so a change to it also reaches listeners that already exist.
 */
package sdk.net.client.logging.interceptor.event;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.log.Logger;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Response;

/**
 * Gives every call a listener that logs, under tag, when the call starts, gets its response
 * headers, ends or fails, with the ms since its start.
 */
public class LoggingEventListenerFactory implements EventListener.Factory {
    public String tag = "LoggingEventListener";

    @NonNull
    @Override
    public EventListener create(@NonNull Call call) {
        return new EventListener() {
            // OkHttp reports callStart first for a call, so every later event measures from this
            // value.
            private long startNs;

            private void log(String event) {
                // Integer division drops the remainder: 1,999,999 ns logs as 1 ms.
                long ms = (System.nanoTime() - startNs) / 1000000L;
                // The URL comes from the call passed to create, not from the callback's argument.
                Logger.info(tag, "[" + ms + " ms] " + event + " " + call.request().url());
            }

            @Override
            public void callStart(@NonNull Call call) {
                startNs = System.nanoTime();
                log("callStart");
            }

            @Override
            public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
                // Logged once the status and headers are parsed, before any body is read.
                log("responseHeadersEnd " + response.code());
            }

            @Override
            public void callEnd(@NonNull Call call) {
                log("callEnd");
            }

            @Override
            public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
                log("callFailed " + ioe);
            }
        };
    }
}

package com.lansabex.bridge;

import android.webkit.WebView;

import com.lansabex.bridge.type.JSError;
import com.lansabex.bridge.type.JSReturnCallback;
import com.lansabex.core.TaskExecutor;

/**
 * Runs a script in a page and hands its value (the JSON text the WebView gives back) to the
 * callback.
 */
public class JSCompileExecutor {

    public static void compileJS(final WebView webView, final JSReturnCallback callback, final String js) {
        TaskExecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.evaluateJavascript(js, value -> {
                        if (callback != null) {
                            callback.returnCallback(value, null);
                        }
                    });
                } catch (RuntimeException e) {
                    if (callback != null) {
                        callback.returnCallback(null, new JSError(String.valueOf(e.getMessage())));
                    }
                }
            }
        });
    }
}

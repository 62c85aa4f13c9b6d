package com.lansabex.bridge;

import android.text.TextUtils;

import com.lansabex.action.DispatcherManager;
import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.log.Logger;

/**
 * The hybrid bridge between a page and native code. A client class offers its
 * {@code public static void name(HWebView, ArgList)} methods to pages. A page calls one with
 * {@code prompt("hybrid://name?{json arguments}")} (HWebChromeClient passes the prompt here); a
 * method answers through {@link #callbackJS}, which calls the page's global function named by the
 * callback id.
 */
public class JSBridge {
    private static final String TAG = "JSBridge";

    private static final Map<String, Method> sMethods = new ConcurrentHashMap<>();

    public static void registJSBridgeClient(Class<?> clientClass) {
        for (Method method : clientClass.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && Modifier.isPublic(method.getModifiers())
                    && types.length == 2 && types[0] == HWebView.class && types[1] == ArgList.class) {
                sMethods.put(method.getName(), method);
            }
        }
    }

    /**
     * Whether the prompt message is a bridge call.
     */
    public static boolean isBridgeCall(String message) {
        return message != null && message.startsWith(DispatcherManager.getDefaultScheme() + "://");
    }

    /**
     * Calls the registered method the message names. Returns an empty string when it ran, else
     * the reason it did not.
     */
    public static String callJava(HWebView webView, String message) {
        String call = message.substring((DispatcherManager.getDefaultScheme() + "://").length());
        int start = call.indexOf('?');
        String name = start < 0 ? call : call.substring(0, start);
        String json = start < 0 ? "" : call.substring(start + 1);
        Method method = sMethods.get(name);
        if (method == null) {
            Logger.error(TAG, "no bridge method: " + name);
            return "no method " + name;
        }
        try {
            ArgList args = new ArgList(TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json));
            method.invoke(null, webView, args);
            return "";
        } catch (JSONException e) {
            Logger.error(TAG, "bad arguments for " + name + ": " + e.getMessage());
            return "bad arguments";
        } catch (Exception e) {
            Logger.error(TAG, "bridge method " + name + " failed: " + e);
            return "failed";
        }
    }

    /**
     * Hands value (a JSONObject, a string or a number) to the page's function named callbackId.
     */
    public static void callbackJS(final HWebView webView, final String callbackId, Object value) {
        if (webView == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        final String arg = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
        final String fn = JSONObject.quote(callbackId);
        TaskExecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:if(typeof window[" + fn + "]==='function'){window[" + fn + "](" + arg + ");}");
            }
        });
    }
}

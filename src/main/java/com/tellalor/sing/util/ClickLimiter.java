package com.tellalor.sing.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止重复点击: a call is throttled when the last accepted call with the same key lies less than
 * the interval back. Each screen keeps its own instance.
 */
public class ClickLimiter {

    private static final int DEFAULT_INTERVAL_MS = 500;

    private final Map<Object, Long> lastAccepted = new HashMap<>();

    /**
     * True when throttled; otherwise the call is accepted and its time recorded for the key.
     */
    public boolean checkThrottle(Object key, int intervalMs) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastAccepted.get(key);
        if (last != null && now - last < intervalMs) {
            return true;
        }
        lastAccepted.put(key, now);
        return false;
    }

    public boolean isFastClick(Object key, int intervalMs) {
        return checkThrottle(key, intervalMs);
    }

    public boolean isThrottled(Object key) {
        return checkThrottle(key, DEFAULT_INTERVAL_MS);
    }

    /**
     * Keyed on the calling code's place (class, method and line), so each call site is
     * throttled on its own.
     */
    public boolean isThrottledForCaller(int intervalMs) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        return checkThrottle(caller.getClassName() + "#" + caller.getMethodName() + ":" + caller.getLineNumber(), intervalMs);
    }
}

package com.tellalor.sing.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止快速重复点击: a click on the same view within the interval of the last accepted one is a
 * fast click.
 */
public class LimitClickUtils {

    private final Map<Object, Long> mLastClick = new HashMap<>();

    /**
     * True for a fast click; otherwise the click is accepted and its time recorded.
     */
    public boolean isFastClick(Object view, int intervalMs) {
        long now = SystemClock.elapsedRealtime();
        Long last = mLastClick.get(view);
        if (last != null && now - last < intervalMs) {
            return true;
        }
        mLastClick.put(view, now);
        return false;
    }

    public void reset() {
        mLastClick.clear();
    }
}

/*
 * Rate limiter over elapsedRealtime milliseconds. It answers false, and records the time, only
 * when the interval has passed since the last call it let through; the first call always passes.
 */
package com.tellalor.sing.util;

import android.os.SystemClock;

public class Throttle {
    public long lastTime = 0L;
    public int interval;

    public Throttle(int interval) {
        this.interval = interval;
    }

    public boolean isThrottledFor(int time) {
        if (lastTime == 0) {
            lastTime = SystemClock.elapsedRealtime();
            return false;
        }
        // With 500 ms, calls at 1000, 1300 and 1600 give false, true, false.
        if (Math.abs((lastTime + time)) < Math.abs((SystemClock.elapsedRealtime()))) {
            lastTime = SystemClock.elapsedRealtime();
            return false;
        }
        return true;
    }

    public boolean isThrottled() {
        return isThrottledFor(interval);
    }

}

// Stand-in for Banner 1.x (com.youth.banner:banner, JCenter only; the served 2.x has another API),
// written from its callers: a main-thread handler for delayed runnables.
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final boolean post(Runnable r) {
        return handler.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }
}

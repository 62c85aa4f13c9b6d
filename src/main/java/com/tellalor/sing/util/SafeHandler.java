/*
 * Handler that runs work inline when already on its own Looper's thread and posts it otherwise. It
 * logs any Throwable from handleMessage, with the thread name, instead of letting it escape.
 */
package com.tellalor.sing.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import event.EventBus;

public class SafeHandler extends Handler {

    public void postSafe(final Runnable worker) {
        if (getLooper() == Looper.myLooper()) {
            worker.run();
        } else {
            super.post(worker);
        }
    }

    public void postDelayedSafe(final Runnable worker, long delayMills) {
        // Runs inline only with zero delay on the handler's own thread. Exceptions from inline
        // work reach the caller.
        if (getLooper() == Looper.myLooper() && delayMills == 0) {
            worker.run();
        } else {
            super.postDelayed(worker, delayMills);
        }
    }

    public SafeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {

        String name = Thread.currentThread().getName();
        try {
            super.handleMessage(msg);
        } catch (Throwable th) {
            EventBus.logError(th, "[%s]worker throw exception!", name);
        }
    }
}

// Stand-in for a utility of Tencent's TIMChat demo app (com.tencent.qcloud.timchat, never published),
// written from its callers: catches an uncaught exception, logs it (android.util.Log,
// tag "CrashHandler") and hands it on to the handler that was there before.
package com.tencent.qcloud.timchat.utils;

import android.content.Context;
import android.util.Log;

public class PostFirebaseCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final PostFirebaseCrashHandler instance = new PostFirebaseCrashHandler();
    private Thread.UncaughtExceptionHandler previous;

    public static PostFirebaseCrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("CrashHandler", "uncaught exception in " + t.getName(), e);
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}

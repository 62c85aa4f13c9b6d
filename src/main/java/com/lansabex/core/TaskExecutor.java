package com.lansabex.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The hybrid engine's threads: one background pool for disk work, and the main thread.
 */
public class TaskExecutor {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void executeTask(Runnable task) {
        sExecutor.execute(task);
    }

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public static void runTaskOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sMainHandler.post(task);
        }
    }
}

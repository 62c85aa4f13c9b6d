package com.renvovia.app.initial.future;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Splits startup work by priority: high runs at once on the caller's thread, medium and then low
 * run as tasks on one background thread. Subclasses override the levels they use.
 */
public class FutureTaskAppDelegate implements IFutureTaskPriority {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onCreate() {
        highPriority();
        executor.execute(this::mediumPriority);
        executor.execute(this::lowPriority);
        executor.shutdown();
    }

    @Override
    public void highPriority() {
    }

    @Override
    public void mediumPriority() {
    }

    @Override
    public void lowPriority() {
    }
}

package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the app's thread pools.
 */
public class ThreadPools {

    /**
     * A pool of size threads named "name-1", "name-2", …; they don't keep the process alive.
     */
    public static ThreadPool newPool(String name, int size) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadPool(name, Executors.newFixedThreadPool(size, runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }));
    }
}

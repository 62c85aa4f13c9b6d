package app.thread;

import java.util.concurrent.ExecutorService;

/**
 * A pool of named worker threads that runs the tasks given to it.
 */
public class ThreadPool {

    private final String name;
    private final ExecutorService service;

    ThreadPool(String name, ExecutorService service) {
        this.name = name;
        this.service = service;
    }

    public void execute(Runnable runnable) {
        service.execute(runnable);
    }

    @Override
    public String toString() {
        return "ThreadPool(" + name + ")";
    }
}

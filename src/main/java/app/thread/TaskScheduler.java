package app.thread;

import java.util.concurrent.Future;

/**
 * Cancels tasks scheduled to run later.
 */
public class TaskScheduler {

    /**
     * A task waiting in a scheduler, known by its future.
     */
    public static class ScheduledTask {
        final Future<?> future;

        public ScheduledTask(Future<?> future) {
            this.future = future;
        }
    }

    /**
     * A task not yet started won't run; a running one goes on to its end.
     */
    public static void cancel(ScheduledTask task) {
        if (task != null) {
            task.future.cancel(false);
        }
    }
}

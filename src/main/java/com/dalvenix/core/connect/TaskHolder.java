/*
 * Wraps a task with a public enqueue timestamp and orders holders by delegating to the wrapped
 * task's compareTo, which gives priority order inside a PriorityBlockingQueue.
 */
package com.dalvenix.core.connect;

import org.jetbrains.annotations.NotNull;

public class TaskHolder implements Comparable<TaskHolder> {
    /**
     * TimeoutMonitor compares this with SystemClock.elapsedRealtime, so it has to be set on that
     * clock.
     */
    public long enqueueTime = 0;
    private RequestTask task;

    public TaskHolder(@NotNull RequestTask task) {
        this.task = task;
    }

    public RequestTask getTask() {
        return task;
    }

    @Override
    public int compareTo(TaskHolder o) {
        return this.task.compareTo(o.getTask());
    }
}

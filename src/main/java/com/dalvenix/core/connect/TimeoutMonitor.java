/*
 * Checks, on a delayed handler callback, whether tasks in a map of sent tasks and in a queue of
 * waiting tasks have outlived their timeout. An expired task with retries left has its retry count
 * cut by one and its timeout widened by the backoff step, is removed from where it was, and is
 * added back to the task queue. One with no retries left gets a TimeoutError and is removed.
 * Cancelled tasks are dropped without notification, and the handler and lifecycle checks come from
 * the superclass, which must be started before a check is scheduled.
 */
package com.dalvenix.core.connect;

import android.os.Handler;
import android.os.SystemClock;

import com.android.volley.TimeoutError;

import app.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.jetbrains.annotations.NotNull;

public class TimeoutMonitor extends RoomRightEntrancePresenter {

    /**
     * 用于将需要重发的消息放回发送队列
     */
    private final TaskQueue taskQueue;

    /**
     * 用于检查发送的消息是否超时
     */
    private final Map<Integer, TaskHolder> pendingTasks;

    /**
     * 等待发送的消息
     */
    private final Queue<TaskHolder> waitingQueue;

    TimeoutMonitor(@NotNull TaskQueue taskQueue,
                   @NotNull Map<Integer, TaskHolder> pendingTasks,
                   Queue<TaskHolder> waitingQueue) {
        super("monitor");
        this.taskQueue = taskQueue;
        this.pendingTasks = pendingTasks;
        this.waitingQueue = waitingQueue;
    }

    public void scheduleTimeoutCheck(long delay) {
        if (!isStarted()) {
            // Scheduling before start is treated as a programming error and throws rather than
            // silently doing nothing.
            throw new RuntimeException("call start first");
        }

        Handler handler = getHandler();
        if (handler == null) {
            // Without a handler no check is scheduled and nothing is reported.
            return;
        }

        // Each call posts one check, 100 ms later than asked, so delay 5000 runs after 5100 ms;
        // nothing here posts the next one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isStopped()) {
                    // Checking stopped at run time skips a check that was posted before the
                    // monitor stopped.
                    runTimeoutCheck(TimeoutMonitor.this);
                }
            }
        }, delay + 100);
    }

    // 检测超时
    private void checkTimeouts() {
        // Holders to resend are collected first and added to the task queue only after both scans,
        // so the queue is not touched while the map is iterated.
        List<TaskHolder> needResend = new ArrayList<>();
        // 1 处理pendingTaskQueue超时
        synchronized (pendingTasks) {
            if (!pendingTasks.isEmpty()) {
                // elapsedRealtime counts from boot and never jumps with wall-clock changes, so
                // enqueueTime has to come from the same clock.
                long now = SystemClock.elapsedRealtime();
                Iterator<Map.Entry<Integer, TaskHolder>> iterator = pendingTasks.entrySet().iterator();
                while (iterator.hasNext()) {
                    TaskHolder taskHolder = iterator.next().getValue();
                    RequestTask task = taskHolder.getTask();
                    if (task.isCancelled()) {
                        iterator.remove();
                        continue;
                    }
                    // 超时后判断是否需要重发
                    RetryPolicy policy = task.getOptions();
                    // Example: enqueueTime 10000, timeout 5000 and now 15001 give 15000 < 15001,
                    // so the task has expired; with 2 retries and backoff 1000 it leaves with 1
                    // retry and a 6000 timeout, while at now 15000 it would keep waiting.
                    if (policy.getTimeout() + taskHolder.enqueueTime < now) {
                        // 1.1 需要重发
                        if (policy.getMaxRetryTimes() > 0) {
                            policy.setMaxRetryTimes(policy.getMaxRetryTimes() - 1);
                            policy.setTimeout(policy.getTimeout() + policy.getBackoffMultiplier());
                            needResend.add(taskHolder);
                        } else {
                            // 1.2 不需要重发,执行任务的onError
                            task.onError(new TimeoutError());
                            Logger.infoFormatted("TaskQueue", "task has been removed , because of timeOut , requestId : %d", task.getRequestId());
                        }
                        // Both the retried and the failed task leave the map; the retried one
                        // comes back only through the task queue.
                        iterator.remove();
                    }
                }
            }
        }
        // 2 处理mWaitQueue超时
        synchronized (waitingQueue) {
            // The waiting queue follows the same expiry and retry rules as the sent map above.
            if (!waitingQueue.isEmpty()) {
                long now = SystemClock.elapsedRealtime();
                Iterator<TaskHolder> iterator = waitingQueue.iterator();
                while (iterator.hasNext()) {
                    TaskHolder taskHolder = iterator.next();
                    RequestTask task = taskHolder.getTask();
                    if (task.isCancelled()) {
                        iterator.remove();
                        continue;
                    }
                    RetryPolicy policy = task.getOptions();
                    if (policy.getTimeout() + taskHolder.enqueueTime < now) {
                        if (policy.getMaxRetryTimes() > 0) {
                            policy.setMaxRetryTimes(policy.getMaxRetryTimes() - 1);
                            policy.setTimeout(policy.getTimeout() + policy.getBackoffMultiplier());
                            needResend.add(taskHolder);
                            // As in the sent map, a retried holder leaves the waiting queue
                            // and its task is re-added.
                            iterator.remove();
                            continue;
                        } else {
                            // 3 不需要重发
                            task.onError(new TimeoutError());
                            Logger.info("TaskQueue", String.format("task has been removed from cache, because of timeOut , requestId : %d", task.getRequestId()));
                        }
                        iterator.remove();
                    }
                }
            }
            // 重发
            if (!needResend.isEmpty()) {
                // Resending happens while the waiting-queue lock is still held, and only the task
                // is passed to the queue, not its holder.
                for (TaskHolder taskHolder : needResend) {
                    taskQueue.add(taskHolder.getTask());
                }
            }
        }
    }

    private static void runTimeoutCheck(TimeoutMonitor monitor) {
        monitor.checkTimeouts();
    }
}

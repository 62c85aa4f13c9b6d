/*
 * Runs a background loop that blocks on a priority queue of task holders and hands each one to a
 * transport. Before sending, it checks that the transport reports a connection and fails the task
 * with a DataException otherwise. It then records the holder in a shared map keyed by request id,
 * and removes that entry again if the send throws. The loop ends only after quit has set its flag
 * and interrupted the thread.
 */
package com.dalvenix.core.connect;

import android.os.Process;

import com.dalvenix.core.data.exception.DataException;

import app.log.Logger;

import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;

import org.jetbrains.annotations.NotNull;

/**
 * 从待发送队列里面取任务,取到任务之后判断链接是否正常,
 * 若正常,则加入sendingTask中,且调用transimit的发送方法
 *
 */
public class SenderThread extends Thread {
    /**
     * PriorityBlockingQueue orders holders by TaskHolder.compareTo, so higher-priority tasks are
     * taken first and equal priorities follow request id.
     */
    private final PriorityBlockingQueue<TaskHolder> taskQueue; // 发送任务队列pendingTaskQueue
    /**
     * 正在发送的任务
     */
    private final Map<Integer, TaskHolder> sendingTasks;
    private volatile boolean quit = false; // 线程退出标记
    private SendListener listener;
    private Transport transmit = null; // 发送通道

    public SenderThread(@NotNull PriorityBlockingQueue<TaskHolder> taskQueue,
                        @NotNull Map<Integer, TaskHolder> sendingTasks,
                        SendListener listener,
                        Transport transmit) {
        setName("Sender");
        this.taskQueue = taskQueue;
        this.sendingTasks = sendingTasks;
        this.listener = listener;
        this.transmit = transmit;
    }

    // 退出
    public void quit() {
        Logger.debug(this, "quit");
        // The flag is set before interrupting, so the interrupted take sees quit as true and
        // returns; if the thread is between takes, the pending interrupt makes the next take throw
        // at once.
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        TaskHolder taskHolder;
        // 从sender队列中取任务, 去到之后没网络,则播报错误,若有网络, 则加入sendingQueue
        while (true) {
            try {
                taskHolder = taskQueue.take();
            } catch (InterruptedException ie) {
                if (quit) {
                    return;
                } else {
                    // An interrupt without quit is ignored and the loop goes back to waiting.
                    continue;
                }
            }

            // 取到空任务则丢弃
            if (taskHolder == null) {
                Logger.info("TaskQueue", String.format("drop task in sender , svcChannelState error "));
                continue;
            }

            // 连接信息
            if (!transmit.isConnected()) {
                taskHolder.getTask().onError(new DataException("service not connected"));
                Logger.info("TaskQueue", "service not connected");
                continue;
            }

            /**
             * 在进行发送之前将sendTask注册到mSendingTasks中
             */
            if (sendingTasks != null) {
                // Registering before send means the entry already exists by the time the transport
                // handles the task; access is synchronized on the map object itself.
                synchronized (sendingTasks) {
                    sendingTasks.put(taskHolder.getTask().getRequestId(), taskHolder);
                }
            }

            try {
                transmit.send(taskHolder);
            } catch (Exception e) {
                // A failed send removes the entry again so no record of an unsent task stays
                // behind, then reports the exception to the task, which wraps non-DataException
                // errors.
                if (sendingTasks != null)
                    synchronized (sendingTasks) {
                        sendingTasks.remove(taskHolder.getTask().getRequestId());
                    }
                taskHolder.getTask().onError(e);
                Logger.errorException("TaskQueue", e);
            }
        }
    }

    interface SendListener {

    }
}

/*
 * Singleton that buffers RequestTasks and hands them to a Transport. add either puts a task on the
 * priority send queue, which a SenderThread drains, or parks it in a cache. Status callbacks from
 * the transport later move cached tasks over. With the shared LONG_LINK_LOGIN_ON_OFF flag set,
 * tasks whose policy needs auth also wait for long-link auth, and a background loop fails cached
 * tasks older than 15 seconds. start must run before add, and start and stop both empty every
 * queue.
 */
package com.dalvenix.core.connect;

import android.os.SystemClock;

import com.android.volley.VolleyError;
import com.dalsarel.data.SharedData;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.util.NetworkUtils;

import app.log.Logger;
import app.policy.IAuthedPolicy;
import app.policy.IPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

class TaskQueue implements Transport.StatusListener {

    private static final String TAG = "TaskQueue";
    /**
     * 15 s in nanoseconds: 15 × 1000 × 1,000,000 = 15,000,000,000.
     */
    private static final long WAITING_TIMEOUT_IN_NANOS = 15 * 1000 * 1000000L;
    /**
     * No comparator is given, so holders are ordered by their own natural ordering.
     */
    private final PriorityBlockingQueue<TaskHolder> mSendQueue = new PriorityBlockingQueue<>();
    private final Map<Integer, TaskHolder> mWaiting = new HashMap<>();
    /**
     * Tasks waiting for the link; moveTask drains it and the cleanup loop expires entries from it.
     */
    private final Queue<TaskHolder> mCache = new PriorityBlockingQueue<>();
    /**
     * No core threads, unbounded size, a 60 s idle keep-alive and a hand-off queue, so each
     * execute finds or creates a thread; it runs only the cleanup loop.
     */
    private final static Executor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), Executors.defaultThreadFactory());
    private ConnectBase mDispatcher;
    private Transport mTransmit;
    private static final int DEFAULT_SEQ = 1000;
    /**
     * incrementAndGet means the first task gets 1001.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger(DEFAULT_SEQ);
    private SenderThread mSender;
    private TimeoutMonitor mMonitor;
    private boolean mInit = false;
    /**
     * Used only for the timed wait in the cleanup loop; it is private and never notified, so each
     * wait lasts its full time unless interrupted.
     */
    private Object mLock = new Object();

    private TaskQueue() {
    }

    /**
     * Double-checked creation; INSTANCE is volatile, so other threads see a fully built instance.
     */
    public static TaskQueue instance() {
        if (null == INSTANCE) {
            synchronized (TaskQueue.class) {
                if (null == INSTANCE) {
                    INSTANCE = new TaskQueue();
                }
            }
        }
        return INSTANCE;
    }

    private static volatile TaskQueue INSTANCE;
    /**
     * True while a cleanup loop is active. runCleanupTask starts one only when this is false, and
     * the ready callbacks set it false so the loop exits at its next check.
     */
    private boolean mCleanupRunning;

    private final Runnable mCleanupTimeoutTask = () -> {
        // cleanup returns -1 when the cache is empty, which ends the loop. It returns 0 after
        // expiring one task, so the next one is checked at once. Otherwise it returns the
        // nanoseconds left until the oldest task expires.
        while (mCleanupRunning) {
            long time = cleanup(SystemClock.elapsedRealtimeNanos());
            if (time == -1) {
                return;
            }
            if (time > 0) {
                // Object.wait takes extra nanos in 0..999999, so the wait is split, e.g.
                // 2,500,000,123 ns becomes 2500 ms and 123 ns.
                long millis = time / 1000000;
                long nanos = time - millis * 1000000;
                synchronized (mLock) {
                    try {
                        mLock.wait(millis, (int) nanos);
                    } catch (InterruptedException e) {
                        // no op.
                    }
                }
            }
        }
    };


    private long cleanup(long time) {
        TaskHolder longest = null;
        long length = -1;
        synchronized (this) {
            for (TaskHolder element : mCache) {
                // enqueueTime is elapsedRealtime in ms, so ×1,000,000 puts it on the nanosecond
                // clock; the loop keeps the oldest holder.
                long delta = time - (element.enqueueTime * 1000000);
                if (delta > length) {
                    length = delta;
                    longest = element;
                }
            }
        }
        // Only the oldest task fails per call, with a network error callback.
        if (length >= WAITING_TIMEOUT_IN_NANOS) {
            mCache.remove(longest);
            longest.getTask().onError(new RuntimeException("network error"));
            return 0;
        }
        if (mCache.size() > 0) {
            // Example: if the oldest task was cached 5 s ago, this returns 10,000,000,000 ns to
            // wait.
            return WAITING_TIMEOUT_IN_NANOS - length;
        } else {
            // Clearing the flag lets runCleanupTask start a new loop later.
            mCleanupRunning = false;
            return -1;
        }
    }

    public void add(@NotNull RequestTask task) {
        Logger.debugFormatted(this, "add task:%s", task.toString());
        if (!mInit) {
            throw new RuntimeException("you should call start() first!");
        }
        // Cancelled tasks are dropped without any callback.
        if (task.isCancelled()) {
            Logger.info(TAG, "task is cancel , drop it");
            return;
        }
        // Numbering happens before routing, so tasks that are later cached or failed still use up
        // a sequence.
        task.setSequence(getSequence());
        if (needMonitor()) {
            mMonitor.scheduleTimeoutCheck(task.getOptions().getTimeout());
        }
        TaskHolder taskHolder = new TaskHolder(task);
        taskHolder.enqueueTime = SystemClock.elapsedRealtime();
        // Flag off: send when connected and the task supports short links or the status is 4.
        // Otherwise cache it and ask the transport to start if the device has a network, or fail
        // it at once if not. Tasks cached here are not expired by the cleanup loop.
        if (!SharedData.getInstance().getBoolean("LONG_LINK_LOGIN_ON_OFF", false)) {
            if (mTransmit.isConnected() && (taskHolder.getTask().shortLinkSupport() || mTransmit.getStatus() == 4)) {
                mSendQueue.put(taskHolder);
            } else {
                if (NetworkUtils.isNetworkConnected(BaseApplication.getApplication())) {
                    synchronized (mCache) {
                        mCache.add(taskHolder);
                    }
                    mTransmit.checkAndStartService();
                } else {
                    task.onError(new RuntimeException("network error"));
                }
            }
        } else {
            // Flag on: same readiness test, but a policy that needs auth also needs long-link
            // auth. Tasks that cannot go now are always cached, even without a network, and expire
            // after 15 s.
            if (mTransmit.isConnected() && (taskHolder.getTask().shortLinkSupport() || mTransmit.getStatus() == 4)) {
                IPolicy policy = taskHolder.getTask().getSendPolicy();
                if (policy instanceof IAuthedPolicy) {
                    if (((IAuthedPolicy) policy).needAuthed()) {
                        if (mTransmit.isLongAuthed()) {
                            mSendQueue.put(taskHolder);
                        } else {
                            cacheTask(taskHolder);
                        }
                    } else {
                        mSendQueue.put(taskHolder);
                    }
                } else {
                    mSendQueue.put(taskHolder);
                }
            } else {
                if (NetworkUtils.isNetworkConnected(BaseApplication.getApplication())) {
                    cacheTask(taskHolder);
                    mTransmit.checkAndStartService();
                } else {
                    cacheTask(taskHolder);
                }
            }
        }
    }

    private void cacheTask(TaskHolder taskHolder) {
        synchronized (mCache) {
            mCache.add(taskHolder);
        }
        runCleanupTask();
    }

    /**
     * cancel the queued task matching another
     *
     * @param task the task looking for
     * @return if task is exist , then return true , false otherwise.
     */
    public boolean cancel(RequestTask task) {
        // Searches the cache, then the send queue, then the waiting map, and cancels and removes
        // only the first match; a cached match is also passed to queueTask first.
        synchronized (mCache) {
            for (TaskHolder holder : mCache) {
                if (holder.getTask().matches(task)) {
                    mTransmit.queueTask(holder);
                    holder.getTask().cancel();
                    mCache.remove(holder);
                    return true;
                }
            }
        }

        synchronized (mSendQueue) {
            for (TaskHolder holder : mSendQueue) {
                if (holder.getTask().matches(task)) {
                    holder.getTask().cancel();
                    mSendQueue.remove(holder);
                    return true;
                }
            }
        }
        if (null != mWaiting) {
            synchronized (mWaiting) {
                for (TaskHolder holder : mWaiting.values()) {
                    if (holder.getTask().matches(task)) {
                        holder.getTask().cancel();
                        mWaiting.remove(holder);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onStatus(int i) {

    }

    @Override
    public void onConnected(boolean ok) {
        if (ok) {
            // Stops the cleanup loop, since moveTask is about to drain the cache.
            mCleanupRunning = false;
            moveTask();
        } else {
            // On a lost connection, waiting tasks fail and cached ones become subject to expiry.
            clearWaittigTask("lost service connect");
            runCleanupTask();
        }
    }

    @Override
    public void onLongAuthed(boolean authSuccess) {
        if (authSuccess) {
            mCleanupRunning = false;
            moveTask();
        } else {
            runCleanupTask();
        }
    }

    @Override
    public void onLongLinkStatus(int status) {
        Logger.infoFormatted(TAG, "ProxyTransmitModule status change ! status code = %d", status);
        // Status 4 is the ready state also tested in add; any other status fails the waiting
        // tasks.
        if (status != 4) {
            clearWaittigTask(String.format(Locale.CHINA, "ProxyTransmitModule status error, status = %d", mTransmit.getLongLinkStatus()));
        }

        if (status == 4) {
            mCleanupRunning = false;
            moveTask();
        } else {
            runCleanupTask();
        }
    }

    public void start(Transport transmit) {
        // Calling stop first means a restart drops every queued task and detaches the listener
        // from the previous transport.
        stop();
        mTransmit = transmit;
        mTransmit.addStatusListener(this);
        mSender = new SenderThread(mSendQueue, needMonitor() ? mWaiting : null, new SenderThread.SendListener() {
        }, mTransmit);
        mSender.start();
        if (needMonitor()) {
            mMonitor = new TimeoutMonitor(this, mWaiting, mCache);
            mMonitor.start();
        }
        mInit = true;
    }

    public void stop() {
        if (null != mSender) {
            mSender.quit();
        }
        if (null != mMonitor && needMonitor()) {
            mMonitor.quit();
        }
        mSendQueue.clear();
        synchronized (mCache) {
            mCache.clear();
        }
        // Only waiting tasks are told of the stop; tasks in the send queue and cache are discarded
        // without a callback.
        clearWaittigTask("Task Queue Stop Called");
        if (null != mTransmit) {
            mTransmit.removeStatusListener(this);
        }
        mInit = false;
    }

    /**
     * Constant false, so no TimeoutMonitor runs and mWaiting is never handed to the sender.
     */
    private boolean needMonitor() {
        return false;
    }

    private int getSequence() {
        return mSequenceGenerator.incrementAndGet();
    }

    private void clearWaittigTask(String why) {
        if (null == why) {
            why = "";
        }
        if (null != mWaiting) {
            synchronized (mWaiting) {
                for (TaskHolder holder : mWaiting.values()) {
                    // Short-link tasks get no error callback here but are still removed by the
                    // clear below.
                    if (holder.getTask().shortLinkSupport()) {
                        continue;
                    }
                    holder.getTask().onError(new VolleyError(why));
                    Logger.infoFormatted(TAG, "task has been removed , reason : %s , requestId : %d", why, holder.getTask().getRequestId());
                }
                mWaiting.clear();
            }
        }
    }

    private void moveTask() {
        List<TaskHolder> tempCache = new ArrayList<>();
        int cacheSize = 0;
        synchronized (mCache) {
            // Flag off: move every cached task. cacheSize is counted only on this path, so the log
            // line reports 0 when the flag is on.
            if (!SharedData.getInstance().getBoolean("LONG_LINK_LOGIN_ON_OFF", false)) {
                cacheSize = mCache.size();
                while (mCache.size() > 0) {
                    TaskHolder holder = mCache.poll();
                    if (holder != null) {
                        tempCache.add(holder);
                    }
                }
            } else {
                // Flag on: tasks that need auth stay cached until long-link auth holds. This
                // queue's iterator is weakly consistent, so removing during the loop does not
                // throw.
                for (TaskHolder holder : mCache) {
                    IPolicy policy = holder.getTask().getSendPolicy();
                    if (policy instanceof IAuthedPolicy) {
                        if (((IAuthedPolicy) policy).needAuthed()) {
                            if (mTransmit.isLongAuthed()) {
                                tempCache.add(holder);
                                mCache.remove(holder);
                            }
                        } else {
                            tempCache.add(holder);
                            mCache.remove(holder);
                        }
                    } else {
                        tempCache.add(holder);
                        mCache.remove(holder);
                    }
                }
            }
        }
        // The puts happen after the cache lock is released.
        for (TaskHolder taskHolder : tempCache) {
            mSendQueue.put(taskHolder);
        }
        Logger.infoFormatted(TAG, "ProxyTransmitModule is ready ! %d Cache Task has been moved to sendQueue", cacheSize);
    }


    private void runCleanupTask() {
        // Expiry applies only with the flag on; otherwise cached tasks wait for moveTask or stop.
        if (!SharedData.getInstance().getBoolean("LONG_LINK_LOGIN_ON_OFF", false)) {
            return;
        }
        if (mCache.isEmpty()) {
            return;
        }
        if (!mCleanupRunning) {
            mCleanupRunning = true;
            executor.execute(mCleanupTimeoutTask);
        }
    }


}

package com.dalvenix.core.connect;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A worker of the connection on its own thread: start() runs the thread, getHandler() posts to
 * it, quit() ends it. The name given (or "connect" for none) names the thread.
 */
public class RoomRightEntrancePresenter {
    private final String name;
    private HandlerThread thread;
    private Handler handler;
    private volatile boolean stopped = false;

    public RoomRightEntrancePresenter(String name) {
        this.name = name == null ? "connect" : name;
    }

    public synchronized void start() {
        if (thread != null) {
            return;
        }
        stopped = false;
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public synchronized void quit() {
        stopped = true;
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    public synchronized boolean isStarted() {
        return thread != null;
    }

    public boolean isStopped() {
        return stopped;
    }

    public synchronized Handler getHandler() {
        return handler;
    }
}

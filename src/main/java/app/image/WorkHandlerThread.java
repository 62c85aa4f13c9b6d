/*
 * Runs a background-priority looper thread, started in the constructor, whose handler passes every
 * message to each registered MessageListener in turn.
 */
package app.image;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WorkHandlerThread extends HandlerThread {

    public Handler handler = null;
    public volatile List<MessageListener> listeners;

    public WorkHandlerThread() {
        super("WorkHandler", Process.THREAD_PRIORITY_BACKGROUND);
        // start() must come before getLooper(), which waits for the started thread to create its
        // looper.
        start();
        handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The list is created only on the first addListener or removeListener call, so
                // messages arriving before then reach no one.
                if (listeners != null) {
                    for (MessageListener listener : listeners) {
                        listener.handleMessage(msg);
                    }
                }
            }
        };
    }

    public void addListener(MessageListener listener) {
        ensureListeners();
        listeners.add(listener);
    }

    /**
     * The volatile field and the lock ensure a single list is created. The copy-on-write list lets
     * listeners be added or removed while a dispatch is iterating.
     */
    public final void ensureListeners() {
        if (listeners == null) {
            synchronized (this) {
                if (listeners == null) {
                    listeners = new CopyOnWriteArrayList<>();
                }
            }
        }
    }

    public void removeListener(MessageListener listener) {
        ensureListeners();
        listeners.remove(listener);
    }

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayed) {
        handler.postDelayed(runnable, delayed);
    }

    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public interface MessageListener {
        void handleMessage(Message msg);
    }

}

/*
 * Process-wide ticker that calls every registered FrameListener on the main thread, about 25 times
 * a second. register starts the loop with a START message after 40 ms. Each handled message calls
 * dispatchFrame, which notifies the listeners and, while running is true, schedules the next TICK
 * 40 ms later. When the last listener is removed, unregister clears running and drops pending
 * messages, ending the loop.
 */
package com.tellalor.sing.app.room;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AnimationTicker {

    /**
     * Listeners must not register or unregister inside onFrame: dispatchFrame iterates this
     * ArrayList with a for-each loop, which would throw ConcurrentModificationException.
     */
    public List<FrameListener> listeners = new ArrayList<>();
    public TickHandler handler;
    public boolean running;

    /**
     * The holder class creates the instance the first time getInstance is called.
     */
    public static AnimationTicker getInstance() {
        return InstanceHolder.instance;
    }

    public AnimationTicker() {
        handler = new TickHandler(Looper.getMainLooper(), this);
    }

    public void dispatchFrame() {
        for (FrameListener listener : listeners) {
            listener.onFrame();
        }
        if (running) {
            // The interval is 1000 / 25 = 40 ms in integer division. Listener work adds to each
            // cycle, so the real rate is at most 25 frames a second.
            handler.sendEmptyMessageDelayed(TickHandler.MSG_WHAT_TICK, 1000 / 25);
        }
    }

    public void register(FrameListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        // The running flag keeps a second register call from starting a second message loop.
        if (!running) {
            running = true;
            handler.sendEmptyMessageDelayed(TickHandler.MSG_WHAT_START, 1000 / 25);
        }
    }

    public void unregister(FrameListener listener) {
        listeners.remove(listener);

        // Pending START and TICK messages are removed, so no further frames follow.
        if (listeners.size() == 0) {
            running = false;
            handler.removeMessages(TickHandler.MSG_WHAT_START);
            handler.removeMessages(TickHandler.MSG_WHAT_TICK);
        }
    }

    public static class InstanceHolder {
        public static AnimationTicker instance = new AnimationTicker();
    }

    public static class TickHandler extends Handler {

        private static final int MSG_WHAT_START = 0x1000;

        private static final int MSG_WHAT_TICK = 0x1001;

        public WeakReference<AnimationTicker> ticker;

        public TickHandler(Looper looper, AnimationTicker animationTicker) {
            super(looper);
            ticker = new WeakReference<>(animationTicker);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            AnimationTicker tk = ticker.get();
            // TickHandler holds the ticker weakly, so once the ticker is gone, a pending message
            // is ignored.
            if (tk == null) {
                return;
            }

            switch (msg.what) {
            // START and TICK are handled the same way; each produces one frame dispatch.
            case MSG_WHAT_START:
                tk.dispatchFrame();
                break;

            case MSG_WHAT_TICK:
                tk.dispatchFrame();
                break;
            }
        }
    }
}

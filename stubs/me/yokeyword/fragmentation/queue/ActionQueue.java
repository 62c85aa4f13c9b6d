// Stand-in for Fragmentation's action queue (me.yokeyword:fragmentationx, JCenter only), written from its
// callers (the in-tree activity delegate SupportActivityDelegate, which hands it the back press as TransactionDelegate.mActionQueue.enqueue,
// and TransactionDelegate): the queued steps run one after another, each in its own main-thread turn.
package me.yokeyword.fragmentation.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

import queue.PendingAction;

public class ActionQueue {

    private final ArrayDeque<PendingAction> actions = new ArrayDeque<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Queues the step; it runs after those queued before it, never during this call.
     */
    public void enqueue(PendingAction action) {
        actions.add(action);
        if (actions.size() == 1) {
            handler.post(this::runHead);
        }
    }

    private void runHead() {
        // The step stays at the head while it runs, so the steps it queues wait for it.
        try {
            actions.peek().execute();
        } finally {
            actions.poll();
            if (!actions.isEmpty()) {
                handler.post(this::runHead);
            }
        }
    }
}

/*
 * Routes lifecycle events to JMBaseRecyclerView by direct calls rather than reflection. Only
 * ON_DESTROY reaches the receiver, through onDestory.
 */
package com.tellalor.sing.app.hall.module.hallpage.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class JMBaseRecyclerView_LifecycleAdapter implements GeneratedAdapter {
    public final JMBaseRecyclerView mReceiver;

    public JMBaseRecyclerView_LifecycleAdapter(JMBaseRecyclerView receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handler, so the catch-all pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, approveCall lets onDestory run only once for this event; without one
            // it always runs.
            if (!hasLogger || logger.approveCall("onDestory", 1)) {
                mReceiver.onDestory();
            }
        }
    }

}

/*
 * Routes lifecycle events to JWBaseRecyclerView without reflection: the ON_ANY pass is ignored,
 * ON_DESTROY calls onDestory, and every other event does nothing.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class JWBaseRecyclerView_LifecycleAdapter implements GeneratedAdapter {
  public final JWBaseRecyclerView owner;

  public JWBaseRecyclerView_LifecycleAdapter(JWBaseRecyclerView owner) {
    this.owner = owner;
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // When a logger is present, approveCall decides whether onDestory runs, so that it is not
      // called twice for the same event.
      if (!hasLogger || logger.approveCall("onDestory", 1)) {
        owner.onDestory();
      }
      return;
    }
  }
}

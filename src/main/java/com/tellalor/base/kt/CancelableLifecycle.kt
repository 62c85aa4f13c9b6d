/*
 * Ties a Cancelable to a lifecycle. The observer is added on the main thread, cancels the
 * Cancelable when the chosen event arrives, and then detaches itself.
 */
package com.tellalor.base.kt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class CancelableLifecycle {

    @JvmOverloads
    fun observe(
        lifecycleOwner: LifecycleOwner,
        cancelable: Cancelable,
        cancelWhenEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): LifecycleObserver {
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
            fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == cancelWhenEvent) {
                    cancelable.cancel()
                    // Removing itself means cancel runs at most once per observe call, even if the
                    // event fires again.
                    owner.lifecycle.removeObserver(this)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserverInMain(observer)
        return observer
    }
}

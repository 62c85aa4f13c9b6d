/*
 * Ties a Runnable to a LifecycleOwner. Each observe call adds its own observer that, on
 * ON_DESTROY, calls mainHandler.removeCallbacks for that runnable and then unregisters itself.
 */
package com.tellalor.base.kt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * 宿主销毁时，从主线程Handler中移除尚未执行的[Runnable]并移除自身
 */
class RunOnUILifecycle {


    fun observe(lifecycleOwner: LifecycleOwner, runnable: Runnable) {
        val observer = object : LifecycleObserver{
            // With owner and event parameters, ON_ANY receives every event, and all events except
            // ON_DESTROY are ignored.
            @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
            fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mainHandler.removeCallbacks(runnable)
                    owner.lifecycle.removeObserver(this)
                }
            }

        }
        lifecycleOwner.lifecycle.addObserverInMain(observer)
    }
}

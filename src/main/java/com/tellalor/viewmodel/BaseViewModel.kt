/*
 * Gives each view model its own lifecycle: initModel builds a registry, moves it to STARTED and
 * then runs onCreate, and onCleared later moves it to DESTROYED. LiveData observed with
 * viewModelLifecycleOwner is therefore active from onCreate until the view model is cleared.
 */
package com.tellalor.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    private var inited = false

    lateinit var mLifecycleRegistry: LifecycleRegistry

    val viewModelLifecycleOwner: LifecycleOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = mLifecycleRegistry
    }


    /**
     * Later calls return early, so the registry and onCreate are set up only once per instance.
     */
    fun <T : BaseViewModel> initModel(): T {
        if (inited) {
            return this as T
        }
        inited = true
        mLifecycleRegistry = LifecycleRegistry(viewModelLifecycleOwner)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        onCreate()
        return this as T
    }

    abstract fun onCreate()

    override fun onCleared() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onCleared()
    }
}

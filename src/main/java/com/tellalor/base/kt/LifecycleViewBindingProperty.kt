package com.tellalor.base.kt

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Makes the binding on first read and keeps it while the owner's lifecycle lives. When the
 * lifecycle is destroyed the binding is dropped, after the destroy callbacks have run, so that
 * they can still read it.
 */
abstract class LifecycleViewBindingProperty<R : Any, V : ViewBinding>(
    private val viewBinder: (R) -> V
) : ViewBindingProperty<R, V> {

    private var viewBinding: V? = null

    abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): V {
        viewBinding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        // A binding made after destroy is handed out but not kept.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(ClearOnDestroy(this))
            viewBinding = binding
        }
        return binding
    }

    @MainThread
    override fun clear() {
        viewBinding = null
    }

    private class ClearOnDestroy(
        private val property: LifecycleViewBindingProperty<*, *>
    ) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            getMainHandler().post { property.clear() }
        }
    }
}

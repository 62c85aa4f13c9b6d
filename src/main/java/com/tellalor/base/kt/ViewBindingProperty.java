/*
 * Read-only delegated property that yields a ViewBinding and can drop it through clear(), called
 * on the main thread.
 */
package com.tellalor.base.kt;

import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import kotlin.properties.ReadOnlyProperty;

public interface ViewBindingProperty<R, V extends ViewBinding> extends ReadOnlyProperty<R, V> {

    /**
     * Removes the current {@link ViewBinding} instance
     */
    @MainThread
    void clear();
}

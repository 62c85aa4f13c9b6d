/*
 * Returns the viewModelStore of the lazy owner, which is created on the first call.
 */
package com.tellalor.sing.room

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

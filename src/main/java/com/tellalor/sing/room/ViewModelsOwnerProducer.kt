/*
 * Calls the producer and casts the result, so a non-owner throws ClassCastException.
 */
package com.tellalor.sing.room

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

/*
 * Supplies CreationExtras: the explicit producer's value if one is given, otherwise the owner's
 * default extras if it has a default factory, otherwise Empty. The lazy owner is resolved only
 * when there is no producer.
 */
package com.tellalor.sing.room

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/*
 * Picks a ViewModel factory: the owner's default factory when the owner offers one, otherwise the
 * fragment's default factory. The lazy owner is resolved on the first call and cached after that.
 */
package com.tellalor.sing.room

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

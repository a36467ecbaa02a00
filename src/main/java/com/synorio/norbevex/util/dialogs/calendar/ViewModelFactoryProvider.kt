/*
 * Supplies the ViewModelProvider.Factory for a view-model lookup. The owner comes from a Lazy, so
 * it is resolved only when the factory is first requested, and the fragment is kept as the
 * fallback source of a factory.
 */
package com.synorio.norbevex.util.dialogs.calendar

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(private val fragment: Fragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    // Uses the owner's own factory when it has one, the fragment's otherwise
    override fun invoke(): ViewModelProvider.Factory = viewModelLazy.value
        .let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
}

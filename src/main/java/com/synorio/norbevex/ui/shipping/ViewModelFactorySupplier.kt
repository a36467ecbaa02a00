/*
 * Picks the view model factory: the default factory of the owner from n0_2.ownerOf when that owner
 * has one, otherwise the fragment's own default factory.
 */
package com.synorio.norbevex.ui.shipping

import androidx.fragment.app.Fragment
import androidx.fragment.app.n0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    private val fragment: Fragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // n0_2.ownerOf runs again on every invoke, since this class stores no owner or factory of
        // its own.
        val owner = n0_2.ownerOf(viewModelLazy)
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory

    }
}

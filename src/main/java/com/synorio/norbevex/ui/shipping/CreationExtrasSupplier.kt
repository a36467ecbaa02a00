/*
 * Supplies view model creation extras taken from whatever owner n0_2.ownerOf returns for the lazy
 * delegate, falling back to no extras.
 */
package com.synorio.norbevex.ui.shipping

import androidx.fragment.app.n0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = n0_2.ownerOf(viewModelLazy)
        // Only owners with a default factory carry default extras; any other owner yields the
        // empty set.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

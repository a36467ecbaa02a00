/*
 * Supplies CreationExtras by resolving the lazy owner on every call and reading its default extras
 * when it implements HasDefaultViewModelProviderFactory.
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the owner's default creation extras, or empty extras when it provides none. */
class CreationExtrasGetter(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading value creates the lazy owner on the first call; later calls reuse it.
        val owner = ownerLazy.value
        // The as? cast yields null for an owner without default factory support, which selects
        // CreationExtras.Empty below.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

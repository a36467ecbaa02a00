/*
 * Supplies CreationExtras for view model creation from a lazily held store owner. It returns the
 * owner's default extras when the owner provides a default factory, and the empty extras
 * otherwise.
 */
package com.synorio.norbevex.ui.lobby

import androidx.fragment.app.n0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val lazy: Lazy<ViewModelStoreOwner>):()->CreationExtras {
    override fun invoke():CreationExtras {
        val owner = n0_2.ownerOf(lazy).let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // An owner without a default factory gets no extras instead of causing an error.
                CreationExtras.Empty
            }
        }
        return owner
    }
}

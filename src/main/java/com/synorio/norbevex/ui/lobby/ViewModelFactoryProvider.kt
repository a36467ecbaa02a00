/*
 * Chooses the factory for view model creation. It uses the lazily held owner's default factory
 * when the owner provides one, and otherwise falls back to the fragment's own default factory.
 */
package com.synorio.norbevex.ui.lobby

import androidx.fragment.app.Fragment
import androidx.fragment.app.n0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment:Fragment, private val lazy: Lazy<ViewModelStoreOwner>):()->ViewModelProvider.Factory {
    override fun invoke():ViewModelProvider.Factory {
        return n0_2.ownerOf(lazy).let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}

/*
 * Supplies a ViewModelProvider.Factory as a function object and reads the lazily held owner only
 * inside invoke, not at construction.
 */
package com.synorio.norbevex.ui.demo.dialogs.balance

import androidx.fragment.app.Fragment
import androidx.fragment.app.n0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory and falls back to the fragment's one.
    override fun invoke(): ViewModelProvider.Factory {
        // The as? cast gives null when the owner has no default factory, and the elvis operator
        // then returns the fragment's factory.
        return (n0_2.ownerOf(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

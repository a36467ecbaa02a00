/*
 * Picks a view model factory lazily: the owner's default factory when n0_2.ownerOf yields a
 * HasDefaultViewModelProviderFactory, else the fragment's own.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.n0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<*>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = n0_2.ownerOf(ownerLazy)
        // The as? cast yields null for any other owner, which sends it to the fragment fallback.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Resolves the lazy owner on each call and checks whether it implements
 * HasDefaultViewModelProviderFactory. The fragment is consulted only when the owner does not, so
 * an owner that is itself the fragment yields that fragment's factory either way.
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Prefers the owner's default factory and falls back to the fragment's. */
class ViewModelFactoryGetter(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // Falls back to the fragment when the cast gave null.
        return factoryOwner?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

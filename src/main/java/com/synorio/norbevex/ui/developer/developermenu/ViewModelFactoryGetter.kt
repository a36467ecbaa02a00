package com.synorio.norbevex.ui.developer.developermenu

import androidx.fragment.app.Fragment
import androidx.fragment.app.n0_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory

class ViewModelFactoryGetter(private val fragment: Fragment, private val lazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    /**
     * Prefers the owner's own default factory. It falls back to the fragment's default factory
     * when the owner is not a HasDefaultViewModelProviderFactory or its factory is null.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = n0_2.ownerOf(lazy)
        return ((storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
    }

}

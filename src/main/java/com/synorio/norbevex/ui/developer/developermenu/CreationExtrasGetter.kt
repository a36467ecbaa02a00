package com.synorio.norbevex.ui.developer.developermenu

import androidx.fragment.app.n0_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val lazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    /**
     * Uses CreationExtras.Empty when the owner is not a HasDefaultViewModelProviderFactory, so this never returns null.
     */
    override fun invoke() =
        (n0_2.ownerOf(lazy) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

}

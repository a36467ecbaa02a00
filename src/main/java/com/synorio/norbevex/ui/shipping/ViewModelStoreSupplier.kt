package com.synorio.norbevex.ui.shipping

import androidx.fragment.app.n0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Resolves the store owner held by the lazy delegate
        return n0_2.ownerOf(viewModelLazy).viewModelStore
    }
}

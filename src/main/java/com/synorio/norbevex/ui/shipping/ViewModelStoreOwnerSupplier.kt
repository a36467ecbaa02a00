package com.synorio.norbevex.ui.shipping

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val supplier: FragmentSupplier) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Unchecked cast; throws ClassCastException if the fragment is not a ViewModelStoreOwner.
        return supplier() as ViewModelStoreOwner
    }
}

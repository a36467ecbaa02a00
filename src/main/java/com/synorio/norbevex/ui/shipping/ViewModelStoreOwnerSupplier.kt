/*
 * Adapts a FragmentSupplier so the fragment it returns serves as the view model store owner.
 */
package com.synorio.norbevex.ui.shipping

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val supplier: FragmentSupplier) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return supplier()
    }
}

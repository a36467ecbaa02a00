package com.synorio.norbevex.ui.developer.developermenu

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val fragmentProvider: FragmentProvider) : Function0<ViewModelStoreOwner> {

    /**
     * The cast throws ClassCastException if the fragment does not implement ViewModelStoreOwner.
     */
    override fun invoke() = fragmentProvider() as ViewModelStoreOwner

}

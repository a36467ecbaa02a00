package com.synorio.norbevex.util.dialogs.machineinfo

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val fragmentProvider: FragmentProvider) : Function0<ViewModelStoreOwner> {
    /**
     * Unchecked cast: throws ClassCastException if the fragment is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = fragmentProvider.invoke() as ViewModelStoreOwner
}

/*
 * Exposes the fragment from a FragmentProvider as a ViewModelStoreOwner, fetched on each call.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val fragmentProvider: FragmentProvider) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = fragmentProvider.invoke()
}

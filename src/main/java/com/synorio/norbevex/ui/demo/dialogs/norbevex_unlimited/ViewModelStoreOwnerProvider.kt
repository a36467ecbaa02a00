/*
 * Adapts a FragmentProvider into a ViewModelStoreOwner producer, so the owner is always that
 * fragment.
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: FragmentProvider
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

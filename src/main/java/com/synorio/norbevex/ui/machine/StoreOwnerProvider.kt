/*
 * Exposes the wrapped provider's fragment as a ViewModelStoreOwner, calling the provider on each
 * invocation.
 */
package com.synorio.norbevex.ui.machine

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val fragmentProvider: FragmentProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = fragmentProvider()
}

/*
 * Supplies the provider's fragment as the view model store owner on each call.
 */
package com.synorio.norbevex.ui.videoplayer

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val provider: FragmentProvider
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}

package com.synorio.norbevex.ui.videoplayer

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val provider: FragmentProvider
): () -> ViewModelStoreOwner {
    /**
     * Unchecked cast; throws ClassCastException if the fragment is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}

/*
 * Returns the ViewModelStore of the owner held in the lazy reference, resolving it through
 * n0_2.ownerOf on every call.
 */
package com.synorio.norbevex.ui.lobby

import androidx.fragment.app.n0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>):()->ViewModelStore {
    override fun invoke():ViewModelStore {
        return n0_2.ownerOf(lazy).viewModelStore
    }
}

/*
 * Reads the ViewModelStore from the lazily created owner, which is created on the first call.
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}

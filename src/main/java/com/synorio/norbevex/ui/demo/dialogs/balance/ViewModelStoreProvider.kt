/*
 * Supplies the view-model store of the lazily resolved owner, which is resolved on the first call.
 */
package com.synorio.norbevex.ui.demo.dialogs.balance

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

/*
 * Returns the viewModelStore of the owner from n0_2.ownerOf(lazy). The owner is looked up again on
 * every call, not stored.
 */
package com.synorio.norbevex.ui.developer.developermenu

import androidx.fragment.app.n0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val lazy: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {

    override fun invoke() = n0_2.ownerOf(lazy).viewModelStore

}

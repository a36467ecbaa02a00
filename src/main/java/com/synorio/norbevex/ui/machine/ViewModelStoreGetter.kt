/*
 * Returns the view-model store of the lazily resolved owner, which is first resolved when this is
 * invoked.
 */
package com.synorio.norbevex.ui.machine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreGetter(
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}

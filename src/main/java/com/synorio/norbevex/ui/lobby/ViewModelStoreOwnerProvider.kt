/*
 * Casts whatever the wrapped provider returns to a ViewModelStoreOwner and throws when that value
 * is null or of another type.
 */
package com.synorio.norbevex.ui.lobby

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider:()->Any?):()->ViewModelStoreOwner {
    override fun invoke():ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}

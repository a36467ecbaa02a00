/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first call.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreGetter(
    val lazy: Lazy<ViewModelStoreOwner>
) : () -> Any {
    override fun invoke(): Any {
        return lazy.value.viewModelStore
    }
}

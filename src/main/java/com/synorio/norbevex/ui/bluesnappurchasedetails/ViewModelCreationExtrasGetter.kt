/*
 * Returns the owner's default creation extras when the lazily resolved owner has a default
 * factory, and CreationExtras.Empty otherwise; the owner is resolved on the first call.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelCreationExtrasGetter(
    val lazy: Lazy<ViewModelStoreOwner>
) : () -> Any {
    override fun invoke(): Any {
        val owner = lazy.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/*
 * Returns the lazily resolved owner's default ViewModel factory, or the fragment's own default
 * factory when the owner has none. The owner is looked up only when the getter is called, not when
 * it is built.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelProviderFactoryGetter(
    val fragment: Fragment,
    val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazy.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

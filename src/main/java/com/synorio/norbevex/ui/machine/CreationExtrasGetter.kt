/*
 * Supplies view-model creation extras from a lazily resolved store owner, using its default extras
 * when it offers a default factory.
 */
package com.synorio.norbevex.ui.machine

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasGetter(
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = lazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory yield no extras instead of failing.
            CreationExtras.Empty
        }
    }
}

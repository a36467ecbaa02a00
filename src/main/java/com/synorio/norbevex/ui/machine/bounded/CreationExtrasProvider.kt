/*
 * Supplies view model creation extras from a lazily resolved store owner.
 */
package com.synorio.norbevex.ui.machine.bounded

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // The lazy owner is resolved only when this runs, and an owner without a default factory
    // yields CreationExtras.Empty.
    val ownerScope = owner.value as? HasDefaultViewModelProviderFactory
    return ownerScope?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}

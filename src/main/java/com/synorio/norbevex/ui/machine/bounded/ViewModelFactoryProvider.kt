/*
 * Chooses the view model factory: the owner's default factory if it has one, otherwise the
 * fragment's.
 */
package com.synorio.norbevex.ui.machine.bounded

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
  private val fragment: Fragment,
  private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading owner.value here resolves the lazy owner on the first call, not at construction.
    val ownerScope = owner.value as? HasDefaultViewModelProviderFactory
    return ownerScope?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}

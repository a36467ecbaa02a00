/*
 * Supplies the store owner by calling the fragment supplier, so the fragment serves as owner.
 */
package com.synorio.norbevex.ui.machine.bounded

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(private val fragmentProvider: () -> Fragment) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner {
    return fragmentProvider()
  }
}

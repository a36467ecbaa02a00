/*
 * Supplies the ViewModelStore of a navigation back stack entry, resolving the Lazy entry on first
 * invoke.
 */
package com.synorio.norbevex.ui.deliverydetails

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}

/*
 * Supplies the hosting activity's default ViewModel factory; requireActivity throws unless the
 * fragment is attached, so invoke only while attached.
 */
package com.synorio.norbevex.ui.deliverydetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

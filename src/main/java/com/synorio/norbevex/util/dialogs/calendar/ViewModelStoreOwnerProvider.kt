/*
 * Uses the provided fragment as the view-model store owner, fetching it from FragmentProvider on
 * each call.
 */
package com.synorio.norbevex.util.dialogs.calendar

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val fragmentProvider: FragmentProvider) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentProvider.invoke()
}

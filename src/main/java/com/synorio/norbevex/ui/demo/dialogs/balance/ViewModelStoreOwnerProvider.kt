/*
 * Turns a fragment-returning function into a ViewModelStoreOwner supplier, calling that function
 * again on each invocation.
 */
package com.synorio.norbevex.ui.demo.dialogs.balance

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val fragmentProvider: () -> Fragment) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = fragmentProvider()
}

/*
 * Supplies the fragment from the given getter as the ViewModelStoreOwner, asking the getter again
 * on each call.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerGetter(
    val parentGetter: () -> Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return parentGetter()
    }
}

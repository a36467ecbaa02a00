/*
 * Returns the same fragment instance, captured at construction, on every call.
 */
package com.synorio.norbevex.ui.shipping

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}

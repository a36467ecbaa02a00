/*
 * A function object that always returns the fragment it was built with, on every call.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

import androidx.fragment.app.Fragment

class ParentFragmentGetter(
    val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Returns the same fragment it was constructed with on each call.
 */
package com.synorio.norbevex.util.dialogs.calendar

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

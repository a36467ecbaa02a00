/*
 * Returns the same fragment it was constructed with on every invocation.
 */
package com.synorio.norbevex.ui.machine

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

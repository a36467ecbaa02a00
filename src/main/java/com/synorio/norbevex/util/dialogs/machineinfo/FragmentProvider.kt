/*
 * Function that always returns the fragment it was constructed with.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

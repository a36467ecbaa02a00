/*
 * Wraps one fragment as a function that always returns that same instance.
 */
package com.synorio.norbevex.ui.developer.developermenu

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke() = fragment

}

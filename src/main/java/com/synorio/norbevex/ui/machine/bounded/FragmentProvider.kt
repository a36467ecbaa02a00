/*
 * Zero-argument supplier that always returns the same fragment it was built with.
 */
package com.synorio.norbevex.ui.machine.bounded

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment {
    return fragment
  }
}

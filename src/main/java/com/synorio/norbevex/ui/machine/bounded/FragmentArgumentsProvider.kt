/*
 * Returns the fragment's argument bundle and throws IllegalStateException via error() when the
 * fragment has no arguments.
 */
package com.synorio.norbevex.ui.machine.bounded

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
  override fun invoke(): Bundle {
    return fragment.arguments
      ?: error("Fragment $fragment has null arguments")
  }
}

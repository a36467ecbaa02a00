package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/** The lifecycle of the fragment's view: from onCreateView to onDestroyView. */
fun viewLifecycleOf(fragment: Fragment): Lifecycle = fragment.viewLifecycleOwner.lifecycle

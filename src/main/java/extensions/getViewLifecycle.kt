package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/** The lifecycle of the fragment's view: from onCreateView to onDestroyView. */
fun Fragment.getViewLifecycle(): Lifecycle = viewLifecycleOwner.lifecycle

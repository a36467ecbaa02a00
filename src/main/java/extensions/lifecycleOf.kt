package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/** The lifecycle of the fragment's view. */
fun Fragment.lifecycleOf(): Lifecycle = viewLifecycleOwner.lifecycle

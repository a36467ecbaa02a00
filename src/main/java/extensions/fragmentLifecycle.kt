package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/** The lifecycle of the fragment's view, which the screen's collectors follow. */
fun Fragment.fragmentLifecycle(): Lifecycle = viewLifecycleOwner.lifecycle

@JvmName("fragmentLifecycleOf")
fun fragmentLifecycle(fragment: Fragment): Lifecycle = fragment.viewLifecycleOwner.lifecycle

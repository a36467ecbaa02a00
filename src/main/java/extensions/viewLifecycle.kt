package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/** The lifecycle of the fragment's view: from onCreateView to onDestroyView. */
fun Fragment.viewLifecycle(): Lifecycle = viewLifecycleOwner.lifecycle

@JvmName("viewLifecycleOf")
fun viewLifecycle(fragment: Fragment): Lifecycle = fragment.viewLifecycleOwner.lifecycle

val Fragment.viewLifecycle: Lifecycle
    @JvmName("viewLifecycleProperty") get() = viewLifecycleOwner.lifecycle

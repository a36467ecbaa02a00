package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The lifecycle of the fragment's view, the one flows collected for the view must follow. */
fun Fragment.lifecycleForFlows(): Lifecycle = viewLifecycleOwner.lifecycle

fun lifecycleOf(fragment: Fragment): Lifecycle = fragment.viewLifecycleOwner.lifecycle

val Fragment.viewLifecycle: Lifecycle
    get() = viewLifecycleOwner.lifecycle

fun Fragment.viewLifecycle(): Lifecycle = viewLifecycleOwner.lifecycle

val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

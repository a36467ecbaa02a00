/*
 * Offers the CoroutineScopes lookups as fragment extensions and plain functions; each resolves
 * through viewLifecycleOwner, so it may be called only while the fragment has a view, or it
 * throws.
 */
package scopes

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope

/** The fragment's view lifecycle, so collection started on it stops with the view. */
fun Fragment.viewLifecycle(): Lifecycle = CoroutineScopes.viewLifecycle(this)

/**
 * Returns the view lifecycle, not the fragment's own.
 */
fun Fragment.fragmentLifecycle(): Lifecycle = CoroutineScopes.viewLifecycle(this)

fun Fragment.fragmentScope(): LifecycleCoroutineScope = CoroutineScopes.lifecycleScope(this)

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * static signature.
 */
@JvmName("fragmentScopeOf")
fun fragmentScope(fragment: Fragment): LifecycleCoroutineScope = CoroutineScopes.lifecycleScope(fragment)

fun coroutineScopeOf(fragment: Fragment): LifecycleCoroutineScope = CoroutineScopes.lifecycleScope(fragment)

fun dialogScope(fragment: Fragment): LifecycleCoroutineScope = CoroutineScopes.lifecycleScope(fragment)

/*
 * Thin wrappers that pass fragment and view lookups of lifecycles and coroutine scopes, and the
 * building of the store item offer controller, on to CoroutineScopes. Each function and its
 * extension twin make the same call.
 */
package lifecycleutils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import pelberia.StoreItemOfferController
import scopes.CoroutineScopes
import java.lang.ref.WeakReference

fun viewLifecycle(fragment: Fragment): Lifecycle = CoroutineScopes.viewLifecycle(fragment)

val Fragment.viewLifecycle: Lifecycle
    get() = CoroutineScopes.viewLifecycle(this)

fun viewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope = CoroutineScopes.lifecycleScope(fragment)

val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = CoroutineScopes.lifecycleScope(this)

fun Fragment.lifecycleOf(): Lifecycle = CoroutineScopes.viewLifecycle(this)

/**
 * Null when CoroutineScopes finds no scope for the view, so callers must handle that.
 */
fun findLifecycleScope(view: View): LifecycleCoroutineScope? = CoroutineScopes.findLifecycleScope(view)

fun createStoreItemOfferController(fragment: WeakReference<Fragment>): StoreItemOfferController =
    CoroutineScopes.createController(fragment)

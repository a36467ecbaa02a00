package scopes

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.purchase.dialog.FragmentPurchaseLauncher
import pelberia.StoreItemOfferController
import java.lang.ref.WeakReference

/**
 * Lifecycles and coroutine scopes of fragments and views. A fragment's ones are those of its view,
 * so work started from them ends when the view is destroyed; a view's ones are those of the owner
 * it is attached to, or null while it is attached to none.
 */
object CoroutineScopes {

    fun viewLifecycle(fragment: Fragment): Lifecycle = fragment.viewLifecycleOwner.lifecycle

    fun getViewLifecycle(fragment: Fragment): Lifecycle = viewLifecycle(fragment)

    fun lifecycleOf(fragment: Fragment): Lifecycle = viewLifecycle(fragment)

    fun lifecycleOwner(fragment: Fragment): LifecycleOwner = fragment.viewLifecycleOwner

    fun lifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.viewLifecycleOwner.lifecycleScope

    fun lifecycleScope(view: View): LifecycleCoroutineScope? = view.findViewTreeLifecycleOwner()?.lifecycleScope

    fun lifecycleScopeOf(fragment: Fragment): LifecycleCoroutineScope = lifecycleScope(fragment)

    fun lifecycleScopeOf(view: View): LifecycleCoroutineScope? = lifecycleScope(view)

    fun scopeOf(fragment: Fragment): LifecycleCoroutineScope = lifecycleScope(fragment)

    fun scopeOf(view: View): LifecycleCoroutineScope? = lifecycleScope(view)

    fun viewLifecycleScope(view: View): LifecycleCoroutineScope? = lifecycleScope(view)

    fun findLifecycleScope(view: View): LifecycleCoroutineScope? = lifecycleScope(view)

    fun findLifecycle(view: View): Lifecycle? = view.findViewTreeLifecycleOwner()?.lifecycle

    /** Opens store offers from the fragment while it is still alive. */
    fun createController(fragment: WeakReference<Fragment>): StoreItemOfferController = FragmentPurchaseLauncher(fragment)

    fun createOfferController(fragment: WeakReference<Fragment>): StoreItemOfferController = createController(fragment)
}

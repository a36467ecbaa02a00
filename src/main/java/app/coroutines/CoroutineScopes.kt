package app.coroutines

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Lifecycles and coroutine scopes of fragments' views and of views. */
object CoroutineScopes {

    /** The lifecycle of the fragment's view; throws when the fragment has no view. */
    @JvmStatic
    fun lifecycleOf(fragment: Fragment): Lifecycle = fragment.viewLifecycleOwner.lifecycle

    @JvmStatic
    fun viewLifecycle(fragment: Fragment): Lifecycle = fragment.viewLifecycleOwner.lifecycle

    /** The scope of the lifecycle owner the view is attached under, or null when it has none. */
    @JvmStatic
    fun lifecycleScopeOf(view: View?): LifecycleCoroutineScope? = view?.findViewTreeLifecycleOwner()?.lifecycleScope

    @JvmStatic
    fun scopeOf(view: View?): LifecycleCoroutineScope? = lifecycleScopeOf(view)
}

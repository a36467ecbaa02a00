package viewscope

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import scopes.CoroutineScopes

/** The coroutine scope of the owner the view is attached to, or null while it is attached to none. */
val View.lifecycleScope: LifecycleCoroutineScope?
    get() = CoroutineScopes.lifecycleScope(this)

fun View.viewLifecycleScope(): LifecycleCoroutineScope? = CoroutineScopes.lifecycleScope(this)

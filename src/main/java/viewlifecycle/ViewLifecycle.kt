package viewlifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import scopes.CoroutineScopes

/** The lifecycle of the owner the view is attached to, or null while it is attached to none. */
fun View.lifecycleOf(): Lifecycle? = CoroutineScopes.findLifecycle(this)

fun View.lifecycleScopeOf(): LifecycleCoroutineScope? = CoroutineScopes.lifecycleScope(this)

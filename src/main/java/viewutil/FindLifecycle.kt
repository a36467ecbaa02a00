package viewutil

import android.view.View
import androidx.lifecycle.Lifecycle
import scopes.CoroutineScopes

/** The lifecycle of the owner the view is attached to, or null while it is attached to none. */
fun View.findLifecycle(): Lifecycle? = CoroutineScopes.findLifecycle(this)

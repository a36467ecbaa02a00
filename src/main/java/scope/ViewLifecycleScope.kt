package scope

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import scopes.CoroutineScopes

/** The coroutine scope of the owner the view is attached to, or null while it is attached to none. */
val View.viewLifecycleScope: LifecycleCoroutineScope?
    get() = CoroutineScopes.lifecycleScope(this)

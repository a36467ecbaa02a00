package extensions

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of the screen this view is shown in; null while it is not attached. */
fun View.viewScope(): CoroutineScope? = findViewTreeLifecycleOwner()?.lifecycleScope

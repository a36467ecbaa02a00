package extensions

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of the screen the view is shown in; null while it is not attached. */
fun lifecycleScope(view: View): CoroutineScope? = view.findViewTreeLifecycleOwner()?.lifecycleScope

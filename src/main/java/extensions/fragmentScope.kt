package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of the fragment, cancelled when it is destroyed. */
fun Fragment.fragmentScope(): CoroutineScope = lifecycleScope

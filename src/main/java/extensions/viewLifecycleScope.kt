package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of the fragment's view, cancelled in onDestroyView. */
fun Fragment.viewLifecycleScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

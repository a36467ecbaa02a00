package results

import androidx.fragment.app.Fragment
import app.debug.fragment.findNavControllerSafely

/**
 * Observes the result a dialog opened from this fragment sets under [key] on the fragment's back
 * stack entry, as NavigationDialogFragment.observeResult does for dialogs. With
 * [dismissResultAfterChange] the result is cleared once delivered, so it fires only once.
 */
inline fun <reified T> Fragment.observeResult(
    key: String,
    dismissResultAfterChange: Boolean,
    crossinline onChanged: (value: T?) -> Unit
) {
    val entry = findNavControllerSafely(false)?.currentBackStackEntry ?: return
    entry.savedStateHandle.getLiveData<T?>(key).observe(entry) { result: T? ->
        if (dismissResultAfterChange && result == null) return@observe
        onChanged(result)
        if (dismissResultAfterChange) entry.savedStateHandle.set<T?>(key, null)
    }
}

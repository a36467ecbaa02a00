package app.dialog2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * `BackStackResultObserver` is a custom `LifecycleEventObserver` that listens for a specific
 * lifecycle event and executes a callback with the result stored in the saved state
 * of a provided back stack entry.
 * It can also optionally remove the result from the saved state once it has been handled.
 *
 * @param resultEvent The [Lifecycle.Event] that triggers the result callback reception.
 * @param backStackEntry The back stack entry where the result is expected to be stored.
 * @param resultKey The [String] key used to retrieve the result from the back stack's saved state.
 * @param onResultReceived The callback function invoked when the result is available.
 */
class BackStackResultObserver(
    private val resultEvent: Lifecycle.Event,
    private val backStackEntry: NavBackStackEntry,
    private val resultKey: String,
    private val onResultReceived: (Any) -> Unit
) : LifecycleEventObserver {
    /** Flag to control whether the result should be removed after being received. Defaults to `true`. */
    private val removeAfterReceive: Boolean = true

    /**
     * Called when the lifecycle state changes. This is the main entry point for the observer.
     * It checks if the current event matches the `resultEvent` and if the result
     * is available in the `backStackEntry`'s saved state.
     *
     * @param source The LifecycleOwner that triggered the event.
     * @param event The lifecycle event that occurred.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val noFlags = NavigationDialogFragment.NO_FLAGS
        if (event == resultEvent) {
            if (backStackEntry.savedStateHandle.contains(resultKey)) {
                val result = backStackEntry.savedStateHandle.get<Any?>(resultKey)
                if (result != null) {
                    onResultReceived(result)
                }

                if (removeAfterReceive) {
                    backStackEntry.savedStateHandle.remove<Any?>(resultKey)
                }
            }
        }
    }
}

package app.machine.regular

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * Removes the observer from the back stack entry's lifecycle
 * once the observed lifecycle is destroyed.
 */
class BackStackObserver(
    private val backStackEntry: NavBackStackEntry,
    private val observer: LifecycleObserver
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Cleanup runs only on ON_DESTROY; other lifecycle events leave the observer
            // registered.
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }
}

package app.machine.regular

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import l1.j_2
import n1.b_2

/**
 * Removes the observer from the back stack entry's lifecycle
 * once the observed lifecycle is destroyed.
 */
class BackStackObserver(
    private val backStackEntry: j_2,
    private val observer: b_2
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Cleanup runs only on ON_DESTROY; other lifecycle events leave the observer
            // registered.
            backStackEntry.j.c(observer)
        }
    }
}

/*
 * Delivers a result stored under key in a navigation back-stack entry's SavedStateHandle when the
 * chosen lifecycle event reaches the observer, and can remove it afterwards.
 */
package app.norbevex.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

class BackStackResultObserver(
    val event: Lifecycle.Event,
    val backStackEntry: NavBackStackEntry,
    val key: String,
    val onResultReceived: (Any) -> Unit,
    val clearAfterRead: Boolean
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, currentEvent: Lifecycle.Event) {
        if (currentEvent == event && backStackEntry.savedStateHandle.contains(key)) {
            val result = backStackEntry.savedStateHandle.get<Any>(key)
            if (result != null) {
                onResultReceived(result)
            }
            // The key is removed even when its stored value was null, so a null entry is cleared
            // without ever reaching onResultReceived.
            if (clearAfterRead) {
                backStackEntry.savedStateHandle.remove<Any?>(key)
            }
        }
    }
}

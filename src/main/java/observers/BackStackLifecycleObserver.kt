package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * Sits on a fragment's view lifecycle and takes the observer that the fragment put on a back stack
 * entry off that entry when the view is destroyed, so it does not outlive the view.
 * kind says which caller set it up (1: a saved-state result observer, 2: the shipping screen's
 * back stack observer); both are removed the same way.
 */
class BackStackLifecycleObserver(
    val kind: Int,
    val fragment: Fragment,
    val backStackEntry: NavBackStackEntry?,
    val entryObserver: LifecycleObserver
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            backStackEntry?.lifecycle?.removeObserver(entryObserver)
        }
    }
}

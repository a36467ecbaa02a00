/*
 * Wraps fragment.refresh() as a no-argument callback, handed to the tab layout on page scroll.
 */
package app.store.observers

import com.synorio.norbevex.ui.store.StoreContainerFragment

class StoreLifecycleAction(private val fragment: StoreContainerFragment) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}

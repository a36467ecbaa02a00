package app.store.observers

import com.synorio.norbevex.ui.store.StoreContainerFragment

/**
 * Wraps fragment.refresh() as a no-argument callback, used as the level animation's onComplete.
 */
class FragmentRefreshAction(private val fragment: StoreContainerFragment) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}

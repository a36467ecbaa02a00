/*
 * Serves as a popup callback: whatever index it gets, it only sends StoreEffect.Restore to the
 * store view model.
 */
package app.store.observers

import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.StoreEffect

class StoreSelectionHandler(private val fragment: StoreContainerFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val model = fragment.storeViewModel
        model.sendEffect(StoreEffect.Restore)
    }
}

/*
 * Pushes a single Unit signal into the view model's rewardAnimationsEnd stream each time collect
 * is called.
 */
package app.store.observers

import com.synorio.norbevex.ui.store.StoreContainerViewModel
import flows.emitValue

class RewardAnimationsEndCollector(
    private val model: StoreContainerViewModel,
) {

    suspend fun collect() {
        model.rewardAnimationsEnd.emitValue(Unit)
    }
}

/*
 * Flow collector stage that takes each gift-box state and forwards only its prize list to the
 * wrapped collector.
 */
package app.callbacks2

import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxState
import kotlinx.coroutines.flow.FlowCollector

class PrizesMapper(
    private val delegate: FlowCollector<List<GiftBoxPrize>>
) : FlowCollector<GiftBoxState> {
    override suspend fun emit(value: GiftBoxState) {
        delegate.emit(value.prizes)
    }
}

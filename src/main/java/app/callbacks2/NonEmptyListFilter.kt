/*
 * Flow collector stage that passes prize lists downstream only when they contain at least one
 * prize.
 */
package app.callbacks2

import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFilter(
    private val delegate: FlowCollector<List<GiftBoxPrize>>
) : FlowCollector<List<GiftBoxPrize>> {
    override suspend fun emit(value: List<GiftBoxPrize>) {
        if (value.isNotEmpty()) {
            delegate.emit(value)
        }
    }
}

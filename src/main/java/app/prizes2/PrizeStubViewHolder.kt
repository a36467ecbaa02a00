/*
 * Wraps the empty-state layout as a prize list row; unlike PrizeViewHolder it stores neither the
 * item nor the callback.
 */
package app.prizes2

import app.ui.binding2.EmptyStateBinding
import app.ui.list.BaseViewHolder
import prize.list.PrizeItemState
import prizes.PrizeListItem

class PrizeStubViewHolder(binding: EmptyStateBinding) : BaseViewHolder<PrizeListItem, PrizeItemState>(binding.root) {

    override fun bind(data: PrizeListItem, callback: (PrizeItemState) -> Unit) {
        // A stub row binds nothing.
    }

}

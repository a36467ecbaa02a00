package app.prizes2

import app.ui.binding2.EmptyStateBinding
import app.ui.list.BaseViewHolder
import prize.list.PrizeItemState
import prizes.PrizeListItem

class PrizeStubViewHolder(binding: EmptyStateBinding) : BaseViewHolder<PrizeListItem, PrizeItemState>(binding.root) {

    override fun bind(data: PrizeListItem, callback: (PrizeItemState) -> Unit) {
        // The cast throws ClassCastException for any other type; nothing else is bound.
        data as PrizeListItem
    }

}

/*
 * Placeholder row holder: bind ignores its data and callback, so the row shows only its layout as
 * inflated.
 */
package store.bundle2

import binding.FrameLayoutBinding
import app.ui.list.BaseViewHolder
import bonus.StoreEvent
import bonus.StoreItem

class EmptyViewHolder(
    binding: FrameLayoutBinding
) : BaseViewHolder<StoreItem, StoreEvent>(binding.root) {

    override fun bind(data: StoreItem, callback: (StoreEvent) -> Unit) {

    }
}

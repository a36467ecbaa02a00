package shippingitems

import app.ui.binding2.FrameTextBinding
import app.ui.list.BaseViewHolder
import com.synorio.norbevex.ui.shipping.ShippingPrizeItem
import shipping.ShippingAction2

/**
 * The total line under a section of the shipping list: its title, followed by the value when
 * there is one.
 */
class ShippingTotalHolder(
    private val binding: FrameTextBinding
) : BaseViewHolder<ShippingPrizeItem, ShippingAction2>(binding.root) {

    override fun bind(item: ShippingPrizeItem, callback: (ShippingAction2) -> Unit) {
        val total = item as? ShippingPrizeItem.SectionPrizesTotalPriceItem ?: return
        binding.text.text = total.value?.let { "${total.title} $it" } ?: total.title
    }
}

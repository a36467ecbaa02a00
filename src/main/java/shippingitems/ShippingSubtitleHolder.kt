package shippingitems

import app.norbevex.StringResources
import app.ui.binding2.ShippingItemsSectionTitleBinding
import app.ui.list.BaseViewHolder
import com.synorio.norbevex.ui.shipping.ShippingPrizeItem
import shipping.ShippingAction2

/**
 * A section title of the shipping list; the text comes from the given string key, not from the
 * item.
 */
class ShippingSubtitleHolder(
    private val titleKey: String,
    private val binding: ShippingItemsSectionTitleBinding
) : BaseViewHolder<ShippingPrizeItem, ShippingAction2>(binding.root) {

    override fun bind(item: ShippingPrizeItem, callback: (ShippingAction2) -> Unit) {
        binding.rootView.text = StringResources.getString(titleKey)
    }
}

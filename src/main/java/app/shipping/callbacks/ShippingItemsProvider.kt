package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingItem

/**
 * Replaces the current item list with the fixed items, ignoring the current list.
 */
class ShippingItemsProvider(
    private val items: List<ShippingItem>
) : (List<ShippingItem>) -> List<ShippingItem> {
    override fun invoke(current: List<ShippingItem>): List<ShippingItem> {
        return items
    }
}

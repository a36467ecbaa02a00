/*
 * Update function that ignores the current list and returns the list captured at construction,
 * replacing the state wholesale.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingPrizeItem

class ShippingItemsProvider(
    private val items: List<ShippingPrizeItem>
) : (List<ShippingPrizeItem>) -> List<ShippingPrizeItem> {
    override fun invoke(current: List<ShippingPrizeItem>): List<ShippingPrizeItem> {
        return items
    }
}

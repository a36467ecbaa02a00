package app.shipping.callbacks

import com.synorio.norbevex.model.api.shopify.ShippingOrderModel
import com.synorio.norbevex.ui.shipping.ShippingViewModel

/**
 * Adds exactly one to the stored shipping order count for each order it receives; the order itself is not
 * read.
 */
class ShippingOrderCounterIncrement(
    private val model: ShippingViewModel
) : (ShippingOrderModel) -> Unit {
    override fun invoke(
        order: ShippingOrderModel
    ) {
        model.shippingPrefs.step = model.shippingPrefs.step + 1
    }
}

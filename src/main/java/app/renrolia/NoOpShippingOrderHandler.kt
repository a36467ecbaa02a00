/*
 * Consumes a created shipping order and does nothing, for callers that require a success callback.
 */
package app.renrolia

import com.synorio.norbevex.model.api.shopify.ShippingOrderModel

object NoOpShippingOrderHandler : (ShippingOrderModel) -> Unit {
    override fun invoke(order: ShippingOrderModel) = Unit
}

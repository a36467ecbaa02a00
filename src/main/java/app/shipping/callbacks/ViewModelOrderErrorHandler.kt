/*
 * Callback taking an order and a throwable that only hides the view model's loading state; neither
 * argument is inspected or reported.
 */
package app.shipping.callbacks

import com.synorio.norbevex.model.api.shopify.ShippingOrderModel
import com.synorio.norbevex.ui.shipping.ShippingViewModel

class ViewModelOrderErrorHandler(
    private val model: ShippingViewModel
) : (ShippingOrderModel, Throwable) -> Unit {
    override fun invoke(order: ShippingOrderModel, problem: Throwable) {
        model.hideLoading()
    }
}

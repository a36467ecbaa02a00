/*
 * Reports a created shipping order to the dialog's view model as a success event that carries a
 * payment model built from the order.
 */
package app.renrolia

import com.synorio.norbevex.model.api.shopify.ShippingOrderModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoRenroLiaDialogViewModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogEvent
import com.synorio.norbevex.ui.shipping.ShippingPaymentModel

class ShippingOrderSuccessHandler(
    private val vm: DemoRenroLiaDialogViewModel
) : (ShippingOrderModel) -> Unit {
    override fun invoke(shippingOrderModel: ShippingOrderModel) {
        // Only the order id and the total shipping cost come from the order; the remaining fields
        // are fixed at 0f, 0 and two nulls.
        vm.sendEvent(
            DemoWinnersOfferDialogEvent.OnShippingOrderCreatedSuccessfully(
                ShippingPaymentModel(
                    shippingOrderId = shippingOrderModel.id,
                    shippingCostTotal = shippingOrderModel.shippingCostTotal,
                    0f,
                    0,
                    null,
                    null
                )
            )
        )
    }
}

/*
 * Handles the shipping order returned after submitting. A state of 1 goes straight to payment
 * success. Otherwise the order total is checked against the price the model expects. A mismatch
 * queues an OK dialog with a localized prices error, while a match sends navigation to pay for
 * shipping. The payment model carries the order id, the total, the model's shipping cost and the
 * number of prize rows. It also carries the offer's store product and offer ids, but only for
 * premium users in a checkout group whose checkout controller holds a subscription offer.
 */
package app.shipping.callbacks

import abtests.checkoutGroups
import com.synorio.norbevex.model.api.shopify.ShippingOrderModel
import com.synorio.norbevex.ui.shipping.ShippingNavigation
import com.synorio.norbevex.ui.shipping.ShippingPrizeItem
import com.synorio.norbevex.ui.shipping.ShippingPaymentModel
import com.synorio.norbevex.ui.shipping.ShippingViewModel
import dialogs.createOkDialog
import flowutils.sendEvent
import util.Event
import localization.Localization as Localizer
import kotlin.math.roundToInt

class ShippingOrderSubmitHandler(
    private val model: ShippingViewModel
) : (ShippingOrderModel) -> Unit {
    override fun invoke(order: ShippingOrderModel) {

        val orderState = order.state
        if (orderState == 1) {
            model.onPaymentSuccess()
        } else {
            val orderId = order.id
            val await = order.shippingCostTotal
            // The expected price is compared with the order total in cents
            if ((model.priceCheck.value ?: 0) != (await * 100).roundToInt()) {
                val causes = Localizer.getString("Shipping_claim_keys_prizes_prices_error")
                val event = createOkDialog(
                    causes,
                    ViewModelPricesErrorHandler(model)
                )
                model.popupQueue.sendEvent(Event(event))
            } else {
                // Both subscription ids stay null unless all three conditions hold: premium is
                // active, the A/B group is in checkoutGroups, and the controller's subscription
                // offer is non-null.
                val hasCheckout =
                    model.isPremiumActive() && model.userStore.getAbTestGroup() in checkoutGroups
                val shippingCost = model.shippingCost
                val prizes = model.items.value
                val prize = prizes as Iterable<ShippingPrizeItem>
                // Only PrizeItem rows are counted, so other kinds of rows in the list do not raise
                // prizesCount.
                val prizesCount = prize.count { it is ShippingPrizeItem.PrizeItem }
                val checkoutController = model.checkoutController
                var subscriptionStoreProductId: String? = null
                val storeItemOffer = checkoutController.subscriptionOffer
                if (hasCheckout && storeItemOffer != null) {
                    subscriptionStoreProductId = storeItemOffer.storeItemId
                }
                var subscriptionOfferId: String? = null
                val subscriptionOffer = checkoutController.subscriptionOffer
                if (hasCheckout && subscriptionOffer != null) {
                    subscriptionOfferId = subscriptionOffer.subscriptionOfferId
                }
                model.sendEvent(
                    ShippingNavigation.PayForShipping(
                        ShippingPaymentModel(
                            orderId,
                            await,
                            shippingCost,
                            prizesCount,
                            subscriptionStoreProductId,
                            subscriptionOfferId
                        )
                    )
                )
            }
        }
    }
}

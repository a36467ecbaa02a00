/*
 * Turns a non-null subscription item into a SubscriptionOfferModel and stores it as the
 * controller's pending offer. A null item leaves the previous offer unchanged.
 */
package app.calls

import com.synorio.norbevex.subscription.api.SubscriptionItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

class SubscriptionOfferMapper(private val checkoutHost: CheckoutController) : (SubscriptionItemApiModel?) -> Unit {
    override fun invoke(p1: SubscriptionItemApiModel?) {
        if (p1 != null) {
            checkoutHost.pendingOffer = SubscriptionOfferModel(p1!!)
        }
    }
}

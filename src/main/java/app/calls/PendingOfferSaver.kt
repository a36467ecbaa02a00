package app.calls

import com.synorio.norbevex.api.subscription.SubscriptionItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

/** Keeps the country's subscription offer as the pending offer. */
class PendingOfferSaver(private val owner: CheckoutController) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is SubscriptionItemApiModel) {
            owner.pendingOffer = SubscriptionOfferModel(value)
        }
    }
}

/*
 * No-op default for the binder's subscribe callback; the offer passed in is ignored.
 */
package app.subscription.offer

import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

object PopupDefaultOfferSelected : (SubscriptionOfferModel) -> Unit {

    override fun invoke(offerModel: SubscriptionOfferModel) {
        // no-op
    }
}

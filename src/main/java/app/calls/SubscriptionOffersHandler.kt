/*
 * Wraps each subscription item in a SubscriptionOfferModel, keeping their order, and publishes the
 * new list to the controller's offers subject.
 */
package app.calls

import com.synorio.norbevex.subscription.api.SubscriptionListApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

internal class SubscriptionOffersHandler(private val viewModel: CheckoutController) : (SubscriptionListApiModel) -> Unit {
    override fun invoke(model: SubscriptionListApiModel) {
        viewModel.subscriptionOffers.onNext(model.items.map { SubscriptionOfferModel(it) })
    }
}

/*
 * Calls the binder's subscribe callback with the captured offer, reading the callback at click
 * time rather than at creation.
 */
package app.subscription.offer

import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

class PopupOfferPrimaryAction(
    private val popup: SubscriptionOfferPopupBinder,
    private val offerModel: SubscriptionOfferModel
) : () -> Unit {

    override fun invoke() = popup.onSubscribe(offerModel)
}

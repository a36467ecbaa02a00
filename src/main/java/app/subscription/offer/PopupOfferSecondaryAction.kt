/*
 * Also hands the captured offer to the binder's subscribe callback, which is read when this is
 * invoked.
 */
package app.subscription.offer

import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

class PopupOfferSecondaryAction(
    private val popup: SubscriptionOfferPopupBinder,
    private val offerModel: SubscriptionOfferModel
) : () -> Unit {

    override fun invoke() = popup.onSubscribe(offerModel)
}

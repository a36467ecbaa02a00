/*
 * Starts a purchase of the captured subscription offer through the fragment's navigation view
 * model, tagged with the shipping-page banner purchase point; the second argument is passed as
 * null.
 */
package app.shipping.callbacks

import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.ui.shipping.ShippingFragment

class FragmentBannerPurchaseAction(
    private val fragment: ShippingFragment,
    private val subscriptionOffer: SubscriptionOfferModel
) : () -> Unit {
    override fun invoke() {
        val model = fragment.navigationViewModel
        model.purchaseSubscriptionOffer(
            subscriptionOffer,
            null,
            PurchasePoint.BANNER_FROM_SHIPPING_PAGE.value
        )
    }
}

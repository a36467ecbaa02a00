/*
 * Call action that requests subscription offers for several offer types, with the controller's
 * country code and payment mode, under the common flow type.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.local.demo.SubscriptionOfferFlowType
import com.synorio.norbevex.subscription.api.SubscriptionListApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferType

internal class SubscriptionOffersAction(
    private val offerTypes: Array<SubscriptionOfferType>,
    private val storeViewModel: CheckoutController
) : CallAction<NorbevexApi, SubscriptionListApiModel>() {
    /**
     * The offer types become one comma-joined string of their values, e.g. values a and b give
     * "a,b"; an empty array gives an empty string.
     */
    override fun apply(source: NorbevexApi) =
        source.getSubscriptionOffers(
            offerTypes.joinToString(",", transform = OfferTypeValueMapper),
            storeViewModel.getCountryCode(),
            CheckoutController.resolvePaymentMode(),
            SubscriptionOfferFlowType.COMMON.type
        )
}

/*
 * Builds the subscription-offer request for one country, asking for the plain subscription type in
 * the common offer flow.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.local.demo.SubscriptionOfferFlowType
import com.synorio.norbevex.subscription.api.SubscriptionOfferType

/** The subscription offer for a country (the default country when null). */
class SubscriptionItemCall(private val countryCode: String?) : (NorbevexApi) -> Any? {
    /**
     * A null country code is sent as an empty string, and the payment mode is resolved again on
     * every call.
     */
    override fun invoke(api: NorbevexApi): Any? =
        api.getSubscriptionOffers(
            SubscriptionOfferType.SUBSCRIPTION.value,
            countryCode.orEmpty(),
            CheckoutController.resolvePaymentMode(),
            SubscriptionOfferFlowType.COMMON.type,
        )
}

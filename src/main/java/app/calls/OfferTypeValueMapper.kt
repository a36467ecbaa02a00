/*
 * Maps an offer type to its value string, for use as a joinToString transform.
 */
package app.calls

import com.synorio.norbevex.subscription.api.SubscriptionOfferType

internal object OfferTypeValueMapper : (SubscriptionOfferType) -> String {
    override fun invoke(type: SubscriptionOfferType) = type.value
}

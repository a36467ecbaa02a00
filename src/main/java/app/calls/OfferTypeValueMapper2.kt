/*
 * Maps a subscription offer type to its value field.
 */
package app.calls

import com.synorio.norbevex.subscription.api.SubscriptionOfferType

object OfferTypeValueMapper2 : (SubscriptionOfferType) -> Any? {

  override fun invoke(offerType: SubscriptionOfferType): Any? {
    return offerType.value
  }
}

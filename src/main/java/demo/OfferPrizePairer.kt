/*
 * Combines an offer list and a received prize into one pair and keeps only the first offer. An
 * empty list gives a null offer: for example, [] with prize p yields (null, p).
 */
package demo

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

object OfferPrizePairer :
    (List<SubscriptionOfferModel?>, ReceivedPrizeModel) -> Pair<SubscriptionOfferModel?, ReceivedPrizeModel> {
  override fun invoke(
      subscriptionOffer: List<SubscriptionOfferModel?>,
      receivedPrizeModel: ReceivedPrizeModel
  ): Pair<SubscriptionOfferModel?, ReceivedPrizeModel> =
      subscriptionOffer.firstOrNull() to receivedPrizeModel
}

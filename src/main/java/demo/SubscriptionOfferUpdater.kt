/*
 * Applies a new offer-and-prize pair to the view model. It stores the offer and, when one is
 * present, passes its formatted price and currency to the event handler's logError. It then
 * reduces the screen state with a mapper built from both values.
 */
package demo

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.PrizeOfferStateMapper
import viewmodel.reduceState

class SubscriptionOfferUpdater(private val viewModel: DemoNorbevexUnlimitedViewModel) : (
    Pair<SubscriptionOfferModel?, ReceivedPrizeModel?>
) -> Unit {

  override fun invoke(newOfferAndPrize: Pair<SubscriptionOfferModel?, ReceivedPrizeModel?>) {
    val (newOffer, newPrize) = newOfferAndPrize
    viewModel.subscriptionOffer = newOffer
    newOffer?.apply { viewModel.eventHandler.logError(formattedPrice, currency) }
    viewModel.screenState.reduceState(PrizeOfferStateMapper(newPrize, newOffer))
  }
}

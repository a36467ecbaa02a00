/*
 * Routes shipping list events from the screen. A remove click and a finished timer both remove the
 * prize by its user prize id. An exchange click looks the prize up, fills in the exchange popup's
 * text, and queues the popup with an ExchangePopupCallback that receives the pressed button code.
 */
package app.shipping.callbacks

import base.setLiveDataValue
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import app.firebase2.PopupProvider
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.shipping.ShippingFragment
import common.util.ConsumableValue
import common.util.FormatUtils
import shipping.ShippingAction2

class ShippingEventHandler(private val fragment: ShippingFragment) : Function1<ShippingAction2, Unit> {
  override fun invoke(p1: ShippingAction2) {
    if (p1 is ShippingAction2.RemoveClick) {
      fragment.content.removePrize(p1.userPrizeId)
    } else if (p1 is ShippingAction2.ExchangeClick) {
      val model = fragment.content
      val repository = model.prizeRepository
      // The lookup reads the current snapshot of the prize list. If no prize has that user prize
      // id, the click does nothing.
      val prize = repository.prizesFlow.value.find { it.userPrizeId == p1.userPrizeId }
      if (prize != null) {
        // Fill the exchange popup text with the prize name and its redeem value
        val popup = PopupProvider.getPopup("Basket_prize_exchange")
        val message = popup.localizedMessage.localized()
        popup.localizedMessage.setLocalized(
            FormatUtils.format(message, prize.prizeShortName, prize.redeemValue.toString())
        )
        // Pairs the popup with the callback that acts on the button pressed, using the same view
        // model and prize.
        val pair: Pair<PopupModel, (Int) -> Unit> = popup to ExchangePopupCallback(model, prize)
        // Wraps the pair in a ConsumableValue so that an observer can take the popup once.
        model.popupQueue.setLiveDataValue(ConsumableValue(pair))
      }
    } else if (p1 is ShippingAction2.OnTimerFinished) {
      fragment.content.removePrize(p1.userPrizeId)
    }
  }
}

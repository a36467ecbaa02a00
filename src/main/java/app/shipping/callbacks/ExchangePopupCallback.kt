package app.shipping.callbacks

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.ui.shipping.ShippingAction
import com.synorio.norbevex.ui.shipping.ShippingViewModel

internal class ExchangePopupCallback(
  private val viewModel: ShippingViewModel,
  private val prize: ReceivedPrizeModel,
) : Function1<Int, Unit> {
  /**
   * Button code 1 (the popup's close button or back) clears the stored prize; any other code,
   * the popup's buttons (0) among them, starts the exchange.
   */
  override fun invoke(p1: Int) {
    if (p1 != 1) {
      // Stored first so the exchange can resume after a VIP purchase when ensureVip returns false.
      viewModel.selectedPrize = prize
      val exchange = ExchangePrizeAction(viewModel, prize)
      // Clears any earlier pending action before ensureVip may set a new one.
      viewModel.shippingAction = ShippingAction.DEFAULT
      // The exchange runs right away only when the VIP check passes
      if (viewModel.startExchangeIfAllowed(ShippingAction.BECOME_VIP_FOR_EXCHANGE, PurchasePoint.EXCHANGE_FROM_SHIPPING_PAGE)) {
        exchange.invoke()
      }
    } else {
      viewModel.selectedPrize = null
    }
  }
}

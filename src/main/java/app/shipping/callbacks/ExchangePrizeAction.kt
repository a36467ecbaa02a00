/*
 * Wraps one prize as a no-argument callback, which hands that prize to the view model's exchange
 * method when called.
 */
package app.shipping.callbacks

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.shipping.ShippingViewModel

internal class ExchangePrizeAction(
  private val viewModel: ShippingViewModel,
  private val prize: ReceivedPrizeModel,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.exchangeSelectedPrize(prize)
  }
}

/*
 * Handles an exchange offer on the shipping screen: it records the offer's coin sum in a shared
 * holder, logs it, rebuilds the prize list and returns the exchange-state observation.
 */
package app.shipping.callbacks

import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.shipping.ShippingViewModel
import kotlin.jvm.internal.Ref

class RedeemCoinsHandler(
	private val viewModel: ShippingViewModel,
	private val redeemCoinsHolder: Ref.IntRef,
) : (ExchangeablePrizesInfoApiModel) -> Any? {
	override fun invoke(model: ExchangeablePrizesInfoApiModel): Any? {
		// The holder is written first, so whoever created it can read the sum even if a later step
		// throws.
		redeemCoinsHolder.element = model.redeemCoinsSum
		viewModel.eventHandler.logEventCount(model.redeemCoinsSum, "Exchange in Shipping page popup")
		viewModel.buildPrizeList()
		return viewModel.observeExchangeState()
	}
}

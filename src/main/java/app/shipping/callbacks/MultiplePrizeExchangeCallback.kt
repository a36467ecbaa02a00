/*
 * Ignores the level progress it receives and starts a prize exchange for the shipping screen with
 * a null first argument, handing the exchange call's result back to its caller.
 */
package app.shipping.callbacks

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource
import com.synorio.norbevex.ui.shipping.ShippingViewModel

class MultiplePrizeExchangeCallback(private val viewModel: ShippingViewModel) : (LevelProgressApiModel) -> Any? {
	override fun invoke(progress: LevelProgressApiModel): Any? {
		return viewModel.prizeRepository.exchangePrizes(null, MultiplePrizeExchangeSource.SHIPPING_SCREEN)
	}
}

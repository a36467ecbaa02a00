/*
 * Chooses the next step from the exchangeable prizes info. Any nonzero prize count sends the
 * last-chance exchange dialog event with the redeem coin sum and that count, so 3 prizes worth 150
 * coins give (150, 3). A count of zero continues the flow directly.
 */
package app.shipping.callbacks

import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.shipping.ShippingNavigation
import com.synorio.norbevex.ui.shipping.ShippingViewModel

class ViewModelPrizesInfoHandler(
    private val model: ShippingViewModel
) : (ExchangeablePrizesInfoApiModel) -> Unit {
    override fun invoke(info: ExchangeablePrizesInfoApiModel) {
        if (info.totalPrizes != 0) {
            model.sendEvent(
                ShippingNavigation.ShowExchangeLastChanceDialog(
                    info.redeemCoinsSum,
                    info.totalPrizes
                )
            )
        } else {
            model.onContinueFlow()
        }
    }
}

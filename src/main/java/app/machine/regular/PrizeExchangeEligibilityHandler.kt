/*
 * Decides what follows an exchangeable-prizes lookup for one prize. An eligible user gets a
 * recorded timestamp and an offer dialog effect built from the total prize count and the
 * redeemable coin sum.
 */
package app.machine.regular

import app.time.TimeFormatter
import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

internal class PrizeExchangeEligibilityHandler(
    private val model: RegularMachineViewModel,
    private val dismissOnFail: Boolean,
    private val showLoader: Boolean,
    private val prizeId: Int
) : (ExchangeablePrizesInfoApiModel) -> Unit {
    override fun invoke(it: ExchangeablePrizesInfoApiModel) {
        if (it.isUserEligibleToExchangePrize(prizeId)) {
            model.eventLogger.record(TimeFormatter.currentTime())
            model.emitEffect(
                MachineEffect.ShowExchangeAllOfferDialogEffect(
                    it.totalPrizes,
                    it.redeemCoinsSum
                )
            )
        } else {
            // When the user is not eligible, dismissOnFail chooses between leaving the queue and
            // requesting the single-prize exchange with the given loader setting.
            if (dismissOnFail) {
                model.quitQueue(false, NoOpAction)
            } else {
                model.requestPrizeExchange(prizeId, showLoader)
            }
        }
    }
}

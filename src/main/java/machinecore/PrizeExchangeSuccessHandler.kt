package machinecore

import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * The prize exchange offer answered. With prizes worth exchanging it is put up for the screen;
 * without any, or when showStore asks for it, the coin offers for the missing cost are shown.
 */
class PrizeExchangeSuccessHandler(
    private val viewModel: RegularMachineViewModel,
    private val showStore: Boolean,
    private val afterGame: Boolean,
    private val cost: Int,
) : (ExchangeablePrizesInfoApiModel) -> Unit {
    override fun invoke(info: ExchangeablePrizesInfoApiModel) {
        if (info.totalPrizes > 0 && info.redeemCoinsSum > 0) {
            viewModel.purchaseOffer.postValue(info)
        }
        if (showStore || info.totalPrizes == 0) {
            viewModel.showCoinOffers(cost, afterGame)
        }
    }
}

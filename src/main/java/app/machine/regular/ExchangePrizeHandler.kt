package app.machine.regular

import com.synorio.norbevex.model.api.game.analytics
import com.synorio.norbevex.model.api.store.BalanceModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.synorio.norbevex.ui.machine.models.CurrentPrizeInfo

/**
 * Tracks the exchange from the win popup and refreshes the balance.
 */
class ExchangePrizeHandler(
    private val viewModel: RegularMachineViewModel,
    private val prizeInfo: CurrentPrizeInfo
) : (BalanceModel) -> Any? {
    override fun invoke(balanceModel: BalanceModel): Any? {
        // Analytics are derived from the merged prize before the exchange is applied, so they
        // describe the prize being exchanged.
        val machineAnalytics = viewModel.mergedPrize().analytics(viewModel.analyticsSource)
        viewModel.analyticsEvents.trackRedeem(prizeInfo.redeemValue, machineAnalytics)
        // The fixed label identifies the win popup as the source of this exchange in analytics.
        viewModel.analyticsEvents.trackExchange(prizeInfo.redeemValue, "Exchange button in win popup")
        viewModel.winPopupActions.onExchange()
        // The balance is refreshed last, after tracking and the popup action, and its result is
        // returned unchanged.
        return viewModel.profileRepository.refreshBalance()
    }
}

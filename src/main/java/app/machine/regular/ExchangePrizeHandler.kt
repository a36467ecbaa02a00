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
        // The fixed label identifies the win popup as the source of this exchange in analytics.
        viewModel.eventHandler.logEventCount(prizeInfo.redeemValue, "Exchange button in win popup")
        // The balance is refreshed last, after tracking; the refreshed user carries the new coins.
        val refresh = viewModel.userRepository.fetchUser().subscribe({}, {})
        com.google.android.play.core.assetpacks.a1_2.addDisposable(refresh, viewModel.disposables)
        return refresh
    }
}

package app.lobby

import com.synorio.norbevex.model.api.sale.SaleStatusApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import time.TimeFormatter

/**
 * Ignores the received model and records the time of this sale status check.
 */
class SaleStatusHandler(
    private val viewModel: LobbyViewModel
) : (SaleStatusApiModel) -> Unit {

    override fun invoke(model: SaleStatusApiModel) {
        viewModel.appPrefs.setLastSyncTime(TimeFormatter.now())
    }

}

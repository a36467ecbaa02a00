package app.lobby

import com.synorio.norbevex.model.api.sale.SaleStatusApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import time.TimeFormatter

/**
 * Ignores the received model and refreshes sale status using only the current time.
 */
class SaleStatusHandler(
    private val viewModel: LobbyViewModel
) : (SaleStatusApiModel) -> Unit {

    override fun invoke(model: SaleStatusApiModel) {
        viewModel.saleStatus.update(TimeFormatter.now())
    }

}

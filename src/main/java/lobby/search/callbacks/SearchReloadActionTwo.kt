package lobby.search.callbacks

import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel

/**
 * Runs when a reload fails; only hides the no-connection state, ignoring both the model and the
 * error.
 */
class SearchReloadActionTwo(
    private val viewModel: LobbySearchViewModel
) : (BasicPrizeModel, Throwable) -> Unit {
    override fun invoke(model: BasicPrizeModel, error: Throwable) {
        viewModel.hideNoConnection()
    }
}

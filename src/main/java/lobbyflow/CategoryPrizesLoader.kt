package lobbyflow

import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel

/**
 * One poll of a category: loads the first page of its prizes (the gallery's batch size) from the
 * game server. Runs on the poll's thread and waits for the answer.
 */
class CategoryPrizesLoader(
    private val viewModel: LobbyViewModel,
    private val category: LobbyCategoryModel,
    private val forceUpdate: Boolean,
    private val isFirstLoad: Boolean,
) : (Long) -> List<LobbyPrizeApiModel> {
    override fun invoke(tick: Long): List<LobbyPrizeApiModel> {
        val repository = viewModel.prizeRepository
        return repository.getLobbyPrizes(
            category.id,
            category.aliasString,
            repository.loadingState.machineGalleryBatchSize,
            0,
            category.id == viewModel.selectedCategoryId,
        ).blockingGet().items
    }
}

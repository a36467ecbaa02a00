/*
 * Applies a page of search results to the view model's prizes registry and to its SearchState. The
 * page either produces the empty state, is appended after the rows already shown, or replaces
 * them, and the registry is changed to match.
 */
package lobby.search.callbacks

import collections.bounded.LobbyListItem
import com.synorio.norbevex.model.api.game.LobbyPrizeArrayApiModel
import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel
import com.synorio.norbevex.ui.lobby.search.SearchState
import com.google.android.play.core.assetpacks.a1_2

class SearchResultsHandler(
    private val viewModel: LobbySearchViewModel,
    private val append: Boolean
) : (LobbyPrizeArrayApiModel) -> Unit {
    override fun invoke(model: LobbyPrizeArrayApiModel) {
        val incomingPrizes = model.items
        // Loading rows are dropped first, and a state other than SearchedList counts as an empty
        // list.
        val currentList = (viewModel.searchState.value as? SearchState.SearchedList)
            ?.items
            ?.filterNot { it is LobbyListItem.LoadingItem }
            .orEmpty()

        val registry = viewModel.prizes
        when {
            // Empty state when nothing arrived for a new search, or when nothing is shown and nothing
            // arrived; an empty appended page keeps the current list.
            incomingPrizes.isEmpty() && (!append || currentList.isEmpty()) -> {
                a1_2.replaceContent(registry, emptyList())
                viewModel.updateState(SearchState.EmptyState)
            }
            // For example, shown [A, B, LoadingItem] and page [C] give [A, B, toPrizeModel(C)]. An
            // empty page while [A, B] is shown also lands here and keeps [A, B].
            append -> {
                registry.addAll(incomingPrizes)
                val appendedModels = incomingPrizes.map { item -> viewModel.toPrizeModel(item) }
                viewModel.updateState(SearchState.SearchedList(currentList + appendedModels))
            }
            else -> {
                a1_2.replaceContent(registry, incomingPrizes)
                val refreshedModels = incomingPrizes.map { item -> viewModel.toPrizeModel(item) }
                viewModel.updateState(SearchState.SearchedList(refreshedModels))
            }
        }
    }
}

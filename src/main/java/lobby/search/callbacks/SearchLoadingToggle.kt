/*
 * Puts the search screen into its loading look, and the Disposable passed in is not read. With
 * appendResults it sets the loading flag and adds a loading row after the shown results, and
 * SearchErrorHandler reverses both. Otherwise, when notifyEmpty is set, it switches to
 * LoadingState.
 */
package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel
import com.synorio.norbevex.ui.lobby.search.SearchState
import collections.bounded.LobbyListItem
import io.reactivex.disposables.Disposable as b_2

class SearchLoadingToggle(
    private val viewModel: LobbySearchViewModel,
    private val appendResults: Boolean,
    private val notifyEmpty: Boolean
) : (b_2) -> Unit {
    override fun invoke(event: b_2) {
        if (appendResults) {
            viewModel.loading = true
            val currentState = viewModel.searchState.value
            // Guards against a second loading row when the list already ends with one; an empty
            // list gets a loading row.
            if (currentState is SearchState.SearchedList &&
                currentState.items.lastOrNull() !is LobbyListItem.LoadingItem
            ) {
                // For example, items [A, B] become [A, B, LoadingItem], and any state other than
                // SearchedList is left as it is.
                viewModel.updateState(
                    SearchState.SearchedList(
                        currentState.items + LobbyListItem.LoadingItem
                    )
                )
            }
        } else if (notifyEmpty) {
            viewModel.updateState(SearchState.LoadingState)
        }
    }
}

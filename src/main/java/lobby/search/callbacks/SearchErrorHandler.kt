/*
 * Handles a failed search by undoing the loading UI before the default throwable handling runs.
 * With appendResults it clears the loading flag and removes a loading row when the list ends with
 * one. Otherwise, when notifyEmpty is set, it returns the screen to IdleState.
 */
package lobby.search.callbacks

import app.norbevex.viewmodel.handleThrowableDefault
import collections.bounded.LobbyListItem
import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel
import com.synorio.norbevex.ui.lobby.search.SearchState

class SearchErrorHandler(
    private val viewModel: LobbySearchViewModel,
    private val appendResults: Boolean,
    private val notifyEmpty: Boolean
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (appendResults) {
            viewModel.loading = false
            val existingState = viewModel.searchState.value
            val list = (existingState as? SearchState.SearchedList)?.items
            // Only the trailing loading row is removed; an empty list has none.
            if (list != null && list.lastOrNull() is LobbyListItem.LoadingItem) {
                viewModel.updateState(SearchState.SearchedList(list - LobbyListItem.LoadingItem))
            }
        } else if (notifyEmpty) {
            viewModel.updateState(SearchState.IdleState)
        }

        // This runs whatever the flags are, and a null throwable throws NullPointerException here.
        handleThrowableDefault(viewModel, throwable!!)
    }
}

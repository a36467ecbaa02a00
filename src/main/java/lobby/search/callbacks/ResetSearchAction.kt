/*
 * Int callback that ignores its value and calls the view model's retrySearch.
 */
package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel

class ResetSearchAction(
    private val viewModel: LobbySearchViewModel
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.retrySearch()
    }
}

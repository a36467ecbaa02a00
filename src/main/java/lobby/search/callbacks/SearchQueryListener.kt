/*
 * Turns each typed query into a prize search or, for shorter input, into a cleared list and the
 * empty state.
 */
package lobby.search.callbacks

import app.analytics.SearchSource
import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel
import com.synorio.norbevex.ui.lobby.search.SearchState as SearchResult
import com.google.android.play.core.assetpacks.a1_2

internal class SearchQueryListener(private val viewModel: LobbySearchViewModel) : (String) -> Unit {

    override fun invoke(query: String) {
        // Example: "ab" starts a search tagged as a manual keyboard search, while "a" or an empty
        // string clears the results.
        if (query.length >= 2) {
            viewModel.searchPrize(query, SearchSource.KEYBOARD_MANUAL_SEARCH)
        } else {
            a1_2.replaceContent(viewModel.prizes, emptyList())
            viewModel.updateState(SearchResult.EmptyState)
        }
    }

}

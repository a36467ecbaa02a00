/*
 * Copies the response's tags into a new mutable list, shuffles that copy into random order and
 * publishes it through the view model's loadingState.
 */
package lobby.search.callbacks

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.model.api.game.SearchTagsResponse
import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel

class TagsShuffler(
    private val viewModel: LobbySearchViewModel
) : (SearchTagsResponse) -> Unit {
    override fun invoke(response: SearchTagsResponse) {
        viewModel.loadingState.setLiveDataValue(
            response.items.toMutableList().apply { shuffle() }
        )
    }
}

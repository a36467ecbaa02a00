package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel

/** A header change redraws the selected category, whose list starts with the header item. */
class HeaderUpdateHandler(private val viewModel: LobbyViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.findSelectedCategory()?.let { viewModel.showCategoryPrizes(it) }
    }
}

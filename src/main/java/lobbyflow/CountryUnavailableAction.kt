package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel

/**
 * Closing the "country not available" dialog: category polling has already stopped, so the
 * selected category's prizes are polled again in case the country check now passes.
 */
class CountryUnavailableAction(private val viewModel: LobbyViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.reloadSelectedCategory()
    }
}

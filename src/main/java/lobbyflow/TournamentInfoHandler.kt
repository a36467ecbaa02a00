package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel

/** A refreshed tournament redraws the promotion bar, whose tournament icon shows its state. */
class TournamentInfoHandler(private val viewModel: LobbyViewModel) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        viewModel.updatePromotions(null)
    }
}

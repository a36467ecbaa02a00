package lobbyflow

import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Consumer

/** The loaded tournament status is kept in the tournament repository the lobby reads. */
class TournamentPromotionHandler(private val viewModel: LobbyViewModel) : Consumer<TournamentStatusApiModel> {
    override fun accept(status: TournamentStatusApiModel) {
        viewModel.tournamentRepository.tournamentStatus.update(status)
        // An available reward is fetched and shown, as the first commit's TournamentStatusHandler did.
        if (status.isRewardAvailable) LobbyViewModel.onTournamentRewardAvailable(viewModel)
    }
}

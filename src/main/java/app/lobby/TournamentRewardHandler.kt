/*
 * Turns each tournament reward API response into a local TournamentRewardModel and sends it to the
 * lobby view model as a TournamentReward event.
 */
package app.lobby

import app.norbevex.viewmodel.SimpleViewModel
import com.synorio.norbevex.model.api.promotions.TournamentRewardApiModel
import com.synorio.norbevex.model.local.TournamentRewardModel
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import common.util.ConsumableValue

class TournamentRewardHandler(private val viewModel: LobbyViewModel) : Function1<TournamentRewardApiModel, Unit> {
    override fun invoke(response: TournamentRewardApiModel) {
        viewModel.sendEvent(LobbyEvent.TournamentReward(TournamentRewardModel(response)))
    }
}

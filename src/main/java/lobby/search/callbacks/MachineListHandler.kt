/*
 * Handles the machine list returned for a lobby search. An empty list hides the no-connection
 * state and posts the machine-not-found popup, paired with a reset action. Otherwise, only the
 * first machine is handed to onMachineReady, and any later machines are ignored.
 */
package lobby.search.callbacks

import com.synorio.norbevex.feature.machine.api.GameReadyMachineApiModel
import com.synorio.norbevex.feature.machine.api.GameReadyMachineArrayApiModel
import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel
import util.PairFactory
import popup.PopupProvider

class MachineListHandler(
    val viewModel: LobbySearchViewModel,
    val onMachineReady: (GameReadyMachineApiModel) -> Unit
) : Function1<GameReadyMachineArrayApiModel, Unit> {

    override fun invoke(list: GameReadyMachineArrayApiModel) {
        if (list.items.isEmpty()) {
            viewModel.hideNoConnection()
            val pair = PairFactory.create(PopupProvider.getPopup("lobby_machine_not_found"), ResetSearchAction(viewModel))
            viewModel.postPopup(pair)
        } else {
            onMachineReady.invoke(list.items.first())
        }
    }
}

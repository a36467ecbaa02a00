/*
 * Handles the list of ready machines returned for a game. With none, it hides the no-connection
 * state and queues the machine-not-found popup; otherwise it hands the first machine to the
 * onReady callback.
 */
package app.lobby

import app.firebase2.PopupProvider
import common.util.ConsumableValue
import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.feature.machine.api.GameReadyMachineApiModel
import com.synorio.norbevex.feature.machine.api.GameReadyMachineArrayApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel

class GameReadyMachineHandler(
        private val viewModel: LobbyViewModel,
        private val onReady: (GameReadyMachineApiModel) -> Unit
) : (GameReadyMachineArrayApiModel) -> Unit {
    override fun invoke(model: GameReadyMachineArrayApiModel) {
        if (model.items.isEmpty()) {
            viewModel.hideNoConnection()
            // The popup and its action are paired and wrapped in a ConsumableValue before being
            // posted to the view model's popup queue; LobbyMachineNotFoundAction receives the view
            // model.
            viewModel.popupQueue.setLiveDataValue(
                    ConsumableValue(PopupProvider.getPopup("lobby_machine_not_found") to LobbyMachineNotFoundAction(viewModel))
            )
        } else {
            // Only the first item is passed on, and any further machines are not used.
            onReady(model.items.first())
        }
    }
}

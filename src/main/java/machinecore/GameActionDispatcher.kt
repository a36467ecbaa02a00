package machinecore

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Receives each paced claw move and publishes it as the machine's current status, which the
 * screen observes to show the move.
 */
class GameActionDispatcher(private val viewModel: RegularMachineViewModel) : (GameAction) -> Unit {
    override fun invoke(action: GameAction) {
        viewModel.statusLiveData.postValue(action)
    }
}

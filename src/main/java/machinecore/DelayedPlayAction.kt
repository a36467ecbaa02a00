package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.rxjava3.functions.Action

/**
 * Runs after the short wait that follows a play request on a machine the user already holds:
 * kind 0 starts the game session.
 */
class DelayedPlayAction(
    private val viewModel: RegularMachineViewModel,
    private val kind: Int,
) : Action {
    override fun run() {
        when (kind) {
            0 -> viewModel.startGameSession()
        }
    }
}

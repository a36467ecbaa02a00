package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Receives the end of each game of this user: a win opens the won dialog, a loss the lose flow.
 */
class MachineEventsListener(private val viewModel: RegularMachineViewModel) : (GameResult) -> Unit {
    override fun invoke(result: GameResult) {
        if (result.isWin) {
            viewModel.showWonDialog(result)
        } else {
            viewModel.onGameLost(result)
        }
    }
}

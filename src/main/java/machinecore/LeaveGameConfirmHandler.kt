package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * The leave warning during a paid game: the confirm button (0) leaves the queue and then runs
 * onLeft; any other button keeps the user in the game.
 */
class LeaveGameConfirmHandler(
    private val viewModel: RegularMachineViewModel,
    private val onLeft: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(button: Int) {
        if (button == 0) {
            viewModel.quitQueue(true, onLeft)
        }
    }
}

package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Shortly after joining the queue, checks whether the user's turn has already come.
 */
class QueueTimerTickHandler(private val viewModel: RegularMachineViewModel) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        viewModel.checkReadyToPlay()
    }
}

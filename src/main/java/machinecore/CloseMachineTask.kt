package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Closing the machine screen after the user confirmed: leaves the queue first, then runs onClosed.
 */
class CloseMachineTask(
    private val viewModel: RegularMachineViewModel,
    private val onClosed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.quitQueue(false, onClosed)
    }
}

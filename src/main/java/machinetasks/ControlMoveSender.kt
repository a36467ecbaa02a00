package machinetasks

import com.synorio.norbevex.saga.machine.ui.MachineViewModel
import kotlinx.coroutines.CoroutineScope
import machinemodel.ControlsState

/**
 * Sends the move of a pressed (1) or released (2) control to the machine; once the answer is in
 * the next move may go.
 */
class ControlMoveSender(
    private val viewModel: MachineViewModel,
    private val control: ControlsState.ControlButton,
    private val action: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendMove(control, action)
        viewModel.isReadyToMove = true
    }
}

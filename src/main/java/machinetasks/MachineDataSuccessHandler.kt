package machinetasks

import com.synorio.norbevex.saga.api.model.MachineStateApiModel
import com.synorio.norbevex.saga.machine.ui.MachineViewModel

/**
 * The machine's data is in: it becomes the current machine state.
 */
class MachineDataSuccessHandler(private val viewModel: MachineViewModel) : suspend (MachineStateApiModel) -> Unit {
    override suspend fun invoke(state: MachineStateApiModel) {
        viewModel.machineStateApiFlow.value = state
    }
}

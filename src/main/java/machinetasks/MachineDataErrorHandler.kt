package machinetasks

import com.synorio.norbevex.saga.common.Repository
import com.synorio.norbevex.saga.machine.ui.MachineViewModel

/**
 * The machine's data could not be loaded: the current machine state is cleared.
 */
class MachineDataErrorHandler(private val viewModel: MachineViewModel) : suspend (Repository.Resource<*>) -> Unit {
    override suspend fun invoke(error: Repository.Resource<*>) {
        viewModel.machineStateApiFlow.value = null
    }
}

package machinelist

import com.synorio.norbevex.ui.developer.developermachinelist.DeveloperMachineListViewModel

/**
 * A daily free round was granted on the machine: the list is loaded again so the machine shows
 * its new state before the round opens.
 */
class DailyRoundSuccessAction(
    private val viewModel: DeveloperMachineListViewModel,
    private val machineId: String,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        viewModel.refreshMachineList()
    }
}

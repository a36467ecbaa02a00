/*
 * Forwards machine actions from the bounded machine's view model to its machine view, but only
 * while the view lifecycle is at least STARTED. run suspends for as long as the collection lasts.
 * Each action passes through the private collector, which drops it when the binding or the machine
 * view is null.
 */
package app.ui.machine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.coroutines.CoroutineScopes
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import kotlinx.coroutines.flow.FlowCollector

class ObserveMachineActionsJob(
    private val fragment: BoundedMachineFragment,
) {
    suspend fun run() {
        fragment.viewModel.machineActions
            .flowWithLifecycle(
                CoroutineScopes.viewLifecycle(fragment),
                Lifecycle.State.STARTED
            )
            .collect(MachineActionsCollector(fragment))
    }

    private class MachineActionsCollector(
        private val fragment: BoundedMachineFragment,
    ) : FlowCollector<MachineAction> {
        override suspend fun emit(value: MachineAction) {
            fragment.binding?.machineView?.handleAction(value)
        }
    }
}

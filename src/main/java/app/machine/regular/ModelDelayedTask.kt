/*
 * Runs as an RxJava Action that, when it fires, passes the stored value to onTimed on the matching
 * view model, along with the machine id and the shared session key, both read at run time rather
 * than at construction.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import io.reactivex.rxjava3.functions.Action

class ModelDelayedTask(
    private val viewModel: MachineViewModelBase,
    private val value: Long,
    private val kind: Int
) : Action {
    override fun run() {
        // kind 0 targets the regular machine, anything else the bounded one
        when (kind) {
            // A kind that doesn't match the view model's real type fails here with
            // ClassCastException.
            0 -> (viewModel as RegularMachineViewModel).onTimed(
                (viewModel as MachineViewModelBase).machineId,
                MachineViewModelBase.sessionKey,
                value
            )

            else -> (viewModel as BoundedMachineViewModel).onTimed(
                (viewModel as MachineViewModelBase).machineId,
                MachineViewModelBase.sessionKey,
                value
            )
        }
    }
}

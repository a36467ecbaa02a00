/*
 * Handles a merged machine prize. In the PlayOnAvailable state it starts observing that machine's
 * users and clears the state; in any other state it navigates to the Idle effect.
 */
package app.ui.machine

import app.machine.MachineEffect
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState

class BradeRaHandler(private val viewModel: BoundedMachineViewModel) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Throws ClassCastException if the value is not a MergedMachinePrizeModel.
        p1 as MergedMachinePrizeModel
        if (viewModel.state is BoundedMachineState.PlayOnAvailable) {
            viewModel.observeMachineUsers(p1.machineId)
            viewModel.setState(null)
        } else {
            val effect = MachineEffect.Idle
            viewModel.navigateTo(effect)
        }
    }
}

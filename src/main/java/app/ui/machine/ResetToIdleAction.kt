/*
 * Takes no arguments and asks the view model to navigate to the Idle machine effect.
 */
package app.ui.machine

import app.machine.MachineEffect
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ResetToIdleAction(private val viewModel: BoundedMachineViewModel) : () -> Unit {
    override fun invoke() {
        val effect = MachineEffect.Idle
        viewModel.navigateTo(effect)
    }
}

/*
 * Each invocation navigates the bounded machine view model to MachineEffect.Idle; it takes no
 * input and returns nothing.
 */
package app.ui.machine

import app.machine.MachineEffect
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ResetStateCallback(
    private val model: BoundedMachineViewModel
) : Function0<Unit> {

    override fun invoke() {
        val effect = MachineEffect.Idle
        model.navigateTo(effect)
    }
}

/*
 * Discards its Int argument and navigates straight to MachineEffect.Idle, without the
 * validateAndRun step that ResetStateAfterIntAction goes through.
 */
package app.ui.machine

import app.machine.MachineEffect
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ResetStateOnIntAction(
    private val model: BoundedMachineViewModel
) : Function1<Int, Unit> {

    override fun invoke(state: Int) {
        val effect = MachineEffect.Idle
        model.navigateTo(effect)
    }
}

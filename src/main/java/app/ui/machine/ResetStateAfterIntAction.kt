/*
 * Ignores the Int it receives and has the view model's validateAndRun run ResetStateCallback,
 * which navigates to MachineEffect.Idle.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ResetStateAfterIntAction(
    private val model: BoundedMachineViewModel
) : Function1<Int, Unit> {

    override fun invoke(time: Int) {
        val action: Function0<Unit> = ResetStateCallback(model)
        model.validateAndRun(action)
    }
}

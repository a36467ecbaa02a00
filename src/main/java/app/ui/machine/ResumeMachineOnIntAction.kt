/*
 * Ignores the Int it is given and calls advanceState on the held bounded machine view model.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ResumeMachineOnIntAction(
    private val model: BoundedMachineViewModel
) : Function1<Int, Unit> {

    override fun invoke(state: Int) {
        model.advanceState()
    }
}

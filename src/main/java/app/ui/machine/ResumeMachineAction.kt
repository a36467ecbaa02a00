/*
 * Calls advanceState on the fragment's view model, read at call time, each time it is invoked.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

class ResumeMachineAction(
    private val fragment: BoundedMachineFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.advanceState()
    }
}

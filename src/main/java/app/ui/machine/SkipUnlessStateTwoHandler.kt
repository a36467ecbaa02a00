/*
 * Runs the completion callback through the view model's validateAndRun for every state value
 * except 2, which is skipped.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

internal class SkipUnlessStateTwoHandler(
    private val viewModel: BoundedMachineViewModel,
    private val onComplete: () -> Unit
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        if (state != 2) {
            viewModel.validateAndRun(onComplete)
        }
    }
}

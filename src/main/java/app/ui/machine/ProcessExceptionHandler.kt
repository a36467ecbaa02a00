/*
 * Passes any throwable it receives straight to the view model's exception processing.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

internal class ProcessExceptionHandler(
    private val viewModel: BoundedMachineViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.processException(error)
    }
}

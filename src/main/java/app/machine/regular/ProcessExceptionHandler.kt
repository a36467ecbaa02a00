/*
 * Error callback that passes each Throwable unchanged to the view model's processException.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ProcessExceptionHandler(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.processException(throwable)
    }
}

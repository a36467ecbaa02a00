/*
 * Passes a throwable to RegularMachineViewModel's processException, for use as an error callback.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ProcessExceptionFunction(
    private val viewModel: RegularMachineViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.processException(e)
    }
}

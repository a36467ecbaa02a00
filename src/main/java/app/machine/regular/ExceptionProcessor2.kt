/*
 * Forwards each received Throwable to the view model's processException for handling.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ExceptionProcessor2(
    private val viewModel: RegularMachineViewModel,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.processException(p1)
    }
}

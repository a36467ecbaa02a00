/*
 * Forwards each throwable unchanged to the view model's processException, so these errors share
 * that single handling path.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

internal class ExceptionProcessorRefTwo(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.processException(error)
    }
}

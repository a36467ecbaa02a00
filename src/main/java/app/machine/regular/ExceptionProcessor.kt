/*
 * Hands each throwable it is invoked with to the view model's exception processing.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ExceptionProcessor(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.processException(e)
    }
}

/*
 * Passes any Throwable it receives straight to the view model's processException.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ProcessExceptionFunction2(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        viewModel.processException(p1)
    }
}

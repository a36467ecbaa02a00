/*
 * Hands each throwable straight to the bounded machine view model's processException.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ProcessExceptionReference3(private val viewModel: BoundedMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.processException(p1)
    }
}

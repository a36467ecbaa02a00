/*
 * Hands a failure on the bounded machine to the view model's exception processing, then resets the
 * model's state.
 */
package app.ui.machine

import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class BoundedMachineErrorHandler(
    private val model: BoundedMachineViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.processException(throwable)
        model.resetState()
    }
}

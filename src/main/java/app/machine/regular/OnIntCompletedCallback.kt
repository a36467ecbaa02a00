/*
 * Ignores the received Int and asks the view model to finish its pending flow.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class OnIntCompletedCallback(
    private val model: RegularMachineViewModel,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        model.finishPendingFlow()
    }
}

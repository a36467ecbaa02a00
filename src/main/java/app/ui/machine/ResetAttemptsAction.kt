/*
 * Posts a queue position of zero; postValue lets this run from any thread.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ResetAttemptsAction(private val viewModel: BoundedMachineViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.queuePosition.postValue(0)
    }
}

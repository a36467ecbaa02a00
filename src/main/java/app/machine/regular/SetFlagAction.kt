package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Marks the request as started once the subscription begins.
 */
class SetFlagAction(private val viewModel: RegularMachineViewModel) : (ms.b_2) -> Unit {
    override fun invoke(disposable: ms.b_2) {
        viewModel.requestStarted.set(true)
    }
}

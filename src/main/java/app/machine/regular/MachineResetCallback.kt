package app.machine.regular

import com.synorio.norbevex.ui.machine.DismissLambda
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Adapts the view model's unlock to an `(Int) -> Unit` callback; the incoming Int is ignored.
 */
class MachineResetCallback(private val viewModel: RegularMachineViewModel) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // The play request is cleared before the screen is dismissed.
        viewModel.resetPlayRequest()
        DismissLambda(viewModel)()
    }
}

package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import ms.b_2

class RefreshStateHandler(private val viewModel: BoundedMachineViewModel) : (b_2) -> Unit {
    /**
     * The emitted value is ignored; any emission shows the no-connection state.
     */
    override fun invoke(p1: b_2) {
        viewModel.showNoConnection()
    }
}

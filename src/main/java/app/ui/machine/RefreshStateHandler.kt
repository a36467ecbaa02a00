/*
 * Shows the no-connection state for any value it receives and ignores the value.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class RefreshStateHandler(private val viewModel: BoundedMachineViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.showNoConnection()
    }
}

package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

internal class ResetBoundedMachineAction(private val viewModel: BoundedMachineViewModel) : () -> Unit {

    override fun invoke() {
        // Queue position 1 is set before scheduling the refresh.
        viewModel.queuePosition.update(1)
        viewModel.scheduleRefresh()
    }
}

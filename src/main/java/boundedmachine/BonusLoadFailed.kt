package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineState

/**
 * No golden round bonus could be loaded: the round closes.
 */
class BonusLoadFailed(private val viewModel: BoundedMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.setState(BoundedMachineState.Finished)
    }
}

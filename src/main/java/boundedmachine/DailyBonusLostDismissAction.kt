package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * The lost daily bonus popup: the round goes on along its chain.
 */
class DailyBonusLostDismissAction(private val viewModel: BoundedMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.advanceState()
    }
}

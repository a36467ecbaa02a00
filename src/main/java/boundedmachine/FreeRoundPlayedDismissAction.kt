package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import navigation.MachineDestination

/**
 * The free round was already played: the screen closes once the popup is.
 */
class FreeRoundPlayedDismissAction(private val viewModel: BoundedMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.navigateTo(MachineDestination.Close)
    }
}

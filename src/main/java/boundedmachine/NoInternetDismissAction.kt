package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import navigation.MachineDestination

/**
 * The no-internet popup during a round: the screen closes.
 */
class NoInternetDismissAction(private val viewModel: BoundedMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.navigateTo(MachineDestination.Close)
    }
}

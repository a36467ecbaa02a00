package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import app.machine.MachineEffect

/**
 * The no-internet popup during a round: the screen closes.
 */
class NoInternetDismissAction(private val viewModel: BoundedMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.navigateTo(MachineEffect.Close)
    }
}

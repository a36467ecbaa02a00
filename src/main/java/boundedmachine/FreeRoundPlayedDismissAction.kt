package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import app.machine.MachineEffect

/**
 * The free round was already played: the screen closes once the popup is.
 */
class FreeRoundPlayedDismissAction(private val viewModel: BoundedMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.navigateTo(MachineEffect.Close)
    }
}

package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import app.machine.MachineEffect

/**
 * The camera-unavailable popup: the machine cannot be played, so the user leaves it and the screen closes.
 */
class CameraUnavailableDismissAction(private val viewModel: BoundedMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.leaveMachine { viewModel.navigateTo(MachineEffect.Close) }
    }
}

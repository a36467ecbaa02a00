package app.ui.machine

import app.machine.MachineEffect
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * The camera switch of the bounded machine, run shortly after the tap: the stream turns to the
 * other camera (front or side) and the screen restarts it with the new config. The switch counts
 * as in progress until the new stream has loaded. [index] picks the switch; 0 is the only one.
 */
class CameraDelayAction(
    private val viewModel: BoundedMachineViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        if (index == 0) {
            viewModel.cameraSwitchInProgress.set(true)
            // tutorialEnabled is the stream's front-camera flag (getMachineUrl's isFront).
            viewModel.tutorialEnabled.set(!viewModel.tutorialEnabled.get())
            viewModel.navigateTo(MachineEffect.Refresh)
        }
    }
}

package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * The round's local state was saved after the video came back: the countdown runs on.
 */
class LocalGameStateSavedAction(private val viewModel: BoundedMachineViewModel) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        viewModel.startCountdown()
    }
}

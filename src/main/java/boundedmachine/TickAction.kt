package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * On each passing tick, tries to start the game session; it starts once the slot, the session id and the video are ready.
 */
class TickAction(private val viewModel: BoundedMachineViewModel) : (Any?) -> Unit {
    override fun invoke(tick: Any?) {
        viewModel.startGameSession()
    }
}

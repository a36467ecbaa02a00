package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * When the countdown reaches 0 the game session is started.
 */
class CountdownCompletion(private val viewModel: BoundedMachineViewModel) : (Any?) -> Unit {
    override fun invoke(count: Any?) {
        if (count == 0) {
            viewModel.startGameSession()
        }
    }
}

package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.feature.machine.api.GameAction

/**
 * A right press in the tutorial held long enough to count as a hold: the held press is sent.
 */
class DelayedGameAction(
    private val viewModel: BoundedMachineViewModel,
    private val action: GameAction,
) : (Any?) -> Unit {
    override fun invoke(tick: Any?) {
        viewModel.performGameAction(action)
    }
}

package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.feature.machine.api.GameAction

/**
 * The server took the move; after the forward move ends the pending top-up is done.
 */
class GameActionSuccess(
    private val viewModel: BoundedMachineViewModel,
    private val action: GameAction,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        if (action == GameAction.TOP_UP_ACTION) {
            viewModel.topUpPending.set(false)
        }
    }
}

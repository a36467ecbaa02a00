package machinecore

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.functions.Consumer

/**
 * The server took the move. After the forward move ends (TOP_UP_ACTION) the claw drops and the
 * video, paused for the drop, goes on.
 */
class GameActionSuccessHandler(
    private val viewModel: RegularMachineViewModel,
    private val action: GameAction,
) : Consumer<Any> {
    override fun accept(response: Any) {
        if (action == GameAction.TOP_UP_ACTION) {
            viewModel.isVideoOnPause.set(false)
        }
    }
}

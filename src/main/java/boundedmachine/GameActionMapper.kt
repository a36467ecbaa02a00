package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.feature.machine.api.GameAction

/**
 * The server's answer to a claw move is passed on as it is; an empty answer stands for the move itself.
 */
class GameActionMapper(
    private val viewModel: BoundedMachineViewModel,
    private val action: GameAction,
) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = response ?: action
}

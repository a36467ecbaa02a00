package app.machine.regular

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Fires when a right press in the tutorial was held long enough to count as a hold: the held
 * press is sent to the machine.
 */
class RightDownTimeoutHandler(
    private val viewModel: RegularMachineViewModel,
    private val action: GameAction,
) : (Any?) -> Unit {
    override fun invoke(tick: Any?) {
        viewModel.sendGameAction(action)
    }
}

/*
 * Runs the game action captured at construction on the view model each time it is invoked,
 * ignoring the tick value it receives.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

internal class GameActionHandler3(
    private val viewModel: BoundedMachineViewModel,
    private val action: GameAction
) : (Long) -> Unit {

    override fun invoke(tick: Long) {
        viewModel.performGameAction(action)
    }
}

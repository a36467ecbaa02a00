/*
 * Ignores its Long argument and, on each call, sends the GameAction fixed at construction to the
 * view model.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ExecuteGameActionLambda(private val viewModel: RegularMachineViewModel, private val action: GameAction) : (Long) -> Unit {
    override fun invoke(it: Long) {
        viewModel.sendGameAction(action)
    }
}

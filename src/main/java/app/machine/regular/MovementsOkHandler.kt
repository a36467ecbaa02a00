/*
 * Ends a movement action with an OK result when the movements request succeeds.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.model.api.game.MovementsLeftResponse
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import app.game.GameResult

/**
 * Handles successful movement response by reporting the action as OK.
 */
class MovementsOkHandler(
    private val viewModel: RegularMachineViewModel,
    private val action: GameAction
) : (MovementsLeftResponse?) -> Unit {
    /**
     * The response is ignored, even when it is null.
     */
    override fun invoke(response: MovementsLeftResponse?) {
        // No message is passed, because an OK result carries no error text.
        viewModel.dispatchActionEnd(action, GameResult.OK, null)
    }
}

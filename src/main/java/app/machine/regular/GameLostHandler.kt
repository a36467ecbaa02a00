package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import machinecore.GameResult

/**
 * Answer to the lost-game request of a machine whose prize is not a key prize: the loss goes to
 * the view model's lose flow with the currency the game was paid with.
 */
class GameLostHandler(
    private val viewModel: RegularMachineViewModel,
    private val gameData: GameSessionData,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        viewModel.onGameLost(GameResult(gameData.gameCurrency, isWin = false))
    }
}

package machinecore

import app.machine.regular.GameSessionData
import app.machine.regular.PrizeReceivedHandler
import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineState
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.Single
import app.avatar.AbTestGroup as PayoutLevel

/**
 * Receives the end of each game of this user: a win opens the won dialog, a loss the lose flow.
 * As the first commit's KeyStatusHandler goes on after a win: a won gift box opens the gift box,
 * and a won prize of its own (not tickets, coins or keys) is taken from the server, the game's
 * prize going through PrizeReceivedHandler to the won dialog, which can then exchange it. A demo
 * player's win dialog loads the game's prizes itself, by the session id the view model holds until
 * the game is reset, so it opens at once.
 */
class MachineEventsListener(private val viewModel: RegularMachineViewModel) : (GameResult) -> Unit {
    override fun invoke(result: GameResult) {
        val prize = viewModel.currentPrize.value
        if (!result.isWin) {
            viewModel.onGameLost(result)
        } else if (prize?.isGiftBox == true) {
            viewModel.sendEffect(MachineEffect.NavigateToGiftBoxEffect(RegularMachineState.Initial))
            viewModel.gameMode.postValue(GameMode.InitialMode)
        } else if (prize == null || prize.isTicketsPrize || prize.isCoinsPrize || prize.isKeysPrize ||
            viewModel.payoutLevel == PayoutLevel.PERCENT_95
        ) {
            viewModel.showWonDialog(result)
        } else {
            val gameData = GameSessionData(1, viewModel.sessionId, result.currency, viewModel.currentMachine().cost)
            @Suppress("UNCHECKED_CAST")
            val prizes = viewModel.prizeRepository.getGameSessionResult(gameData.sessionId) as Single<List<ReceivedPrizeModel>>
            a1_2.addDisposable(prizes.subscribe(PrizeReceivedHandler(viewModel, gameData), viewModel::processException), viewModel.disposables)
        }
    }
}

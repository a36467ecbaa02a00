/*
 * Continues a finished game once the key status response arrives. It refreshes the keys button,
 * wraps the session into GameSessionData, records the win flag and then branches on win or loss. A
 * win is routed by the current prize's kind to a prize popup, a coins claim, gift-box navigation
 * or a prize claim. A loss either ends a key game locally or requests the lost-game data. The game
 * session task is disposed after the branching.
 */
package app.machine.regular

import callbacks.ViewModelCallbacks
import calls.MachinePrizeRequest
import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineState
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.google.android.play.core.assetpacks.a1_2
import app.rx.util.subscribeObservable
import io.reactivex.schedulers.Schedulers

/**
 * Handles key-status response after game completion.
 * Continues with the won prize (tickets, coins, keys, gift box or other prize)
 * or with the lost game.
 */
class KeyStatusHandler(
    private val viewModel: RegularMachineViewModel,
    private val result: Int,
    private val sessionId: String?,
    private val gameCurrency: GameCurrency
) : (KeyStatusResponseModel?) -> Unit {
    /**
     * The response content is never read; only its arrival triggers the handling.
     */
    override fun invoke(model: KeyStatusResponseModel?) {
        viewModel.postMachineAction(MachineAction.UpdateKeysButton)
        
        // A null sessionId throws NullPointerException here, and the cost is read from the machine
        // current at this moment.
        val gameData = GameSessionData(
            result = result,
            sessionId = sessionId!!,
            gameCurrency = gameCurrency,
            relevantGameCostInCoins = viewModel.currentMachine().cost
        )
        
        // Only a result of exactly 1 counts as a win; 0, 2 or any other value takes the loss path.
        val wasSuccessful = gameData.result == 1
        viewModel.onFlagChanged(
            viewModel.flagState,
            MachineViewModelBase.sessionKey,
            wasSuccessful
        )
        
        if (wasSuccessful) {
            // Milestone events fire only at exactly 3 or 5 prizes won, so counts such as 4 or 6
            // track nothing.
            val prizeCount = (viewModel.gamePrefs.prizesWon().value as Number).toInt()
            when (prizeCount) {
                3 -> viewModel.analyticsEvents.trackEvent("af_3_prizes_won")
                5 -> viewModel.analyticsEvents.trackEvent("5_prizes_won")
            }
            
            // If no current prize is set, a win runs no prize step and goes straight to the
            // disposal below.
            val currentPrizeModel = viewModel.currentPrize.value
            if (currentPrizeModel != null) {
                // The first check that returns true decides the branch, so the order of these
                // checks matters.
                when {
                    currentPrizeModel.isTicketsPrize() -> {
                        viewModel.showPrizeWon(gameData)
                    }
                    currentPrizeModel.isCoinsPrize() -> {
                        // The coins are claimed by session id, successes go to CoinsRedeemHandler
                        // and errors go to ProcessExceptionFunction2.
                        val claimCoins = viewModel.coinsPrizeRepository.claimCoins(gameData.sessionId)
                        val onError = ProcessExceptionFunction2(viewModel)
                        a1_2.addDisposable(
                            ws.g_2(claimCoins) { onError(it) }
                                .subscribeObservable(CoinsRedeemHandler(viewModel, gameData)),
                            viewModel.disposables
                        )
                    }
                    currentPrizeModel.isKeysPrize() -> {
                        viewModel.showPrizeWon(gameData)
                    }
                    currentPrizeModel.isGiftBox() -> {
                        // A gift box sends no claim request; it navigates away and resets the game
                        // mode to InitialMode.
                        viewModel.sendEffect(MachineEffect.NavigateToGiftBoxEffect(RegularMachineState.Initial))
                        viewModel.gameMode.i(GameMode.InitialMode)
                    }
                    else -> {
                        // Any prize that is not tickets, coins, keys or a gift box is claimed by
                        // session id and then handed to PrizeReceivedHandler.
                        val claimPrize = ws.e_2(
                            viewModel.prizeRepository.claimPrize(gameData.sessionId),
                            ViewModelCallbacks(viewModel, 4)
                        )
                        val onError = ProcessExceptionRef(viewModel)
                        a1_2.addDisposable(
                            ws.g_2(claimPrize) { onError(it) }
                                .subscribeObservable(PrizeReceivedHandler(viewModel, gameData)),
                            viewModel.disposables
                        )
                    }
                }
            }
        } else {
            // A lost key game makes no request; the mode is reset and the loss is handled by the
            // view model.
            if (viewModel.currentMachine().isKeyPrize()) {
                viewModel.gameMode.i(GameMode.InitialMode)
                viewModel.onKeyGameLost(gameData)
            } else {
                val machineId = viewModel.currentMachine().machineId
                val prizeId = viewModel.currentMachine().prizeId
                val categoryId = viewModel.currentMachine().categoryId
                val repository = viewModel.machineRepository
                // The request is built from the current machine's prize, machine and category ids.
                val request = MachinePrizeRequest(prizeId, machineId, categoryId)
                val lostGameCall = a1_2.callApi(repository.api, repository.requestExecutor, repository.responseHandler, request)
                    .g(Schedulers.io())
                    .e(ls.a_2.a())
                val onError = ProcessExceptionFunction(viewModel, gameData)
                a1_2.addDisposable(
                    ws.e_2(ws.g_2(lostGameCall) { onError(it) }, ViewModelCallbacks(viewModel, 2))
                        .subscribeObservable(GameLostHandler(viewModel, gameData)),
                    viewModel.disposables
                )
            }
        }
        
        // Runs after every branch, while the claim requests started above continue as their own
        // subscriptions.
        a1_2.disposeIfRunning(viewModel.gameSessionTask)
    }
}

/*
 * Acts on only the first prize of a received list, and an empty list does nothing. For that prize
 * it logs collection data when collected, refreshes key state for a key prize, and always shows
 * the win dialog in the session's currency.
 */
package app.machine.regular

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import app.rx.util.subscribeSafely
import machinecore.GameResult

class PrizeReceivedHandler(
    private val viewModel: RegularMachineViewModel,
    private val source: GameSessionData
) : (List<ReceivedPrizeModel>) -> Unit {

    override fun invoke(p1: List<ReceivedPrizeModel>) {
        p1.firstOrNull()?.let { preizeModel ->
            if (preizeModel.isCollected == true) {
                viewModel.eventHandler.logPlayerProperty(preizeModel.collectionId, preizeModel.prizeId)
            }
            // A null flag counts as false here. Key state is reset before key status is reloaded,
            // and the reload subscription is added to the view model's disposables.
            if (preizeModel.isKeyPrize == true) {
                viewModel.resetKeysState()
                viewModel.loadKeyStatus()
                    .map(KeyStatusNoOp)
                    .subscribeSafely { }
                    .let { com.google.android.play.core.assetpacks.a1_2.addDisposable(it, viewModel.disposables) }
            }
            viewModel.showWonDialog(GameResult(source.gameCurrency, isWin = true), preizeModel)
        }
    }
}

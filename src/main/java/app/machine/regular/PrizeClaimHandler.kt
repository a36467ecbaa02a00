/*
 * Starts a prize exchange for the current prize when the choice is neither 0 nor 1. The exchange
 * result passes through four ws steps with ExchangePrizeHandler, UserProfileHandler,
 * LevelProgressErrorHandler and ExceptionProcessorRef. It is then subscribed with
 * LevelProgressLambda for success and ClaimResultHandler for errors.
 */
package app.machine.regular

import app.lobby.SwitchFunctionAdapter
import app.rx.util.subscribeSingleWithError
import app.user.remote.SimpleConsumer
import com.synorio.norbevex.ui.machine.LevelProgressLambda
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.synorio.norbevex.ui.machine.models.CurrentPrizeInfo
import com.google.android.play.core.assetpacks.a1_2
import lobby.search.callbacks.ConsumerAdapter
import lobby.search.callbacks.MultiCallbackAdapter

internal class PrizeClaimHandler(
    private val viewModel: RegularMachineViewModel,
    private val prizeInfo: CurrentPrizeInfo
) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        // Example: choice 2 starts a claim, while 0 or 1 leaves everything untouched.
        if (choice != 1 && choice != 0) {
            // The lock is taken before subscribing because ClaimResultHandler, the error path,
            // unlocks it.
            viewModel.xpLock.lock()
            viewModel.showNoConnection()
            val userPrizeId = prizeInfo.userPrizeId
            val exchange = viewModel.prizeRepository.exchangePrize(userPrizeId)
            val mapped = ws.l_2(exchange, MultiCallbackAdapter(6, ExchangePrizeHandler(viewModel, prizeInfo)))
            val withProfile = ws.l_2(mapped, SwitchFunctionAdapter(6, UserProfileHandler(viewModel)))
            val withProgress = ws.h_2(withProfile, SimpleConsumer(6, LevelProgressErrorHandler(viewModel)))
            val withErrors = ws.g_2(withProgress, ConsumerAdapter(5, ExceptionProcessorRef(viewModel)))
            // The subscription is kept in the view model's disposables together with its other
            // subscriptions.
            a1_2.addDisposable(
                subscribeSingleWithError(
                    withErrors,
                    LevelProgressLambda(viewModel),
                    ClaimResultHandler(viewModel)
                ),
                viewModel.disposables
            )
        }
    }
}

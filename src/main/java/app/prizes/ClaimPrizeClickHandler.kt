package app.prizes

import com.synorio.norbevex.model.api.store.BalanceModel
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import io.reactivex.rxjava3.disposables.Disposable
import app.rx.util.subscribeSingleWithError
import com.google.android.play.core.assetpacks.a1_2

/**
 * Starts a claim when a dialog button is pressed.
 */
class ClaimPrizeClickHandler(
    private val viewModel: PrizeFragmentViewModel,
    private val prize: ReceivedPrizeModel
) : (Int) -> Unit {
    override fun invoke(button: Int) {
        // Button 1 (the popup's close button or back) dismisses without claiming; the popup's
        // buttons (0) and any other value proceed.
        if (button == 1) {
            return
        }
        // Set before any subscription so the handlers below can read the chosen prize.
        viewModel.selectedPrize = prize
        // The last balance value feeds ClaimPrizeRetryHandler; the disposable is handed to both
        // outcome handlers of the prize request.
        val balanceDisposable: Disposable = viewModel.userModelPrefs.balance.flow()
            .hide()
            .lastOrError()
            .subscribe({ ClaimPrizeRetryHandler(viewModel, prize)(it) }, {})
        a1_2.addDisposable(balanceDisposable, viewModel.disposables)
        // Claims this prize on io (the repository's call) and delivers results on the main thread.
        val claim = viewModel.prizeRepository
            .claimPrize(prize.userPrizeId)
            .doOnSubscribe { PrizeUpdateHandler(viewModel)(null) }
            .subscribeSingleWithError(
                { BalanceLoadHandler(viewModel, balanceDisposable)(it as BalanceModel?) },
                { ApiErrorHandler(viewModel, balanceDisposable)(it) }
            )
        a1_2.addDisposable(claim, viewModel.disposables)
    }
}
